/*
 * Builds, fills and queries analytics event rows in the "Event" table, with every field kept in
 * the inherited contentValues under a fixed key. The second constructor gathers the event from the
 * current application, its device, the push gateway, the places and analytics kits and the session
 * helper, then saves the row. The companion object sets up the actions that skip session
 * generation, encodes the SDK version and looks up the analytics kit when it is initialized. It
 * also lists events of the current device that are still waiting on the server.
 */
package co.syvitro.opal.sdk.database

import androidx.annotation.Keep
import co.syvitro.opal.sdk.kit.TBOpalKit
import co.syvitro.opal.sdk.kit.iface.AnalyticsInterface
import co.syvitro.opal.sdk.kit.iface.PlacesInterface
import co.syvitro.opal.sdk.lifecycle.TBOpalSession
import co.syvitro.opal.sdk.util.helper.DeviceHelper
import co.syvitro.opal.sdk.util.helper.UtilitiesHelper
import org.json.JSONArray
import org.json.JSONObject
import java.util.UUID
import java.util.regex.Pattern

class Event : TBOpalDatabaseObject {
    val device: Device
        get() = Device.getDeviceWithId(contentValues.getAsLong("device"))

    /**
     * Falls back to the linked Device's entityID when no entityID is stored on this row, so a
     * device id must already be stored for the fallback to work.
     */
    var deviceEntityId: String?
        get() = if (contains("entityID")) {
            contentValues.getAsString("entityID")
        } else device.entityID
        set(entityID) {
            contentValues.put("entityID", entityID)
        }

    var action: String
        get() = contentValues.getAsString("action")
        set(action) {
            contentValues.put("action", action)
        }

    var user: String?
        get() = if (contentValues.containsKey("user")) {
            contentValues.getAsString("user")
        } else null
        set(user) {
            // Empty or null users are ignored, so a user stored earlier stays in place.
            if (UtilitiesHelper.isNotEmpty(user)) {
                contentValues.put("user", user)
            }
        }

    var campaignID: String
        get() = contentValues.getAsString("campaignID")
        set(campaignID) {
            contentValues.put("campaignID", campaignID)
        }

    var duration: Long
        get() = contentValues.getAsLong("duration")
        set(duration) {
            contentValues.put("duration", duration)
        }

    var extra: String?
        get() = contentValues.getAsString("extra")
        set(extra) {
            contentValues.put("extra", extra)
        }

    var timestamp: Long
        get() = contentValues.getAsLong("timestamp")
        set(timestamp) {
            contentValues.put("timestamp", timestamp)
        }

    var utcoffset: Long
        get() = contentValues.getAsLong("utcoffset")
        set(utcoffset) {
            contentValues.put("utcoffset", utcoffset)
        }

    /**
     * Fixed type code for this kind of database object; InboxItem uses 4 and MessagingToken 11.
     */
    override val type: Int
        get() = 3

    var eventType: String
        get() = contentValues.getAsString("type")
        set(type) {
            contentValues.put("type", type)
        }

    var category: String
        get() = contentValues.getAsString("category")
        set(category) {
            contentValues.put("category", category)
        }

    var eventId: String
        get() = contentValues.getAsString("event_id")
        set(eventId) {
            contentValues.put("event_id", eventId)
        }

    var sessionId: String
        get() = contentValues.getAsString("sessionId")
        set(sessionId) {
            contentValues.put("sessionId", sessionId)
        }

    var sessionSequenceNumber: Int
        get() = contentValues.getAsInteger("sequence")
        set(sessionSequenceNumber) {
            contentValues.put("sequence", sessionSequenceNumber)
        }

    constructor() : super("Event") {}

    constructor(action: String, extra: JSONObject?, category: String, type: String, campaignID: String) : this() {
        // A null extra becomes an empty JSON object, which then collects the version, push,
        // location and campaign keys below.
        val extra = extra ?: JSONObject()

        // The row is saved once, right after its server status is set and before any field is
        // filled, and saved again at the end with all fields.
        setServerStatus()
        save()

        val application = TBOpalManager
                .instance
                .currentApplication

        this.action = action
        this.user = application.activeUserUserId
        // The device id has to be stored before the extra is filled, because the device getter
        // used for app_version and os_version reads it back from contentValues.
        this.setDevice(application.deviceId)
        this.deviceEntityId = application.deviceEntityId
        this.campaignID = campaignID
        this.duration = 0

        extra.put("app_version", device.appVersion)
        extra.put("os_version", device.osVersion)

        val pushGateway = application.pushGateway
        // push_status is 1 only when a push gateway exists and says it should receive push
        // messages, otherwise 0; location_status follows the same rule for the places kit.
        extra.put("push_status", if (pushGateway != null && pushGateway.shouldReceivePushMessages()) 1 else 0)

        val places = TBOpalKit.getKitByName("OPAL_PLACES") as PlacesInterface?
        extra.put("location_status", if (places != null && places.isEnabled()) 1 else 0)

        // Every action except the two in NO_SESSION_EVENTS asks TBOpalSession to generate a
        // session before the session id is read.
        if (!NO_SESSION_EVENTS.contains(action))
            TBOpalSession.generateSession()

        var sequence = 0
        val sessionId = TBOpalSession.getSessionID()
        // The sequence stays 0 when the analytics kit is missing or unavailable, and also when the
        // session id is "NO_SESSION"; otherwise it comes from the kit.
        if (analyticsKit == null || !analyticsKit!!.isAvailable) {
            sequence = 0
        } else {
            try {
                extra.put("campaign_ids", JSONArray(analyticsKit!!.getCampaignIds()))
            } catch (e: Exception) {
                // campaign ids are left out on failure
            }

            sequence = if (sessionId != "NO_SESSION") analyticsKit!!.sequence else 0
        }

        try {
            extra.put("sv", sdkVersion)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        this.extra = extra.toString()
        this.sessionId = sessionId
        this.sessionSequenceNumber = sequence
        this.timestamp = System.currentTimeMillis()
        this.utcoffset = DeviceHelper.utcOffset
        this.category = category
        this.eventType = type
        // Each event gets a fresh random UUID as its event_id, so two events built with the same
        // arguments still differ.
        this.eventId = UUID.randomUUID().toString()

        save()
    }

    fun setDevice(deviceId: Long?) {
        contentValues.put("device", deviceId)
    }

    fun setDevice(device: Device) {
        contentValues.put("device", device.getId())
    }

    @Keep
    companion object {

        private val TAG = Event::class.java.simpleName

        /**
         * Groups are major, minor, patch, an optional letter tag and an optional tag number, with
         * an optional hyphen before the tag.
         */
        private val sdkVersionPattern = Pattern.compile("(\\d+)\\.(\\d+)\\.(\\d+)-?([a-zA-Z_]+)?(\\d+)?")

        private val NO_SESSION_EVENTS = HashSet<String>()

        private var sdkVersion: Double = 0.toDouble()

        /**
         * Looked up once when the companion is initialized; a kit registered later is seen only if
         * this field is reassigned.
         */
        internal var analyticsKit: AnalyticsInterface? = null

        init {
            NO_SESSION_EVENTS.add("+PUSH_CAMPAIGN_RECEIVED")
            NO_SESSION_EVENTS.add("+LOGIN")

            sdkVersion = getSDKVersion()

            analyticsKit = TBOpalKit.getKitByName("OPAL_ANALYTICS") as AnalyticsInterface?
        }

        // Encodes major.minor.patch and the tag number into one value; untagged versions get 1000 added,
        // develop versions are negative.
        private fun getSDKVersion(): Double {
            // With "3.2.6-beta01" the groups are 3, 2, 6, "beta" and "01", so the tag number is 1
            // and the result is 3*100000000 + 2*1000000 + 6*10000 + 1 = 302060001.0; a plain
            // "3.2.6" gives 302060000 + 1000 = 302061000.0.
            val simpleSDKVersion = "3.2.6-beta01"
            var developMode = false
            var tagInteger: Long = 0

            try {
                if (!UtilitiesHelper.isEmpty(simpleSDKVersion)) {
                    developMode = simpleSDKVersion.contains("-develop")
                    val matcher = sdkVersionPattern.matcher(simpleSDKVersion)
                    var noTag = true
                    var majorInt: Long = 0
                    var minorInt: Long = 0
                    var subMinorInt: Long = 0
                    var tagNumber: Long = 0
                    // Each find() overwrites the parsed numbers, so only the last match in the
                    // string counts.
                    while (matcher.find()) {
                        val matchedGroups = ArrayList<String>()
                        for (i in 1..matcher.groupCount()) {
                            val current = matcher.group(i)
                            if (current != null) {
                                // Null groups are skipped, so a tagged version fills five entries
                                // and an untagged one three; a list of four entries makes the read
                                // at index 4 throw, and the catch then returns 0.0.
                                matchedGroups.add(i - 1, current)
                            }
                        }
                        majorInt = Integer.parseInt(matchedGroups[0]).toLong()
                        minorInt = Integer.parseInt(matchedGroups[1]).toLong()
                        subMinorInt = Integer.parseInt(matchedGroups[2]).toLong()
                        if (matchedGroups.size > 3) {
                            tagNumber = Integer.parseInt(matchedGroups[4]).toLong()
                            noTag = false
                        }
                    }
                    tagInteger = (if (noTag) 1000L else 0L) +
                            (majorInt * 100000000 + minorInt * 1000000 + subMinorInt * 10000 + tagNumber)
                }
            } catch (e: Exception) {
                // Any parse failure, including a number too large for Integer.parseInt, returns
                // 0.0 before the develop sign is applied.
                return 0.0
            }

            if (developMode) {
                tagInteger *= -1
            }
            return tagInteger.toDouble()
        }

        fun emptyTable() {
            TBOpalBaseDatabaseObject.emptyTable("Event")
        }

        /**
         * Returns null when the current application has no device id; otherwise runs a raw query
         * for that device's events whose ServerStatus row has status -1, and events with no
         * matching ServerStatus row fail that WHERE condition and are left out.
         */
        val pendingEvents: List<Event>?
            get() {
                val sql: String
                val application = TBOpalManager
                        .instance
                        .currentApplication

                if (application.deviceId != null) {
                    sql = "SELECT Event .* FROM Event LEFT " +
                            "JOIN ServerStatus ON Event.serverStatus = ServerStatus.Id " +
                            "WHERE device = " + application.deviceId!! + " " +
                            "AND ServerStatus.status = -1;"
                    return TBOpalBaseDatabaseObject.rawQuery(Event::class.java, sql) as ArrayList<Event>?
                }
                return null
            }
    }
}
