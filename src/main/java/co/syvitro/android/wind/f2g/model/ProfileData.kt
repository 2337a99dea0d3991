package co.syvitro.android.wind.f2g.model

import co.syvitro.android.wind.common.model.WModel

/**
 * This class represents the User's profile data
 */
class ProfileData: WModel() {

    //region variables

    val hasOffer: Boolean? = false
    /**
     * Every flag is nullable, and readers compare with == true, so a null flag counts the same as
     * false.
     */
    val hasDataProfile: Boolean? = false
    val freeToTalk: Boolean? = false
    val freeToSurf: Boolean? = false
    val crew: Boolean? = false
    val student: Boolean? = false
    var lastLoginDate: String? = null
        private set

    //endregion

}
