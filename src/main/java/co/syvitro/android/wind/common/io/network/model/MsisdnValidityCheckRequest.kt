/*
 * Holds one msisdn to check. It is built without a user, so the caller is anonymous.
 */
package co.syvitro.android.wind.common.io.network.model

class MsisdnValidityCheckRequest(
    private var msisdn: String
) : BaseRequest(user = null)
