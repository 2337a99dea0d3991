/*
 * Mutable holder for one inbox message, defaulting to 0, false or null; @Keep on the class and
 * getters stops code shrinking from removing or renaming them.
 */
package co.syvitro.opal.sdk.push.model

import androidx.annotation.Keep

import org.json.JSONObject

@Keep
class InboxMessage {
    @get:Keep
    var itemID: Long = 0
    @get:Keep
    var title: String? = null
    @get:Keep
    var text: String? = null
    @get:Keep
    var isActionable: Boolean = false
    @get:Keep
    var expiresAt: Long? = null
    @get:Keep
    var createdAt: Long? = null
    @get:Keep
    var extra: JSONObject? = null
    @get:Keep
    var image: String? = null
    @get:Keep
    var read: Boolean = false

}
