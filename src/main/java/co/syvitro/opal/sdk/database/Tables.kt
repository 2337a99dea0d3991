/*
 * Holds the names of database tables and their columns as compile-time string constants, grouped
 * by table: each TABLE_ constant names a table, and the constants after it, prefixed with that
 * table's entity name, name its columns. The values are plain strings with no shared state and no
 * required call order. Kotlin copies a const val's value into the code that reads it, so callers
 * keep an old value until they are recompiled. Different tables reuse the same column strings,
 * which works because a column name only has to be unique within its own table.
 */
package co.syvitro.opal.sdk.database

import androidx.annotation.Keep

/**
 * Declares no abstract members; it only scopes the companion constants, which are read as
 * Tables.NAME.
 */
interface Tables {

    /**
     * The androidx Keep annotation tells code shrinkers such as R8 or ProGuard not to remove or
     * rename the companion object.
     */
    @Keep
    companion object {

        /**
         * Unlike every other column constant, this one has no table prefix, so it is not tied to
         * one table.
         */
        const val ID = "Id"

        const val TABLE_EVENT = "Event"
        /**
         * EVENT_SESSION_ID below has the same string as SESSION_SESSION_ID, "sessionId", so the
         * two tables use one column name for it.
         */
        const val EVENT_EVENT_ID = "event_id"
        const val EVENT_TIMESTAMP = "timestamp"
        const val EVENT_SESSION_ID = "sessionId"
        const val EVENT_USER = "user"
        const val EVENT_DEVICE = "device"
        const val EVENT_SESSION = "session"
        const val EVENT_TYPE = "type"
        const val EVENT_ACTION = "action"
        const val EVENT_CAMPAIGN_ID = "campaignID"
        const val EVENT_CATEGORY = "category"
        const val EVENT_DURATION = "duration"
        const val EVENT_EXTRA = "extra"
        const val EVENT_SERVER_STATUS = "serverStatus"
        const val EVENT_UTC_OFFSET = "utcoffset"
        const val EVENT_SESSION_SEQUENCE = "sequence"


        const val TABLE_SESSION = "Session"
        const val SESSION_SESSION_ID = "sessionId"
        const val SESSION_CREATED_AT = "createdAt"
        const val SESSION_PAUSED_AT = "pausedAt"
        const val SESSION_SERIAL_NUMBER = "serialNumber"


        /**
         * Many tables declare their own serverStatus constant with the same string; each is a
         * separate constant, so changing one leaves the others as they are.
         */
        const val TABLE_SERVERSTATUS = "ServerStatus"
        const val SERVER_STATUS_PARENT_TYPE = "parentType"
        const val SERVER_STATUS_PARENT_ID = "parendID"
        const val SERVER_STATUS_LAST_UPDATED = "lastUpdated"
        const val SERVER_STATUS_ERROR_COUNTER = "errorCounter"
        const val SERVER_STATUS_STATUS = "status"

        /**
         * Several of these column strings, such as preferences, pushGateway, messagingToken and
         * placesConfig, are the lower-camel-case forms of table names declared in this file.
         */
        const val TABLE_APPLICATION = "Application"
        const val APPLICATION_LAST_ACCESSED = "lastAccessed"
        const val APPLICATION_KEY = "applicationKey"
        const val APPLICATION_SECRET = "applicationSecret"
        const val APPLICATION_DEVICE = "device"
        const val APPLICATION_ACTIVE_USER = "activeUser"
        const val APPLICATION_ENVIRONMENT = "environment"
        const val APPLICATION_PREFERENCES = "preferences"
        const val APPLICATION_IN_PRODUCTION = "inProduction"
        const val APPLICATION_PUSH_GATEWAY = "pushGateway"
        const val APPLICATION_MESSAGING_TOKEN = "messagingToken"
        const val APPLICATION_PLACES_CONFIG = "placesConfig"


        const val TABLE_PREFERENCES = "Preferences"
        const val PREFEERNCES_SERVER_STATUS = "serverStatus"
        const val PREFEERNCES_TAGS = "tags"

        const val TABLE_USER = "User"
        const val USER_ID = "userID"
        const val USER_APPLICATION_ID = "applicationID"
        /**
         * Holds the same string as DEVICE_LAST_INBOX_ACCESS, so User and Device both use the
         * column name lastInboxAccess.
         */
        const val USER_LAST_INBOX_ACCESS = "lastInboxAccess"
        const val USER_SERVER_STATUS = "serverStatus"
        const val USER_IS_DEFAULT = "isDefault"

        const val TABLE_DEVICE = "Device"
        const val DEVICE_ENTITY_ID = "entityID"
        const val DEVICE_APP_VERSION = "appVersion"
        const val DEVICE_APP_BUILD = "appBuild"
        const val DEVICE_APP_PACKAGE = "appPackage"
        const val DEVICE_IS_ROOTED = "isRooted"
        const val DEVICE_OS_VERSION = "osVersion"
        const val DEVICE_SDK_VERSION = "sdkVersion"
        const val DEVICE_TYPE = "deviceType"
        const val DEVICE_ANDROID_ID = "androidID"
        const val DEVICE_IMEI = "imei"
        const val DEVICE_NETWORK_OPERATOR = "networkOperator"
        const val DEVICE_COUNTRY_CODE = "countryCode"
        const val DEVICE_LAST_INBOX_ACCESS = "lastInboxAccess"
        const val DEVICE_MODEL = "deviceModel"
        const val DEVICE_MANUFACTURER = "deviceManufacturer"
        const val DEVICE_SCREEN_HEIGHT = "screenHeight"
        const val DEVICE_SCREEN_WIDTH = "screenWidth"
        const val DEVICE_SCREEN_DENSITY = "screenDensity"
        const val DEVICE_LANGUAGE = "language"
        const val DEVICE_REGION = "region"
        const val DEVICE_UTC_OFFSET = "utcOffset"

        /**
         * The blank line above is only visual; these constants still belong to the Device table.
         */
        const val DEVICE_CREATED_AT = "createdAt"
        const val DEVICE_SERVER_STATUS = "serverStatus"
        const val DEVICE_ADVERTISING_ID = "advertisingID"
        const val DEVICE_OS_SYSTEM_API_LEVEL = "operatingSystemAPILevel"


        const val TABLE_PUSHGATEWAY = "PushGateway"
        const val PUSH_GATEWAY_APP_ID = "applicationID"
        const val PUSH_GATEWAY_APP_BUILD = "appBuild"
        const val PUSH_GATEWAY_SERVER_STATUS = "serverStatus"
        const val PUSH_GATEWAY_SENDER_ID = "gcmSenderID"
        const val PUSH_GATEWAY_OS_VERSION = "osVersion"
        const val PUSH_GATEWAY_REGISTRATION_ID = "registrationID"
        const val PUSH_GATEWAY_SHOULD_RECEIVE_PUSH_MESSAGES = "shouldReceivePushMessages"

        const val TABLE_MESSAGING_TOKEN = "MessagingToken"
        const val MESSAGING_TOKEN_TOKEN = "token"
        const val MESSAGING_TOKEN_SERVER_STATUS = "serverStatus"

        /**
         * Only the table name is declared for Inbox; no column constants with its prefix follow.
         */
        const val TABLE_INBOX = "Inbox"


        const val TABLE_INBOXITEM = "InboxItem"
        const val INBOX_ITEM_CAMPAIGN_ID = "campaignID"
        const val INBOX_ITEM_ACTION = "action"
        const val INBOX_ITEM_URL = "url"
        const val INBOX_ITEM_TEXT = "text"
        const val INBOX_ITEM_ACTION_TYPE = "actionType"
        const val INBOX_ITEM_TITLE = "title"
        const val INBOX_ITEM_TAG = "tag"
        const val INBOX_ITEM_IMAGE = "image"
        const val INBOX_ITEM_CATEGORY = "category"
        const val INBOX_ITEM_EXTRA = "extra"
        const val INBOX_ITEM_SERVER_STATUS = "serverStatus"
        const val INBOX_ITEM_CREATED_AT = "createdAt"
        const val INBOX_ITEM_EXPIRES_AT = "expiresAt"
        const val INBOX_ITEM_DELETED_AT = "deletedAt"
        const val INBOX_ITEM_READ_AT = "readAt"
        const val INBOX_ITEM_USER = "user"
        const val INBOX_ITEM_DEVICE = "device"


        /**
         * PushCampaign has just one column constant, and its string, campaignID, matches the
         * campaign columns of Event, InboxItem and InAppCampaign.
         */
        const val TABLE_PUSHCAMPAIGN = "PushCampaign"
        const val PUSH_CAMPAIGN_CAMPAIGN_ID = "campaignID"

        const val TABLE_INAPP_CAMPAIGN = "InAppCampaign"
        const val INAPP_CAMPAIGN_CAMPAIGN_ID = "campaignID"
        const val INAPP_CAMPAIGN_SERVER_STATUS = "serverStatus"

        /**
         * Has no table prefix of its own; its string, applicationID, is the same as the
         * application columns of User, PushGateway, PlacesConfig and Place.
         */
        const val INAPP_APPLICATION_ID = "applicationID"

        /**
         * Declares both status and previousStatus as separate columns, next to etag and
         * lastModified.
         */
        const val TABLE_PLACESCONFIG = "PlacesConfig"
        const val PLACES_CONFIG_STATUS = "status"
        const val PLACES_CONFIG_ETAG = "etag"
        const val PLACES_CONFIG_PREVIOUS_STATUS = "previousStatus"
        const val PLACES_CONFIG_LAST_MODIFIED = "lastModified"
        const val PLACES_CONFIG_APP_ID = "applicationID"
        const val PLACES_CONFIG_SERVER_STATUS = "serverStatus"

        /**
         * Each place is stored with latitude, longitude and radius columns, and also carries an
         * applicationID column.
         */
        const val TABLE_PLACE = "Place"
        const val PLACE_LATITUDE = "latitude"
        const val PLACE_LONGITUDE = "longitude"
        const val PLACE_TRANSITION_TYPE = "transitionType"
        const val PLACE_REGISTERED = "registered"
        const val PLACE_APP_ID = "applicationID"
        const val PLACE_ID = "placeID"
        const val PLACE_RADIUS = "radius"
    }
}
