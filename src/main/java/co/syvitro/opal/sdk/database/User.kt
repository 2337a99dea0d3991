package co.syvitro.opal.sdk.database

import androidx.annotation.Keep
import co.syvitro.opal.sdk.util.helper.Logger

/**
 * One row of the "User" table, kept in contentValues and tied to a single application through
 * applicationID.
 */
class User : TBOpalDatabaseObject {
    /**
     * Gets the application id.
     *
     * @return the application id
     */
    val applicationID: Long?
        get() = contentValues.getAsLong(COL_APPLICATION_ID)

    /**
     * Gets last inbox access.
     *
     * @return the last inbox access
     */
    /**
     * Sets last inbox access.
     *
     * @param lastInboxAccess the last inbox access
     */
    var lastInboxAccess: Long
        get() = contentValues.getAsLong(COL_LAST_INBOX_ACCESS)!!
        set(lastInboxAccess) {
            contentValues.put(COL_LAST_INBOX_ACCESS, lastInboxAccess)
        }

    /**
     * Gets user id.
     *
     * @return the user id
     */
    val userID: String
        get() = contentValues.getAsString(COL_USER_ID)

    /**
     * Gets is default.
     *
     * @return the is default
     */
    /**
     * Sets is default.
     *
     * @param isDefault the is default
     */
    var isDefault: Boolean
        get() = contentValues.containsKey(COL_IS_DEFAULT) && contentValues.get(COL_IS_DEFAULT) != null && contentValues.getAsInteger(COL_IS_DEFAULT) == 1
        set(isDefault) {
            // Stored as 1 or 0. The getter treats a missing column, a null value or any value
            // other than 1 as false.
            contentValues.put(COL_IS_DEFAULT, if (isDefault) 1 else 0)
        }

    /**
     * Sets every column before setServerStatus and save, so the first write carries them. Callers
     * receive a user that is already persisted.
     */
    private constructor(userID: String, isDefault: Boolean, application: Application) : super(TABLE_NAME) {
        setUserID(userID)
        setApplicationID(application.getId())
        // A new user starts at 0, so the non-null assertion in the lastInboxAccess getter holds
        // for rows created here.
        lastInboxAccess = 0L
        this.isDefault = isDefault
        setServerStatus()
        save()
    }

    /**
     * Instantiates a new User.
     */
    constructor() : super(TABLE_NAME)

    override val type: Int
        get() = 8

    private fun setApplicationID(applicationID: Long?) {
        contentValues.put(COL_APPLICATION_ID, applicationID)
    }

    private fun setUserID(userID: String) {
        contentValues.put(COL_USER_ID, userID)
    }

    @Keep
    companion object {
        private val TAG = User::class.java.simpleName
        private val TABLE_NAME = "User"
        private val COL_APPLICATION_ID = "applicationID"
        private val COL_LAST_INBOX_ACCESS = "lastInboxAccess"
        private val COL_USER_ID = "userID"
        private val COL_IS_DEFAULT = "isDefault"

        /**
         * Gets or create user.
         *
         * @param userID    the user id
         * @param isDefault the is default
         * @return the or create user
         */
        fun getOrCreateUser(userID: String, isDefault: Boolean): User {
            Logger.internal().d(TAG, "getOrCreateUser")
            val application = TBOpalManager.instance.currentApplication
            val user: User
            // An existing user for this userID and application is reused and keeps its stored
            // isDefault. The argument only applies when a new row is built.
            user = User.getUser(userID, application) ?: User(userID, isDefault, application)
            // Saves the application only when the active user actually changes, not on every call.
            if (application.activeUserId == null || application.activeUserId != user.getId()) {
                application.activeUser = user
                application.save()
            }
            return user
        }

        /**
         * Gets user.
         *
         * @param id          the id
         * @param application the application
         * @return the user
         */
        fun getUserWithId(id: Long, application: Application): User {
            // Also matching applicationID means an id that belongs to another application finds no
            // row.
            return TBOpalBaseDatabaseObject.selectSingle(User::class.java, TABLE_NAME, "Id = ?" + " AND " + COL_APPLICATION_ID + " = ?", arrayOf<String>(id.toString(), application.getId()!!.toString()), null) as User
        }

        /**
         * Gets users for application.
         *
         * @param application the application
         * @return the users for application
         */
        fun getUsersForApplication(application: Application): List<User>? {
            return TBOpalBaseDatabaseObject.select(User::class.java, TABLE_NAME, COL_APPLICATION_ID + " = ?", arrayOf<String>(application.getId()!!.toString())) as ArrayList<User>?
        }

        private fun getUser(userID: String?, application: Application): User? {
            var user: User? = null
            var selection: String? = null
            var selectionArgs: Array<String?>? = null
            // A null userID must use "is NULL", because "= ?" never matches NULL in SQL.
            if (userID != null) {
                selection = COL_USER_ID + " = ?" + " AND " + COL_APPLICATION_ID + " = ?"
                selectionArgs = arrayOfNulls(2)
                selectionArgs[0] = userID
                selectionArgs[1] = application.getId()!!.toString()
            } else {
                selection = COL_USER_ID + " is NULL AND " + COL_APPLICATION_ID + " = ?" + application.getId()
                selectionArgs = arrayOfNulls(1)
                selectionArgs[0] = application.getId()!!.toString()
            }
            user = TBOpalBaseDatabaseObject.selectSingle(User::class.java, TABLE_NAME, selection, selectionArgs!!.requireNoNulls(), null) as User?
            return user
        }
    }
}
