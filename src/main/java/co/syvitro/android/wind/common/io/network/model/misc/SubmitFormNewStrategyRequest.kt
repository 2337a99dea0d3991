/*
 * Collects an offer id, a recipient's name and phone number, and an address for a form submission
 * built on BaseRequest.
 */
package co.syvitro.android.wind.common.io.network.model.misc

import co.syvitro.android.wind.common.WApplication
import co.syvitro.android.wind.common.io.network.model.BaseRequest
import co.syvitro.android.wind.common.model.User

/**
 * The two Boolean flags have no defaults, so each call must pass both explicitly.
 */
class SubmitFormNewStrategyRequest(
    user: User? = WApplication.activeUser,

    private var offerId: String,
    private var recipientName: String,
    private var recipientSurName: String,
    private var telNumber: String,
    private var city: String,
    private var street: String,
    private var streetHouseNumber: String,
    private var postCode: String,
    private var communicationFromWind: Boolean,
    private var includeInTelephoneDirAndEmergencyCall: Boolean

) : BaseRequest(user)
