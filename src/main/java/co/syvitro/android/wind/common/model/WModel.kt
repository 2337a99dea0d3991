/*
 * Base class for server response models: Gson fills success, message and error fields from JSON,
 * accepting either letter case for "success" and "Error", while Room skips all of them.
 */
package co.syvitro.android.wind.common.model

import androidx.room.Ignore

import co.syvitro.android.wind.f2g.model.WError

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Used as a template for all data model classes which fetch response from server.
 */
open class WModel : Serializable {

    @Ignore
    @SerializedName(value = "success", alternate = ["Success"])
    open var isSuccess = false

    @Ignore
    @SerializedName("successMessage")
    var successMessage: String? = null

    @Ignore
    @SerializedName(value = "Error", alternate = ["error"])
    var error: WError? = null
        get() {
            // Each read builds a new WError, taking the parsed error's message and code first and
            // falling back to errorMessage and errorCode. For example, with no Error object,
            // errorCode 401 and errorMessage "Denied", it yields code "401" and message "Denied".
            // The result is written back to the field, so the getter never returns null.
            val error = WError()
            error.message = field?.message ?: errorMessage
            error.code = field?.code ?: errorCode?.toString()
            field = error
            return error
        }

    @Ignore
    @SerializedName("errorCode")
    var errorCode: Int? = null

    @Ignore
    @SerializedName("errorLevel")
    var errorLevel: Int? = null

    @Ignore
    @SerializedName("errorMessage")
    var errorMessage: String? = null

    @Ignore
    open var message: String? = null
}
