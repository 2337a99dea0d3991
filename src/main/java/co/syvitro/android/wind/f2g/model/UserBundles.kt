/*
 * Groups a user's bundles into a list of BundleGroup entries.
 */
package co.syvitro.android.wind.f2g.model

import co.syvitro.android.wind.common.model.WModel

import java.util.ArrayList

class UserBundles : WModel() {
    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var bundleGroups: ArrayList<BundleGroup>
}
