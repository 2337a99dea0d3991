package co.syvitro.android.wind.f2g.model

import co.syvitro.android.wind.common.model.WModel

/**
 * Holds the user's bundles and favourite bundles together; either one may be null.
 */
class BundlesZip : WModel() {

    /**
     * The userBundles [UserBundles] from server
     */
    var userBundles: UserBundles? = null
    /**
     * The favouriteBundles [FavouriteBundles] from server
     */
    var favouriteBundles: FavouriteBundles? = null

    private var isSuccess = true

    override fun setSuccess(success: Boolean) {
        isSuccess = success
    }

    override fun isSuccess(): Boolean {
        return true
    }
}
