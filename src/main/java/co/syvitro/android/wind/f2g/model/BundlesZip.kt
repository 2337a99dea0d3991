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

    override var isSuccess = true

    set(success) {
        field = success
    }

    get() {
        return true
    }
}
