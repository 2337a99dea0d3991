/*
 * Tracks the sync state of another record: status -1 means false, 0 pending and 1 true, with
 * lastUpdated in seconds, the owner's parentType code and an error counter. Both constructors that
 * set fields save at once, and updateStatus re-stamps the time before saving. performMaintenance
 * turns pending rows that have aged past the request timeout back to false, so they can be picked
 * up again as false.
 */
package co.syvitro.opal.sdk.database

import android.content.ContentValues
import androidx.annotation.Keep
import co.syvitro.opal.sdk.util.Statics
import co.syvitro.opal.sdk.util.helper.UtilitiesHelper

class ServerStatus : TBOpalBaseDatabaseObject {


    internal constructor() : super("ServerStatus")

    /**
     * A status created this way starts as false (-1), stamped with the current time.
     */
    internal constructor(parentType: Int) : super("ServerStatus") {
        this.parentType = parentType
        status = SERVER_STATUS_FALSE
        lastUpdated = UtilitiesHelper.currentTimeSeconds()

        save()
    }

    internal constructor(parentType: Int, status: Int) : super("ServerStatus") {
        this.parentType = parentType
        this.status = status
        lastUpdated = UtilitiesHelper.currentTimeSeconds()

        save()
    }

    var lastUpdated: Long
        get() = contentValues.getAsLong("lastUpdated")
        set(value) = contentValues.put("lastUpdated", value)

    var status: Int
        get() = contentValues.getAsInteger("status")
        set(value) = contentValues.put("status", value)

    val isOK: Boolean
        get() = status == SERVER_STATUS_TRUE

    val isFalse: Boolean
        get() = status == SERVER_STATUS_FALSE

    var parentType: Int
        get() = contentValues.getAsInteger("parentType")
        set(parentType) {
            contentValues.put("parentType", parentType)
        }
    var errorCounter: Int
        get() = contentValues.getAsInteger("errorCounter")
        set(errorCounter) {
            contentValues.put("errorCounter", errorCounter)
        }

    override val type: Int
        get() = 7

    val isPending: Boolean
        get() = status == SERVER_STATUS_PENDING

    /**
     * The time is stamped before the status changes and the row is saved, so maintenance measures
     * age from the last change.
     */
    fun updateStatus(status: Int) {


        this.lastUpdated = UtilitiesHelper.currentTimeSeconds()
        this.status = status

        save()

    }


    @Keep
    companion object {

        const val SERVER_STATUS_FALSE = -1
        const val SERVER_STATUS_PENDING = 0
        const val SERVER_STATUS_TRUE = 1

        fun getServerStatusWithId(id: Long): ServerStatus {
            // The non-null cast fails when no row matches the id.
            return TBOpalBaseDatabaseObject.selectSingle(ServerStatus::class.java, "ServerStatus", "Id = ?", arrayOf<String>(java.lang.Long.toString(id)), null) as ServerStatus
        }

        fun performMaintenance() {
            //pending statuses older than the request timeout are set to false
            val updateFinalCheckpointContentValues = ContentValues()
            updateFinalCheckpointContentValues.put("status", -1)
            // The literals -1 and "0" match SERVER_STATUS_FALSE and SERVER_STATUS_PENDING. With
            // now at 1000 seconds and a timeout T, a pending row with lastUpdated below 1000 − T
            // is reset; lastUpdated itself is left unchanged.
            TBOpalBaseDatabaseObject.updateTable("ServerStatus", updateFinalCheckpointContentValues, "status = ? AND lastUpdated < ?", arrayOf("0", (UtilitiesHelper.currentTimeSeconds() - Statics.REQUEST_TIMEOUT).toString()))
        }
    }

}
