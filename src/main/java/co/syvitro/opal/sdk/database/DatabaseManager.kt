/*
 * Holds the SDK's single SQLite helper, over a database created at version 1 from the TABLES map,
 * and prunes that database on request. getInstance builds the helper lazily under a lock. The
 * constructor dereferences Opal.ctx with !!, so the context must be set before the first call.
 * onCreate turns each TABLES entry into a table with an autoincrement Id key. performMaintenance
 * first updates stale statuses, then cleans the inbox, then deletes events linked to a
 * ServerStatus whose status is 1.
 */
package co.syvitro.opal.sdk.database

import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import androidx.annotation.Keep
import co.syvitro.opal.sdk.Opal

/**
 * The SDK's SQLite store. Each table holds the columns its object puts into contentValues.
 */
internal class DatabaseManager private constructor() :
    SQLiteOpenHelper(Opal.ctx!!, "opal_sdk.db", null, 1) {

    override fun onCreate(db: SQLiteDatabase) {
        // A linkedMapOf keeps insertion order, so the tables are created in the order listed.
        for ((table, columns) in TABLES) {
            // For example, "PushCampaign" becomes CREATE TABLE PushCampaign (Id INTEGER PRIMARY
            // KEY AUTOINCREMENT, campaignID TEXT). The Id column is added here, so TABLES must not
            // list it.
            db.execSQL("CREATE TABLE $table (Id INTEGER PRIMARY KEY AUTOINCREMENT, $columns)")
        }
    }

    /**
     * The version stays 1, so SQLiteOpenHelper never calls this. onCreate runs only on a fresh
     * database, so raising the version needs matching migration steps here.
     */
    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
    }

    /**
     * Timed-out pending statuses become FALSE, deleted inbox items the server knows of are
     * removed, and so are events the server has accepted.
     */
    fun performMaintenance() {
        // Statuses are updated first, so the event query below sees their current values.
        ServerStatus.performMaintenance()
        InboxItem.cleanInboxTable()
        // The query joins each Event to its ServerStatus row through Event.serverStatus and keeps
        // rows whose status column is 1. The result is cast to List<Event> without a check.
        @Suppress("UNCHECKED_CAST")
        val reported = TBOpalBaseDatabaseObject.rawQuery(Event::class.java,
            "SELECT Event.* FROM Event JOIN ServerStatus ON Event.serverStatus = ServerStatus.Id WHERE ServerStatus.status = 1;") as List<Event>
        TBOpalBaseDatabaseObject.deleteAll(ArrayList(reported))
    }

    @Keep
    companion object {
        /**
         * Maps each table name to its column definitions. Every key an object puts in
         * contentValues needs a matching column here.
         */
        private val TABLES = linkedMapOf(
            "ServerStatus" to "parentType INTEGER, parendID INTEGER, lastUpdated INTEGER, errorCounter INTEGER DEFAULT 0, status INTEGER",
            "Application" to "lastAccessed INTEGER, applicationKey TEXT, applicationSecret TEXT, inProduction INTEGER, " +
                "activeUser INTEGER, device INTEGER, environment TEXT, messagingToken INTEGER, placesConfig INTEGER, " +
                "preferences INTEGER, pushGateway INTEGER, serverStatus INTEGER",
            "Device" to "entityID TEXT, deviceType TEXT, deviceManufacturer TEXT, deviceModel TEXT, advertisingID TEXT, " +
                "androidID TEXT, osVersion TEXT, operatingSystemAPILevel INTEGER, screenDensity REAL, screenHeight INTEGER, " +
                "screenWidth INTEGER, countryCode TEXT, language TEXT, region TEXT, utcOffset INTEGER, appBuild INTEGER, " +
                "appPackage TEXT, appVersion TEXT, sdkVersion TEXT, networkOperator TEXT, imei TEXT, isRooted INTEGER, " +
                "lastInboxAccess INTEGER, createdAt INTEGER, serverStatus INTEGER",
            "User" to "userID TEXT, applicationID INTEGER, lastInboxAccess INTEGER, isDefault INTEGER, serverStatus INTEGER",
            "Event" to "event_id TEXT, timestamp INTEGER, sessionId TEXT, user TEXT, device INTEGER, entityID TEXT, " +
                "session TEXT, type TEXT, action TEXT, campaignID TEXT, category TEXT, duration INTEGER, extra TEXT, " +
                "serverStatus INTEGER, utcoffset INTEGER, sequence INTEGER",
            "Preferences" to "tags TEXT, serverStatus INTEGER",
            "PushGateway" to "applicationID INTEGER, appBuild INTEGER, gcmSenderID TEXT, osVersion TEXT, registrationID TEXT, " +
                "shouldReceivePushMessages INTEGER, serverStatus INTEGER",
            "MessagingToken" to "token TEXT, serverStatus INTEGER",
            "Inbox" to "campaignID TEXT, action TEXT, url TEXT, text TEXT, actionType INTEGER, title TEXT, tag TEXT, " +
                "image TEXT, category INTEGER, extra TEXT, createdAt INTEGER, expiresAt INTEGER, deletedAt INTEGER, " +
                "readAt INTEGER, user INTEGER, device INTEGER, serverStatus INTEGER",
            "PushCampaign" to "campaignID TEXT"
        )

        private var instance: DatabaseManager? = null

        /**
         * The lock makes concurrent first calls create only one helper. If Opal.ctx is still null,
         * the constructor throws and instance stays null.
         */
        @Synchronized
        fun getInstance(): DatabaseManager {
            if (instance == null) {
                instance = DatabaseManager()
            }
            return instance!!
        }
    }
}
