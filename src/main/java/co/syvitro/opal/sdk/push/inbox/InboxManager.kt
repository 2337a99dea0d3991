/*
 * Keeps the local Inbox table in step with server sync responses and turns stored rows into sorted
 * messages for display. A response goes through handleSyncResponse, which records server_time,
 * deletes rows that expired before it, then streams the body through parseMessages and parseItem
 * into InboxItem rows that are saved in one batch. loadMessages reads the device-wide and
 * active-user rows, converts each with toInboxMessage and sorts them newest first;
 * updateInboxMessages runs it on the executor and hands the result to OpalInbox on the main
 * thread. selectStatus and sendPendingStatusUpdates report rows with local read or delete changes
 * whose server status is -1.
 */
package co.syvitro.opal.sdk.push.inbox

import android.util.JsonReader
import android.util.JsonToken
import androidx.annotation.Keep
import co.syvitro.opal.sdk.database.InboxItem
import co.syvitro.opal.sdk.database.TBOpalBaseDatabaseObject
import co.syvitro.opal.sdk.database.TBOpalManager
import co.syvitro.opal.sdk.database.Tables
import co.syvitro.opal.sdk.exception.TBOpalException
import co.syvitro.opal.sdk.kit.TBOpalKit
import co.syvitro.opal.sdk.model.error.OpalError
import co.syvitro.opal.sdk.push.PushKit
import co.syvitro.opal.sdk.push.io.PushRequestManager
import co.syvitro.opal.sdk.push.model.InboxMessage
import co.syvitro.opal.sdk.push.model.Owner
import co.syvitro.opal.sdk.push.util.helper.ActionHandler
import co.syvitro.opal.sdk.util.TBOpalExecutor
import co.syvitro.opal.sdk.util.TBOpalRunnable
import co.syvitro.opal.sdk.util.helper.Logger
import co.syvitro.opal.sdk.util.helper.UtilitiesHelper
import java.io.ByteArrayInputStream
import java.io.InputStreamReader
import java.util.Collections
import org.json.JSONException
import org.json.JSONObject

internal class InboxManager : Tables{

    /**
     * Last server_time seen; written by both handleSyncResponse and parseMessages, so a response
     * sets it twice.
     */
    var serverTime: Long = 0
    /**
     * Replaced by a new list on every loadMessages call, so a list returned earlier is not changed
     * by later loads.
     */
    var messages: ArrayList<InboxMessage> = arrayListOf()

    /**
     * Counts unread, undeleted, unexpired rows for the current device whose user is NULL or the
     * active user; any exception, including a missing current application, yields 0.
     */
    fun getUnreadCount(): Long {
        return try {
            val currentApplication = TBOpalManager.instance.currentApplicationOrThrow
            // Values are spliced into the SQL text; a null activeUserId becomes "user = null",
            // which never matches in SQL, so only device-wide rows count. expiresAt 0 means no
            // expiry, so a row expiring at 1000 is excluded when the current time is 1200 seconds.
            val selectMessages = "title is not NULL AND category is not NULL AND readAt = 0 " +
                    " AND deletedAt = 0 " +
                    " AND ( expiresAt = 0 OR expiresAt > ${UtilitiesHelper.currentTimeSeconds()} )" +
                    " AND device = ${currentApplication.deviceId}" +
                    " AND ( user is NULL " +
                    " OR user = ${currentApplication.activeUserId} ) ;"

            TBOpalBaseDatabaseObject.queryNumEntries("Inbox", selectMessages)
        } catch (ignore: Exception) {
            0
        }
    }

    /**
     * Read updates (type 1) are sent before delete updates (type 2); either list may be null.
     */
    fun sendPendingStatusUpdates() {
        PushRequestManager.getInstance().sendReadStatus(selectStatus(1))
        PushRequestManager.getInstance().sendDeletedStatus(selectStatus(2))
    }

    /**
     * Selects rows whose joined ServerStatus.status is -1, filtered by type: 1 means readAt > 0, 2
     * means deletedAt > 0, any other value adds no filter. Returns null when deviceId is null or
     * the application lookup throws TBOpalException.
     */
    private fun selectStatus(updateType: Int): ArrayList<InboxItem>? {
        val inboxItems: ArrayList<InboxItem>? =
            try {
                val currentApplication = TBOpalManager.instance.currentApplicationOrThrow
                val deviceId = currentApplication.deviceId
                if (deviceId != null) {
                    val whereClause: String
                    if (updateType == 1) {
                        whereClause = " AND category is not NULL AND readAt > 0"
                    } else if (updateType == 2) {
                        whereClause = " AND category is not NULL AND deletedAt > 0"
                    } else {
                        whereClause = ""
                    }
                    // Although this is a LEFT JOIN, the WHERE on ServerStatus.status drops rows
                    // that have no matching status row.
                    val selectQuery = "SELECT Inbox.* FROM Inbox LEFT JOIN ServerStatus ON Inbox.serverStatus = ServerStatus.Id " +
                            "WHERE ServerStatus.status = -1 AND device = $deviceId$whereClause;"
                    TBOpalBaseDatabaseObject.rawQuery(InboxItem::class.java, selectQuery) as ArrayList<InboxItem>?
                } else {
                    null
                }
            } catch (e: TBOpalException) {
                null
            }
        return inboxItems
    }

    /**
     * Loading runs on the executor thread; the UI is updated only when at least one message was
     * loaded and an OpalInbox instance exists, and failures to submit are ignored.
     */
    fun updateInboxMessages() {
        try {
            TBOpalExecutor.submit(TBOpalRunnable(TAG, "updateInboxMessages", object : Function0<Unit> {
                override fun invoke() {
                    val messages = getInstance().loadMessages()
                    if (messages.isNotEmpty() && OpalInbox.instance != null) {
                        // The instance is read again on the main thread with a safe call because
                        // it may be gone by the time the runnable runs.
                        val mInboxUpdate = Runnable { OpalInbox.instance?.updateMsgs(messages) }
                        TBOpalExecutor.runOnMainThread(mInboxUpdate)
                    }
                }
            }))
        } catch (ignore: Exception) {
        }

    }

    /**
     * Builds the list from two queries, device rows with no user plus all rows of the active user
     * regardless of device, and skips rows without a title. A row whose conversion throws is
     * logged and skipped so the rest still load; a TBOpalException from the application lookup
     * returns whatever was collected so far.
     */
    fun loadMessages(): ArrayList<InboxMessage> {
        messages = arrayListOf()
        try {
            val currentApplication = TBOpalManager.instance.currentApplicationOrThrow
            val deviceId = currentApplication.deviceId
            val userId = currentApplication.activeUserId

            val whereClause = "device = ? AND deletedAt = 0 AND category is not NULL"

            val whereUserClause = "deletedAt = 0 AND category is not NULL AND user = ?"

            val deviceList = TBOpalBaseDatabaseObject.select(InboxItem::class.java, "Inbox",
                    "$whereClause AND user is NULL", arrayOf(deviceId!!.toString())) as ArrayList<InboxItem>?

            val userList: ArrayList<InboxItem>? = if (userId != null) {
                TBOpalBaseDatabaseObject.select(InboxItem::class.java, "Inbox",
                        whereUserClause, arrayOf("$userId")) as ArrayList<InboxItem>?
            } else {
                null
            }

            if (deviceList != null) {
                Logger.internal().d(TAG, "deviceList size: " + deviceList.size)
                //add this messages to the the messages list
                for (item in deviceList) {
                    try {
                        if (!UtilitiesHelper.isEmpty(item.title)) {
                            messages.add(toInboxMessage(item))
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }
            }

            if (userList != null) {
                Logger.internal().d(TAG, "userList size: " + userList.size)
                //add this messages to the the messages list
                for (item in userList) {
                    try {
                        if (!UtilitiesHelper.isEmpty(item.title)) {
                            messages.add(toInboxMessage(item))
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }
            }

            // Sorting happens after both lists are merged, so device and user messages are
            // interleaved by creation time.
            Collections.sort(messages, CreatedAtComparator())

        } catch (ignore: TBOpalException) {
        }

        return messages
    }

    /**
     * Callback pair that receives either the parsed JSON response or an OpalError.
     */
    interface InboxCallback {
        fun onSuccess(`object`: JSONObject)

        fun onError(error: OpalError)
    }

    /**
     * Does nothing when the push kit reports it is unavailable; otherwise queues a FetchInboxTask
     * carrying the inbox and this manager, logging any submit failure.
     */
    fun fetchInbox(inbox: OpalInbox?) {
        val pushKit: TBOpalKit = PushKit.instance!!
        if (!pushKit.isAvailable) {
            return
        }
        try {
            TBOpalExecutor.submit(
                    TBOpalRunnable(TAG, "getInbox",
                            FetchInboxTask(inbox, this)
                    ))
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Deletes rows whose expiry is set and earlier than iServerTime; rows with expiresAt 0 never
     * expire here. For example, with iServerTime 500 a row expiring at 400 is deleted and one
     * expiring at 600 stays.
     */
    fun deleteExpiredItems(iServerTime: Long) {
        Logger.internal().d("InboxManager", "Delete Expired Inbox Items")
        val inboxList = TBOpalBaseDatabaseObject.select(InboxItem::class.java, "Inbox",
                "expiresAt > 0 AND expiresAt < ?",
                arrayOf("$iServerTime")) as ArrayList<InboxItem>?
        if (inboxList != null) {
            for (itemDB in inboxList) {
                itemDB.delete()
            }
        }
    }

    /**
     * Reads the top-level object, taking server_time and the messages array and skipping any other
     * key; items for which parseItem returns null are dropped. A TBOpalException from the
     * application lookup returns an empty list before anything is read.
     */
    fun parseMessages(reader: JsonReader): ArrayList<InboxItem> {
        val itemList = arrayListOf<InboxItem>()

        try {
            val currentApplication = TBOpalManager.instance.currentApplicationOrThrow
            val deviceId = currentApplication.deviceId
            val userId = currentApplication.activeUserId

            reader.beginObject()
            while (reader.hasNext()) {
                val name = reader.nextName()
                if (name == "server_time") {
                    serverTime = reader.nextLong()
                } else if (name == "messages") {
                    reader.beginArray()
                    while (reader.hasNext()) {
                        val item = parseItem(reader, deviceId, userId)

                        if (item != null) {
                            itemList.add(item)
                        }
                    }
                    reader.endArray()
                } else {
                    reader.skipValue()
                }
            }
        } catch (ignore: TBOpalException) {
        }

        return itemList
    }

    /**
     * Parses one message object, then merges it with any stored row for the same campaign and
     * owner, returning the row to save or null when it should not be saved.
     */
    fun parseItem(reader: JsonReader, deviceId: Long?, userId: Long?): InboxItem? {
        reader.beginObject()

        // Defaults stand for absent fields: category -1, times 0, strings null.
        var category: Int = -1
        var extra: String? = null
        var owner: Owner? = null
        var action: String? = null
        var campaignId: String? = null
        var deletedAt: Long = 0
        var readAt: Long = 0
        var title: String? = null
        var imageUrl: String? = null
        var text: String? = null
        var url: String? = null
        var expiresAt: Long = 0
        var createdAt: Long = 0
        var actionType: Int = 0

        while (reader.hasNext()) {
            val nextName = reader.nextName()
            // Each field is read only when its value is not JSON null; a null value falls to the
            // final else, whose skipValue consumes it so the reader stays in step.
            if (nextName == "deletedAt" && reader.peek() != JsonToken.NULL) {
                deletedAt = reader.nextLong()
            } else if (nextName == "expiresAt" && reader.peek() != JsonToken.NULL) {
                expiresAt = reader.nextLong()
            } else if (nextName == "readAt" && reader.peek() != JsonToken.NULL) {
                readAt = reader.nextLong()
            } else if (nextName == "title" && reader.peek() != JsonToken.NULL) {
                title = reader.nextString()
            } else if (nextName == "campaign_id" && reader.peek() != JsonToken.NULL) {
                campaignId = reader.nextString()
            } else if (nextName == "image_url" && reader.peek() != JsonToken.NULL) {
                imageUrl = reader.nextString()
            } else if (nextName == "createdAt" && reader.peek() != JsonToken.NULL) {
                createdAt = reader.nextLong()
            } else if (nextName == "extra" && reader.peek() != JsonToken.NULL) {
                var k : Any?
                val jsonObj = JSONObject()
                reader.beginObject()
                while (reader.hasNext()) {
                    val key = reader.nextName()
                    // try each value type in turn, skipping values of none of them
                    k = try {
                        // Android JsonReader.nextString also returns numbers in string form, so
                        // numeric extras are normally stored as strings; a type mismatch throws
                        // without consuming the value, which lets the next attempt read it.
                        reader.nextString()
                    } catch (e: Exception) {
                        e.printStackTrace()
                        try {
                            reader.nextBoolean()
                        } catch (e1: Exception) {
                            e.printStackTrace()
                            try {
                                reader.nextDouble()
                            } catch (e2: Exception) {
                                e.printStackTrace()
                                try {
                                    reader.nextInt()
                                } catch (e3: Exception) {
                                    e.printStackTrace()
                                    try {
                                        reader.nextLong()
                                    } catch (e4: Exception) {
                                        e.printStackTrace()
                                        reader.skipValue()
                                        null
                                    }

                                }

                            }

                        }

                    }

                    // Entries with an empty key or an unreadable value are dropped; an extra
                    // object with no usable entries is stored as "{}".
                    if (!UtilitiesHelper.isEmpty(key) && k != null) {
                        try {
                            jsonObj.put(key, k)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
                reader.endObject()

                extra = jsonObj.toString()

            } else if (nextName == "text" && reader.peek() != JsonToken.NULL) {
                text = reader.nextString()
            } else if (nextName == "url" && reader.peek() != JsonToken.NULL) {
                url = reader.nextString()
            } else if (nextName == "owner" && reader.peek() != JsonToken.NULL) {
                // Only the owner's type is kept, as ownerID; the id value is read and discarded.
                owner = Owner()

                reader.beginObject()
                var ownerName : String? = null
                while (reader.hasNext()) {
                    val nextNameOwner = reader.nextName()
                    if (nextNameOwner == "type") {
                        ownerName = reader.nextString()
                    } else if (nextNameOwner == "id") {
                        reader.nextString()
                    } else {
                        reader.skipValue()
                    }
                }
                reader.endObject()

                owner.ownerID = ownerName
            } else if (nextName == "category" && reader.peek() != JsonToken.NULL) {
                category = reader.nextInt()
            } else if (nextName == "action_type" && reader.peek() != JsonToken.NULL) {
                actionType = reader.nextInt()
            } else if (nextName == "action" && reader.peek() != JsonToken.NULL) {
                action = reader.nextString()
            } else {
                reader.skipValue()
            }
        }

        reader.endObject()

        val queryString: String?
        val queryArgs: Array<String>

        // Items without an owner or campaign id are discarded, as are owner types other than
        // "user" and "device", and user-owned items when there is no active user.
        if (owner == null || campaignId == null) {
            return null
        }
        if (owner.ownerID == "user") {
            if (userId == null) {
                return null
            }
            queryString = "campaignID = ? AND user = ?"
            queryArgs = arrayOf(campaignId!!, userId!!.toString())
        } else if (owner.ownerID == "device") {
            queryString = "campaignID = ? AND device = ?"
            queryArgs = arrayOf(campaignId!!, deviceId!!.toString())
        } else {
            return null
        }

        // Looks up the stored row for this campaign within the owner's scope, user for user-owned
        // items and device for device-owned ones.
        val inboxDB = TBOpalBaseDatabaseObject.selectSingle(InboxItem::class.java, "Inbox",
                queryString, queryArgs, null) as InboxItem?
        val item: InboxItem
        // A deleted item never stored locally is not created, and a stored row the server reports
        // as deleted is removed locally; both return null.
        if (inboxDB == null) {
            if (deletedAt != 0.toLong()) {
                return null
            }
            item = InboxItem.getOrCreateInboxItem(null)!!
        } else if (deletedAt > 0) {
            inboxDB.delete()
            return null
        } else {
            item = inboxDB
        }

        if (item.serverStatusId == null) {
            item.setServerStatus()
        }

        // When the server still reports an item unread or undeleted but the local row is read or
        // deleted, and the category is not 1, the row is flagged with setStatusFalse instead of
        // setStatusOK. For example, server readAt 0 against local readAt 1700 with category 2
        // takes the first branch.
        if (readAt == 0.toLong() && item.readAt > 0 && category != 1) {
            item.setStatusFalse()
        } else if (deletedAt == 0.toLong() && item.deletedAt > 0 && category != 1) {
            item.setStatusFalse()
        } else {
            item.setStatusOK()
        }

        item.contentValues.put("title", title)
        // An empty image URL or the literal "null" leaves any stored image untouched.
        if (!UtilitiesHelper.isEmpty(imageUrl) && imageUrl != "null") {
            item.contentValues.put("image", imageUrl)
        }
        item.contentValues.put("campaignID", campaignId)
        item.contentValues.put("createdAt", createdAt)
        item.setExpiresAt(expiresAt)
        item.contentValues.put("extra", extra)
        item.owner = owner
        item.setText(text)
        item.contentValues.put("url", url)
        // Local read and delete times win once set; server values only fill zeros, so a local
        // readAt of 500 stays 500 even if the server sends 0.
        if (item.readAt == 0.toLong()) {
            item.readAt = readAt
        }
        if (item.deletedAt == 0.toLong()) {
            item.deletedAt = deletedAt
        }
        item.category = category
        // The user column is written only for user-owned items, while the device is written for
        // every item.
        if (item.owner?.ownerID == "user") {
            item.contentValues.put("user", userId)
        }

        item.setDevice(deviceId)

        item.contentValues.put("action", action)
        item.contentValues.put("actionType", actionType)

        return item
    }

    /**
     * Converts a stored row into a display message; missing createdAt or expiresAt throws, which
     * loadMessages catches per row.
     */
    fun toInboxMessage(item: InboxItem): InboxMessage {
        val message = InboxMessage()
        message.createdAt = item.contentValues.getAsLong("createdAt")!!
        message.expiresAt = item.contentValues.getAsLong("expiresAt")!!
        message.title = item.title
        message.image = item.contentValues.getAsString("image")
        val emptyUrl = UtilitiesHelper.isEmpty(item.contentValues.getAsString("url"))
        // A message is actionable when it has a URL or when its actionType is one of
        // ActionHandler.ACTIONABLE_TYPES.
        message.isActionable = !emptyUrl || ActionHandler.ACTIONABLE_TYPES.contains(item.actionType)
        try {
            if (item.extra != null) {
                // An extra that is not valid JSON throws JSONException, which is caught so the
                // message loads without extra.
                message.extra = JSONObject(item.extra)
            }
        } catch (e: JSONException) {
            // malformed extra is left unset
        }
        message.itemID = item.getId()!!
        message.read = item.readAt > 0
        message.text = item.contentValues.getAsString("text")
        return message
    }

    /**
     * Orders newest first by comparing the second createdAt to the first, so a message created at
     * 200 sorts before one created at 100.
     */
    inner class CreatedAtComparator: Comparator<InboxMessage> {
        override fun compare(o: InboxMessage, o2: InboxMessage): Int {
            return o2.createdAt!!.compareTo(o.createdAt!!)
        }
    }

    @Keep
    companion object {

        private val TAG = "InboxManager"

        /**
         * Created on the first getInstance call and reused afterwards.
         */
        private var instance: InboxManager? = null
        var initialized = false
            private set

        fun getInstance(): InboxManager {
            if (instance == null) {
                instance = InboxManager()
            }
            return instance!!
        }

        /**
         * A missing server_time is logged and only skips the expiry cleanup; message parsing still
         * runs.
         */
        fun handleSyncResponse(inboxManager: InboxManager, response: JSONObject) {
            try {
                inboxManager.serverTime = response.getLong("server_time")

                if (UtilitiesHelper.isNotEmpty("" + inboxManager.serverTime)) {
                    inboxManager.deleteExpiredItems(inboxManager.serverTime)
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }

            try {
                // The JSONObject is serialized back to UTF-8 bytes so parseMessages can stream it
                // with JsonReader; the finally block closes the reader even when parsing throws.
                val reader = JsonReader(InputStreamReader(ByteArrayInputStream(response.toString().toByteArray(charset("UTF-8"))), "UTF-8"))
                val items = try {
                    inboxManager.parseMessages(reader)
                } finally {
                    reader.close()
                }
                // All parsed items are saved in a single saveAll call, and only when at least one
                // was parsed.
                if (items.size > 0) {
                    TBOpalBaseDatabaseObject.saveAll(items)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        /**
         * Queues a FetchInboxInternalTask on the executor; a failure to submit is ignored.
         */
        fun fetchInboxInternal() {
            try {
                TBOpalExecutor.submit(
                        TBOpalRunnable(TAG, "fetchInboxInternal",
                                FetchInboxInternalTask()
                        ))
            } catch (ignore: Exception) {

            }
        }

    }
}
