package co.syvitro.android.wind.f2g.model

import co.syvitro.android.wind.common.model.WModel

import java.util.ArrayList

/**
 * Represent the [BundleGroup] available on the widget
 *
 * @param order                                 The order to be shown
 * @param bundles                               The bundles of the group
 * @param title                                 The group title
 * @param description                           The group description
 * @param descriptionNotEligibleToActivate      The group not eligible to activate description
 * @param onlineBundleGroupId                   The group id
 * @param isFavourite                           True if group is favourite
 *
 */
class BundleGroup : WModel() {

    /**
     * Private setter, so other code can only read the display position.
     */
    var order: Int = 0
        private set
    /**
     * Starts as an empty list and is never null, so it can be iterated without a check.
     */
    var bundles: ArrayList<WINDBundle> = ArrayList()
    /**
     * The title and the group id are non-null and default to empty strings.
     */
    var title: String = ""
    var description: String? = null
    var descriptionNotEligibleToActivate: String? = null
    /**
     * The group id is compared as exact text, so a padded or reformatted id is not treated as a
     * special group. The empty default matches neither special id.
     */
    var onlineBundleGroupId: String = ""
    var isFavourite: Boolean = false
    val isEligibleToActivateBundles: Boolean = true

    /**
     * Checks if its the bundle group with the buttons bundles on it
     *
     * @return  True if its the bundle group for the buttons
     */
    val isButtonBundles: Boolean
        get() = onlineBundleGroupId.equals("-379", ignoreCase = true)

    /**
     * Checks if its the group of the MORE button on the home cards
     *
     * @return True if its the MORE group
     */
    val isMoreBundles: Boolean
        get() = onlineBundleGroupId.equals("-380", ignoreCase = true)

    /**
     * Used to get the description based on eligibility to activate bundles
     *
     * @return  [BundleGroup.description] if the user is eligible to activate bundle for this bundle group,
     * [BundleGroup.descriptionNotEligibleToActivate] otherwise.
     */
    val desc: String?
        get() = if (isEligibleToActivateBundles) {
            description
        } else {
            descriptionNotEligibleToActivate
        }
}
