/*
 * Keeps the single stored application record that ties the configured key, secret and production
 * flag to a device and a messaging token, and optionally to an active user, preferences, a push
 * gateway and a places config. Each property reads or writes one column in contentValues. Linked
 * records are stored as row ids and looked up on each read. The companion caches one instance.
 * getOrCreateApplication looks the record up by key, secret and production flag, then refreshes it
 * or builds a new one, and saves it. getCurrentApplication returns the cache, or loads the record
 * with a join that also fills the cached user id and Device.entityId.
 */
package co.syvitro.opal.sdk.database

import androidx.annotation.Keep

import co.syvitro.opal.sdk.config.CoreOptions
import co.syvitro.opal.sdk.util.helper.Logger
import co.syvitro.opal.sdk.util.helper.UtilitiesHelper

import usersession.UserSessionManager

class Application() :
    TBOpalDatabaseObject(TABLE_NAME) {

    /**
     * User id string cached beside the activeUser column, so activeUserUserId can answer without
     * loading the User row. It is filled by the activeUser setter or from the joined userID column
     * in getCurrentApplication.
     */
    private var userId: String? = null

    val activeUserId: Long?
        get() {
            if (contains(ACTIVE_USER)) {
                return contentValues.getAsLong(ACTIVE_USER)
            }
            return null
        }

    /**
     * Stored as the User row id, and the getter loads that row on every read. Setting null writes
     * a null id and also clears the cached userId.
     */
    var activeUser: User?
        get() {
            if (contains(ACTIVE_USER)) {
                return User.getUserWithId(contentValues.getAsLong(ACTIVE_USER)!!, this)
            }
            return null
        }
        set(user) {
            userId = user?.userID
            contentValues.put(ACTIVE_USER, user?.getId())
        }

    /**
     * Prefers the cached userId and falls back to loading activeUser. An empty cached string
     * counts as absent, so the row is loaded in that case too.
     */
    val activeUserUserId: String?
        get() {

            if(UtilitiesHelper.isNotEmpty(this.userId)) {
                return this.userId
            }

            val user = this.activeUser
            if (user != null) {
                return user.userID
            }

            return null
        }

    /**
     * Seconds timestamp, set when the record is created and again each time getOrCreateApplication
     * finds it. The getter throws if the column is missing.
     */
    private var lastAccessed: Long
        get() = contentValues.getAsLong(LAST_ACCESSED)!!
        private set(lastAccessed) = contentValues.put(LAST_ACCESSED, lastAccessed)

    var applicationKey: String
        get() = contentValues.getAsString(APPLICATION_KEY)
        private set(applicationKey) = contentValues.put(APPLICATION_KEY, applicationKey)

    var applicationSecret: String
        get() = contentValues.getAsString(APPLICATION_SECRET)
        private set(applicationSecret) = contentValues.put(APPLICATION_SECRET, applicationSecret)

    /**
     * Kept as integer 1 or 0, matching the "1"/"0" argument that getApplicationFromDB filters on.
     * A missing column, or any value other than 1, reads as false.
     */
    var isInProduction: Boolean
        get() {
            if (contentValues.containsKey(IN_PRODUCTION)) {
                val inProduction = contentValues.getAsInteger(IN_PRODUCTION)
                return inProduction == 1
            }
            return false
        }
        private set(inProduction) = contentValues.put(
            IN_PRODUCTION,
            if (inProduction) 1 else 0
        )

    /**
     * Holds the Device row id, and the getter looks the device up on every read.
     */
    var device: Device?
        get() = Device.getDeviceWithId(contentValues.getAsLong(DEVICE))

        set(device) {
            contentValues.put(DEVICE, if (device != null) device.getId() else null)
        }

    /**
     * Prefers the entity id held on Device's companion, which getCurrentApplication fills from its
     * join. The device row is loaded only when that value is empty.
     */
    val deviceEntityId: String?
        get() {
            if (UtilitiesHelper.isNotEmpty(Device.Companion.entityId)) {
                return Device.Companion.entityId
            }

            val deviceObject = device
            if (deviceObject != null) {
                return deviceObject.entityID
            }

            return null
        }


    val deviceId: Long?
        get() {
            if (contentValues.containsKey(DEVICE)) {
                return contentValues.getAsLong(DEVICE)
            }
            return null
        }

    var environment: String?
        get() {
            if (contentValues.containsKey(ENVIRONMENT)) {
                return contentValues.getAsString(ENVIRONMENT)
            }
            return null
        }
        set(environment) {
            contentValues.put(ENVIRONMENT, environment)
        }

    var messagingToken: MessagingToken?
        get() {
            if (contains(MESSAGING_TOKEN)) {
                val messagingTokenId = contentValues.getAsLong(MESSAGING_TOKEN)
                return MessagingToken.getMessagingTokenWithId(messagingTokenId!!)
            }
            return null
        }
        set(messagingToken) {
            contentValues.put(MESSAGING_TOKEN, messagingToken!!.getId())
        }

    /**
     * Returns -1 when no column is stored, so callers get -1 rather than null.
     */
    var placesConfig: Long
        get() {
            if (contains(PLACES_CONFIG)) {
                return contentValues.getAsLong(PLACES_CONFIG)!!
            }
            return -1
        }
        set(placesConfig) {
            contentValues.put(PLACES_CONFIG, placesConfig)
        }

    var preferences: Preferences?
        get() {
            if (contains(PREFERENCES)) {
                val preferencesId = contentValues.getAsLong(PREFERENCES)
                return Preferences.getPreferencesWithId(preferencesId!!)
            }
            return null
        }
        set(preferences) {
            val preferencesId: Long? = if (preferences != null) preferences.getId() else null
            contentValues.put(PREFERENCES, preferencesId)
        }

    var pushGateway: PushGateway?
        get() {
            if (contains(PUSH_GATEWAY)) {
                val pushGatewayId = contentValues.getAsLong(PUSH_GATEWAY)
                return PushGateway.getPushGatewayWithId(pushGatewayId!!)
            }
            return null
        }
        set(pushGateway) {
            val gatewayId: Long? = if (pushGateway != null) pushGateway.getId() else null
            contentValues.put(PUSH_GATEWAY, gatewayId)
        }

    val pushGatewayId: Long?
        get() {
            if (contains(PUSH_GATEWAY)) {
                return contentValues.getAsLong(PUSH_GATEWAY)
            }
            return null
        }

    override val type: Int
        get() = 1

    /**
     * Builds a new record that is not yet saved; getOrCreateApplication saves it. The device is
     * created from the application key, and a messaging token is fetched or created, before the
     * columns are filled. Throws if the options lack a key or secret.
     */
    private constructor(options: CoreOptions) : this() {
        Logger.internal().d(TAG, "Creating new Application")
        val device = Device.createDevice(options.applicationKey!!)
        val messagingToken = MessagingToken.getOrCreateMessagingToken()

        applicationKey = options.applicationKey!!
        applicationSecret = options.applicationSecret!!
        isInProduction = options.isInProduction

        lastAccessed = UtilitiesHelper.currentTimeSeconds().toLong()
        this.device = device
        this.messagingToken = messagingToken
        environment = options.applicationEnvironment

    }

    @Keep
    companion object {

        private val TAG = Application::class.java.simpleName

        /**
         * Process-wide cache. getOrCreateApplication replaces it on every call, while
         * getCurrentApplication fills it only when it is empty.
         */
        private var instance: Application? = null


        /**
         * Finds the row whose key, secret and production flag all match the options, passing the
         * values as bound arguments. Returns null when no row matches.
         */
        private fun getApplicationFromDB(options: CoreOptions): Application? {
            Logger.internal().d(TAG, "getApplicationFromDB")
            return TBOpalBaseDatabaseObject.selectSingle(
                Application::class.java, TABLE_NAME,
                String.format(
                    "%s = ? AND %s = ? AND %s = ?",
                    APPLICATION_KEY,
                    APPLICATION_SECRET,
                    IN_PRODUCTION
                ),
                arrayOf(
                    options.applicationKey!!,
                    options.applicationSecret!!,
                    if (options.isInProduction) "1" else "0"
                ),
                null
            ) as Application?
        }

        /**
         * Returns the cached instance, or loads it using the stored core options. Returns null
         * when there are no options or no matching row, and in that case tries again on the next
         * call. Unlike getApplicationFromDB, this query does not filter on the production flag.
         */
        internal fun getCurrentApplication(): Application? {
            if (instance == null) {
                val options = TBOpalManager.instance.coreOptions ?: return null

                // Single quotes are doubled so the values stay inside their SQL literals
                val queryString : String = "SELECT $TABLE_NAME.*, User.userID, Device.entityID FROM $TABLE_NAME LEFT JOIN User ON $ACTIVE_USER = User.Id INNER JOIN Device ON $DEVICE = Device.Id WHERE $APPLICATION_KEY = '${options.applicationKey?.replace("'", "''")}' AND $APPLICATION_SECRET = '${options.applicationSecret?.replace("'", "''")}' LIMIT 1"
                // The INNER JOIN drops an application row that has no matching Device. The LEFT
                // JOIN keeps the row when no user is set, giving a null userID.
                val list = TBOpalBaseDatabaseObject.rawQuery(Application::class.java, queryString)



                if (list != null && list.size > 0) {
                    instance = list[0] as Application

                    // The joined userID and entityID columns are moved out of contentValues so the
                    // record holds only its own columns; the user id goes to the cached field.
                    if (instance!!.contains("userID")) {
                        instance!!.userId = instance!!.contentValues.getAsString("userID")
                        instance!!.contentValues.remove("userID")
                    }

                    if (instance!!.contains("entityID")) {
                        // The device entity id is published on the companion and used to set the
                        // user session. As a result, deviceEntityId and the session are ready
                        // without loading the Device row.
                        Device.entityId = instance!!.contentValues.getAsString("entityID")

                        UserSessionManager.INSTANCE.setSession(UserSessionManager.INSTANCE.getTBOpalUserSession(Device.Companion.entityId!!))

                        instance!!.contentValues.remove("entityID")
                    }
                }
            }

            return instance
        }

        /**
         * Always queries the database again and replaces the cache. A found record gets its
         * lastAccessed and environment refreshed; otherwise a new one is built. Both paths end in
         * save.
         */
        internal fun getOrCreateApplication(options: CoreOptions): Application {
            Logger.internal().d(TAG, "getOrCreateApplication")
            instance = getApplicationFromDB(options)

            if (instance != null) {
                Logger.internal().d(TAG, "Application found in DB")
                instance!!.lastAccessed = UtilitiesHelper.currentTimeSeconds().toLong()

                val environment = options.applicationEnvironment

                // In effect, the stored environment always ends up equal to the options' value.
                // For example, a stored "staging" with options "live" is overwritten, and an empty
                // stored value is set.
                if (!UtilitiesHelper.isEmpty(instance!!.environment)) {
                    if (instance!!.environment != environment) {
                        instance!!.environment = environment
                    }
                } else {
                    instance!!.environment = environment
                }

                // Looks up the linked device record
                instance!!.device

            } else {
                instance = Application(options)
            }

            instance!!.save()

            return instance as Application
        }

        /**
         * Table and column names used by the accessors and by both queries.
         */
        private val TABLE_NAME = "Application"

        private val LAST_ACCESSED = "lastAccessed"
        private val APPLICATION_KEY = "applicationKey"
        private val APPLICATION_SECRET = "applicationSecret"
        private val IN_PRODUCTION = "inProduction"
        private val ACTIVE_USER = "activeUser"
        private val DEVICE = "device"

        private val ENVIRONMENT = "environment"
        private val MESSAGING_TOKEN = "messagingToken"
        private val PLACES_CONFIG = "placesConfig"
        private val PREFERENCES = "preferences"
        private val PUSH_GATEWAY = "pushGateway"
    }

}
