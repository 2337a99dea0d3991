/*
 * Gson fills the nullable token from either a "token" or a "Token" key.
 */
package co.syvitro.android.wind.common.model

import com.google.gson.annotations.SerializedName

class GenericLoginResponse : WModel() {
    @SerializedName(value = "token", alternate = ["Token"])
    var token: String? = null
}
