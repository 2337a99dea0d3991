/*
 * Base for all request models. Its init builds one Caller from the given user and
 * WApplication.language, so every subclass sends the same caller block.
 */
package co.syvitro.android.wind.common.io.network.model

import co.syvitro.android.wind.common.WApplication
import co.syvitro.android.wind.common.model.User
import java.io.Serializable
import java.util.Locale

open class BaseRequest(
    user: User?
) : Serializable {

    var caller: Caller? = null

    init {
        val callerObject = Caller()
        callerObject.callingSystem = "myF2GappAndroid"
        callerObject.salesCode = ""
        // A null user or a blank name gives "anonymous".
        callerObject.username =
            if (user?.userName.isNullOrBlank()) "anonymous" else user?.userName
        // Only language "2" gives "en_US"; any other value, null included, gives "el_GR".
        callerObject.locale = if (WApplication.language == "2") Locale("en", "US").toString()
        else Locale("el", "GR").toString()
        callerObject.channel = "F2G"
        caller = callerObject
    }

}
