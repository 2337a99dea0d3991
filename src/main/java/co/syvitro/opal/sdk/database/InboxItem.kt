/*
 * Maps rows of the "Inbox" table onto typed getters and setters over contentValues, returning 0,
 * -1 or null when a column is absent. The companion finds items by row id or campaign ID and
 * creates a new row when a campaign has none. It also deletes server-confirmed items that were
 * marked deleted.
 */
package co.syvitro.opal.sdk.database

import androidx.annotation.Keep
import co.syvitro.opal.sdk.push.model.Owner
import co.syvitro.opal.sdk.util.helper.Logger
import co.syvitro.opal.sdk.util.helper.UtilitiesHelper

class InboxItem : TBOpalDatabaseObject {
    @JvmField
    var owner: Owner? = null

    var deletedAt: Long
        get() = if (contentValues.containsKey("deletedAt")) {
            contentValues.getAsLong("deletedAt")
        } else 0
        set(deletedAt) {
            contentValues.put("deletedAt", deletedAt)
        }

    val user: User?
        get() {
            // The stored user is read as a string only to check that it is non-empty, then read
            // again as a Long row id for User.getUserWithId on the current application.
            if (contains("user") && !UtilitiesHelper.isEmpty(contentValues.getAsString("user"))) {
                val userId = contentValues.getAsLong("user")
                return User.getUserWithId(userId!!, TBOpalManager
                        .instance
                        .currentApplication)
            }
            return null
        }

    val campaignID: String?
        get() = contentValues.getAsString("campaignID")

    var readAt: Long
        get() = if (contentValues.containsKey("readAt")) {
            contentValues.getAsLong("readAt")
        } else 0
        set(readAt) {
            contentValues.put("readAt", readAt)
        }

    val extra: String?
        get() = contentValues.getAsString("extra")

    val title: String?
        get() = contentValues.getAsString("title")

    fun setText(text: String?) {
        contentValues.put("text", text)
    }

    fun setExpiresAt(expiresAt: Long) {
        contentValues.put("expiresAt", expiresAt)
    }

    var category: Int
        get() = if (contains("category")) {
            contentValues.getAsInteger("category")
        } else -1
        set(category) {
            contentValues.put("category", category)
        }

    val actionType: Int
        get() = if (contains("actionType"))
            contentValues.getAsInteger("actionType")
        else
            0

    override val type: Int
        get() = 4

    constructor() : super("Inbox") {}

    fun setDevice(deviceId: Long?) {
        contentValues.put("device", deviceId)
    }

    @Keep
    companion object {

        val TAG = InboxItem::class.java.simpleName

        fun cleanInboxTable() {
            // Selects items whose ServerStatus row has status 1, whose deletedAt is above 0 and
            // whose category is not 1, then deletes each one; rows with a NULL category are
            // skipped because the comparison with NULL is not true, and a null result deletes
            // nothing.
            val query = "SELECT * FROM Inbox " +
                    "JOIN ( " +
                    "SELECT ServerStatus.Id AS ServerStatusId FROM ServerStatus " +
                    "WHERE ServerStatus.status = 1 ) ServerStatus " +
                    "ON Inbox.serverStatus = ServerStatusId " +
                    " WHERE deletedAt > 0 AND category !=1 ;"
            val unwantedItems = TBOpalBaseDatabaseObject.rawQuery(InboxItem::class.java, query) as ArrayList<InboxItem>?

            if (unwantedItems != null)
                for (item in unwantedItems) {
                    item.delete()
                }
        }

        fun emptyTable() {
            TBOpalBaseDatabaseObject.emptyTable("Inbox")
        }

        fun getInboxItem(id: Long): InboxItem? {
            Logger.internal().d(TAG, "getInboxItem")
            val whereArgs = arrayOf(id.toString())
            // Only rows with a non-null category match, so a row stored without a category is not
            // found by id.
            val item = TBOpalBaseDatabaseObject.selectSingle(InboxItem::class.java,
                    "Inbox",
                    "category is not NULL AND Id = ?",
                    whereArgs,
                    null) as InboxItem?
            return item
        }

        fun getOrCreateInboxItem(campaignID: String?): InboxItem? {
            Logger.internal().d(TAG, "getOrCreateInboxItem")
            // A null campaign ID skips the lookup and always creates a new row.
            val item = if (campaignID != null) getInboxItem(campaignID) else null

            if (null == item) {
                // The new row gets the current device id, zero read, deleted and expiry times, a
                // server status and the campaign ID, and is saved before being returned; no
                // category is stored here, while both lookups require a non-null category.
                val inboxItem = InboxItem()
                inboxItem.setDevice(TBOpalManager
                        .instance
                        .currentApplication
                        .deviceId)
                inboxItem.readAt = 0
                inboxItem.deletedAt = 0
                inboxItem.setExpiresAt(0)
                inboxItem.setServerStatus()
                inboxItem.contentValues.put("campaignID", campaignID)
                inboxItem.save()
                return inboxItem
            }

            return item
        }

        /**
         * Looks up by campaign ID with the same non-null category filter as the id lookup;
         * getOrCreateInboxItem relies on it to decide whether to create a row.
         */
        fun getInboxItem(campaignID: String): InboxItem? {
            Logger.internal().d(TAG, "getOrCreateInboxItem")
            val whereArgs = arrayOf(campaignID)
            val item = TBOpalBaseDatabaseObject.selectSingle(InboxItem::class.java,
                    "Inbox",
                    "category is not NULL AND campaignID = ?",
                    whereArgs,
                    null) as InboxItem?

            return item
        }
    }
}
