package co.syvitro.android.wind.f2g.model

import co.syvitro.android.wind.common.model.WModel

import java.util.ArrayList

/**
 * Represents the [FavouriteBundles] user fav bundles object
 *
 * @param favoriteBundles                       The bundles favourites
 */
class FavouriteBundles : WModel() {

    /**
     * A read-only reference to a list that starts empty and is never null.
     */
    val favoriteBundles = ArrayList<String>()
}
