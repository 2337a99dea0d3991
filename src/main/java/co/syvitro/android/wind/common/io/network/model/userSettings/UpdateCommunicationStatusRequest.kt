/*
 * Carries two required Boolean flags, with the user defaulting to the active one.
 */
package co.syvitro.android.wind.common.io.network.model.userSettings

import co.syvitro.android.wind.common.WApplication
import co.syvitro.android.wind.common.io.network.model.BaseRequest
import co.syvitro.android.wind.common.model.User

/**
 * Neither flag has a default, so each call must state both.
 */
class UpdateCommunicationStatusRequest(user: User? = WApplication.activeUser,
                                       private var commWind: Boolean, private var noCommThirdParty: Boolean)
    : BaseRequest(user)
