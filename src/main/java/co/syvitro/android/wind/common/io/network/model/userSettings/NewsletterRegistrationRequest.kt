/*
 * Carries email, msisdn and segmentation, all required, with the user defaulting to the active
 * one.
 */
package co.syvitro.android.wind.common.io.network.model.userSettings

import co.syvitro.android.wind.common.WApplication
import co.syvitro.android.wind.common.io.network.model.BaseRequest
import co.syvitro.android.wind.common.model.User

/**
 * Because user comes first with a default, leaving it out means naming every later argument.
 */
class NewsletterRegistrationRequest(user: User? = WApplication.activeUser, private var email: String,
                                    private var msisdn: String, private var segmentation: String) : BaseRequest(user)
