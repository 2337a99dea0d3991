/*
 * Serializable holder for the caller details that BaseRequest fills in for each request.
 */
package co.syvitro.android.wind.common.io.network.model

import java.io.Serializable

class Caller : Serializable {
    var callingSystem: String? = null

    var username: String? = null

    var channel: String? = null

    var salesCode: String? = null

    var locale: String? = null
}
