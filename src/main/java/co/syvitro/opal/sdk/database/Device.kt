/*
 * Keeps one device record as key/value pairs in the inherited contentValues, with each property
 * reading or writing its own column key. createDevice builds a record: it assigns an entity id
 * from the app key and a generated UUID when none is stored, copies the current DeviceHelper
 * readings in, calls setServerStatus and saves. needsUpdate later compares the stored values
 * against fresh DeviceHelper readings and the server status, and refreshes and saves when they
 * differ. The companion caches the last created or loaded device in instance, and getOldDevices
 * needs that cache to be set first.
 */
package co.syvitro.opal.sdk.database

import androidx.annotation.Keep
import co.syvitro.opal.sdk.util.helper.DeviceHelper
import co.syvitro.opal.sdk.util.helper.Logger
import co.syvitro.opal.sdk.util.helper.UtilitiesHelper
import usersession.UserSessionManager

/**
 * The class responsible for persisting the device's information with the TBOpal back-end
 */
class Device : TBOpalDatabaseObject("Device") {

    override val type: Int
        get() = 2

    var entityID: String = ""
        get()  {
            // Each read reloads the backing field from contentValues, so the initial empty string
            // is only a placeholder and a set never writes the field itself.
            field = contentValues.getAsString(ENTITY_KEY)

            // If coreOptions or its applicationKey is null, the getter returns the id without
            // telling UserSessionManager anything.
            val applicationKey: String? = TBOpalManager.instance.coreOptions?.applicationKey

            // An entity id built from the app key carries the device UUID
            if (applicationKey != null && field.startsWith(applicationKey))
                // Every read of an id that starts with the app key passes the UUID taken from it
                // to UserSessionManager, and getDeviceWithId reads this property just for that
                // step.
                UserSessionManager.setDeviceUuid(UserSessionManager.uuidFromEntityId(field))

            return field
        }
        set(entityID) {contentValues.put(ENTITY_KEY, entityID)}


    // DEVICE INFO
    var deviceType: String?
        get() = contentValues.getAsString(DEVICE_TYPE)
        set(deviceType) {contentValues.put(DEVICE_TYPE, deviceType)}

    var deviceManufacturer: String?
        get() = contentValues.getAsString(DEVICE_MANUFACTURER)
        set(deviceManufacturer) {contentValues.put(DEVICE_MANUFACTURER, deviceManufacturer)}

    var deviceModel: String?
        get() = contentValues.getAsString(DEVICE_MODEL)
        set(deviceModel) {contentValues.put(DEVICE_MODEL, deviceModel)}

    var advertisingID: String?
        get() = contentValues.getAsString(ADVERTISING_ID)
        set(advertisingID) {
            contentValues.put(ADVERTISING_ID, advertisingID)
            // Unlike the other setters, this one also calls setStatusFalse and saves at once;
            // isUpdated reads the status through serverStatus.isFalse, so a later needsUpdate can
            // return true even when no field differs.
            setStatusFalse()

            save()
        }

    var androidID: String?
        get() = contentValues.getAsString(ANDROID_ID)
        set(androidID) {contentValues.put(ANDROID_ID, androidID)}

    var osVersion: String
        get() = contentValues.getAsString(OS_VERSION)
        set(osVersion) {contentValues.put(OS_VERSION, osVersion)}

    var operatingSystemAPILevel: Int
        get() = contentValues.getAsInteger(OS_API_VERSION)
        set(operatingSystemAPILevel) {contentValues.put(OS_API_VERSION, operatingSystemAPILevel)}

    var screenDensity: Float
        get() = contentValues.getAsFloat(SCREEN_DENSITY)
        set(screenDensity) {contentValues.put(SCREEN_DENSITY, screenDensity)}

    var screenHeight: Int
        get() = contentValues.getAsInteger(SCREEN_HEIGHT)
        set(screenHeight) {contentValues.put(SCREEN_HEIGHT, screenHeight)}

    var screenWidth: Int
        get() = contentValues.getAsInteger(SCREEN_WIDTH)
        set(screenWidth) {contentValues.put(SCREEN_WIDTH, screenWidth)}


    // LOCALE INFO
    var countryCode: String?
        get() = contentValues.getAsString(COUNTRY_CODE)
        set(countryCode) {contentValues.put(COUNTRY_CODE, countryCode)}

    var language: String?
        get() = contentValues.getAsString(LANGUAGE)
        set(language) {contentValues.put(LANGUAGE, language)}

    var region: String
        get() = contentValues.getAsString(REGION)
        set(region) {contentValues.put(REGION, region)}

    var utcOffset: Long
        get() = contentValues.getAsLong(UTC_OFFSET)
        set(utcOffset) {contentValues.put(UTC_OFFSET, utcOffset)}


    // APP INFO
    var appBuild: Long
        get() = contentValues.getAsLong(APP_BUILD)
        set(appBuild) {contentValues.put(APP_BUILD, appBuild)}

    var appPackage: String
        get() = contentValues.getAsString(APP_PACKAGE)
        set(appPackage) {contentValues.put(APP_PACKAGE, appPackage)}

    var appVersion: String
        get() = contentValues.getAsString(APP_VERSION)
        set(appVersion) {contentValues.put(APP_VERSION, appVersion)}

    var sdkVersion: String
        get() = contentValues.getAsString(SDK_VERSION)
        set(sdkVersion) {contentValues.put(SDK_VERSION, sdkVersion)}


    // NETWORK INFO
    var networkOperator: String?
        get() = contentValues.getAsString(NETWORK_OPERATOR)
        set(networkOperator) {contentValues.put(NETWORK_OPERATOR, networkOperator)}

    var imei: String?
        get() = contentValues.getAsString(IMEI)
        set(imei) {contentValues.put(IMEI, imei)}


    var isRooted: Boolean
        get() {
            val isRooted = contentValues.getAsInteger(IS_ROOTED)
            // The flag is stored as an integer: a missing key or any value other than 1 reads as
            // false.
            return isRooted != null && isRooted == 1
        }
        set(isRooted) {
            contentValues.put(IS_ROOTED, if (isRooted) 1 else 0)
        }

    // OTHER INFO
    var lastInboxAccess: Long
        get() = contentValues.getAsLong(LAST_INBOX_ACCESS)
        set(time) {contentValues.put(LAST_INBOX_ACCESS, time)}

    var createdAt: Long
        get() = if (contains(CREATED_AT)) contentValues.getAsLong(CREATED_AT) else 0
        set(createdAt) {contentValues.put(CREATED_AT, createdAt)}



    /**
     * Returns true at the first stored value that differs from the current DeviceHelper reading;
     * screen size, density, advertising ID, androidID and imei are not compared, so a change in
     * those alone does not count.
     */
    private fun hasChanged(): Boolean {
        if(!UtilitiesHelper.compareStringParameters(DeviceHelper.deviceType                , deviceType)) { return true }
        if(!UtilitiesHelper.compareStringParameters(DeviceHelper.deviceManufacturer        , deviceManufacturer)) { return true }
        if(!UtilitiesHelper.compareStringParameters(DeviceHelper.deviceModel               , deviceModel)) { return true }

        if(!UtilitiesHelper.compareStringParameters(DeviceHelper.networkOperator           , networkOperator)) { return true }
        if(!UtilitiesHelper.compareStringParameters(DeviceHelper.country                   , countryCode)) { return true }
        if(!UtilitiesHelper.compareStringParameters(DeviceHelper.operatingSystemVersion    , osVersion)) { return true }
        if(!UtilitiesHelper.compareStringParameters(DeviceHelper.language                  , language)) { return true }
        if(!UtilitiesHelper.compareStringParameters(DeviceHelper.region                    , region)) { return true }

        if(!UtilitiesHelper.compareLongParameters(DeviceHelper.utcOffset                   , utcOffset)) { return true }
        if(!UtilitiesHelper.compareIntParameters(DeviceHelper.operatingSystemAPILevel      , operatingSystemAPILevel)) { return true }
        if(!UtilitiesHelper.compareBooleanParameters(DeviceHelper.isRooted                 , isRooted)) { return true }

        if(!UtilitiesHelper.compareStringParameters(DeviceHelper.applicationPackage        , appPackage)) { return true }
        if(!UtilitiesHelper.compareStringParameters(DeviceHelper.applicationVersion        , appVersion)) { return true }
        if(!UtilitiesHelper.compareLongParameters(DeviceHelper.applicationBuild            , appBuild)) { return true }
        if(!UtilitiesHelper.compareStringParameters(DeviceHelper.sdkVersion                , sdkVersion)) { return true }

        return false
    }

    private val isUpdated: Boolean
        get() {
            val serverStatus = serverStatus
            Logger.internal().d(TAG, "Device server status: ${serverStatus!!.status}")
            // The device counts as updated unless the status reports isFalse, so any other status
            // value passes.
            val isUpdated = !serverStatus.isFalse
            Logger.internal().d(TAG, "Device is updated: $isUpdated")
            return isUpdated
        }

    fun sdkVersionChanged(): Boolean {
        // Only the first character of sdkVersion is checked: "3.2.1" gives "3" and returns false,
        // "4.0" returns true, and "10.0" gives "1" and also returns true.
        val versionCode = sdkVersion.substring(0, 1)
        return "3" != versionCode
    }

    fun needsUpdate(): Boolean {
        // When hasChanged is true, isUpdated is not evaluated, so its log lines are skipped.
        val needsUpdate = hasChanged() || !isUpdated

        if(needsUpdate) {
            // The refresh saves right away, so the caller gets true with the new values already
            // stored; the server status is left as it is, so a following call can still return
            // true through isUpdated.
            updateDeviceInfo()
        }

        return needsUpdate
    }

    private fun setDeviceInfo(appKey: String) {
        // An entity id that is already stored is kept, so the UUID is generated only once per
        // record.
        if (!contains(ENTITY_KEY)) {
            val md5UUID = DeviceHelper.generateUUID()
            // The new UUID goes to UserSessionManager before the entity id is built from it.
            UserSessionManager.setDeviceUuid(md5UUID)

            // The id is also kept in the companion's shared entityId, where every Device instance
            // can see it.
            entityId = DeviceHelper.createEntityId(appKey, md5UUID)
            contentValues.put(ENTITY_KEY, entityId)
        }

        if (!contains(LAST_INBOX_ACCESS)) {
            // Gives lastInboxAccess a starting value of 0 so its getter finds a stored value on a
            // new record.
            contentValues.put(LAST_INBOX_ACCESS, 0)
        }

        updateDeviceInfo()
    }

    /**
     * Overwrites every device, locale, app and network column with DeviceHelper's current
     * readings; entityID, advertisingID, androidID, imei, lastInboxAccess and createdAt are left
     * untouched.
     */
    private fun updateDeviceInfo() {
        contentValues.put(APP_BUILD, DeviceHelper.applicationBuild)
        contentValues.put(APP_PACKAGE, DeviceHelper.applicationPackage)
        contentValues.put(APP_VERSION, DeviceHelper.applicationVersion)

        contentValues.put(COUNTRY_CODE, DeviceHelper.country)
        contentValues.put(DEVICE_MANUFACTURER, DeviceHelper.deviceManufacturer)
        contentValues.put(DEVICE_MODEL, DeviceHelper.deviceModel)
        contentValues.put(DEVICE_TYPE, DeviceHelper.deviceType)

        // Uses the same 1/0 encoding that the isRooted getter expects.
        contentValues.put(IS_ROOTED, if (DeviceHelper.isRooted) 1 else 0)
        contentValues.put(LANGUAGE, DeviceHelper.language)
        contentValues.put(NETWORK_OPERATOR, DeviceHelper.networkOperator)

        contentValues.put(OS_API_VERSION, DeviceHelper.operatingSystemAPILevel)
        contentValues.put(OS_VERSION, DeviceHelper.operatingSystemVersion)
        contentValues.put(REGION, DeviceHelper.region)
        contentValues.put(SCREEN_DENSITY, DeviceHelper.screenDensity)

        contentValues.put(SCREEN_HEIGHT, DeviceHelper.screenHeight)
        contentValues.put(SCREEN_WIDTH, DeviceHelper.screenWidth)
        contentValues.put(SDK_VERSION, DeviceHelper.sdkVersion)
        contentValues.put(UTC_OFFSET, DeviceHelper.utcOffset)

        save()
    }

    @Keep
    companion object {

        private val TAG = Device::class.java.simpleName

        /**
         * Cache of the current device: createDevice sets it and getDeviceWithId fills it.
         * getOldDevices and the id shortcut in getDeviceWithId read it.
         */
        private var instance: Device? = null

        /**
         * Written within this class only by setDeviceInfo, when a new entity id is created.
         */
        var entityId: String? = null

        // Database used keys
        private const val ENTITY_KEY = "entityID"
        private const val DEVICE_TYPE = "deviceType"
        private const val DEVICE_MANUFACTURER = "deviceManufacturer"
        private const val DEVICE_MODEL = "deviceModel"
        private const val ADVERTISING_ID = "advertisingID"
        private const val ANDROID_ID = "androidID"
        private const val OS_VERSION = "osVersion"
        private const val OS_API_VERSION = "operatingSystemAPILevel"
        private const val SCREEN_DENSITY = "screenDensity"
        private const val SCREEN_HEIGHT = "screenHeight"
        private const val SCREEN_WIDTH = "screenWidth"
        private const val COUNTRY_CODE = "countryCode"
        private const val LANGUAGE = "language"
        private const val REGION = "region"
        private const val UTC_OFFSET = "utcOffset"
        private const val APP_BUILD = "appBuild"
        private const val APP_PACKAGE = "appPackage"
        private const val APP_VERSION = "appVersion"
        private const val SDK_VERSION = "sdkVersion"
        private const val NETWORK_OPERATOR = "networkOperator"
        private const val IMEI = "imei"
        private const val IS_ROOTED = "isRooted"
        private const val LAST_INBOX_ACCESS = "lastInboxAccess"
        private const val CREATED_AT = "createdAt"

        /**
         * The steps run in a fixed order: the cache is set first, then setDeviceInfo fills the
         * fields and saves through updateDeviceInfo, then setServerStatus runs and the record is
         * saved a second time.
         */
        internal fun createDevice(appKey: String): Device {
            val device = Device()
            instance = device

            device.setDeviceInfo(appKey)
            device.setServerStatus()
            device.save()
            return device
        }

        fun getDeviceWithEntityId(entityID: String): Device? {
            // An empty entity id returns null without querying the database.
            if (!UtilitiesHelper.isEmpty(entityID)) {
                val selection = "$ENTITY_KEY = ?"
                val selectionArgs: Array<String> = arrayOf(entityID)

                // The id is passed as a bound argument to the "entityID = ?" selection, not pasted
                // into the SQL text.
                return TBOpalBaseDatabaseObject.selectSingle(
                    Device::class.java,
                    "Device",
                    selection,
                    selectionArgs,
                    null
                ) as Device?
            }

            return null
        }

        fun getDeviceWithId(id: Long?): Device {
            // A matching cached instance is returned with no query, so repeated lookups of the
            // current device share one object.
            if (instance != null && instance!!.getId() == id) {
                return instance!!
            }

            val selection = "Id = ?"
            val selectionArgs: Array<String> = arrayOf(id!!.toString())

            val result =  TBOpalBaseDatabaseObject.selectSingle(
                Device::class.java,
                "Device",
                selection,
                selectionArgs,
                null
            )
            // Whatever row is loaded replaces the cache, even when it is not the device that was
            // cached before.
            instance = result as Device
            // Reading the property is done only for the getter's side effect of passing the device
            // UUID to UserSessionManager.
            instance!!.entityID

            return instance!!
        }

        fun getOldDevices(): List<Device> {
            val selection = "$ENTITY_KEY != ?"
            // The cached instance must already be set; its entity id is the one excluded.
            val selectionArgs: Array<String> = arrayOf(instance!!.entityID)
            // Returns every stored Device whose entity id differs from the current device's, for
            // example records left behind under an earlier entity id.
            return TBOpalBaseDatabaseObject.select(
                Device::class.java,
                "Device",
                selection,
                selectionArgs) as List<Device>
        }
    }
}
