/*
 * Links a stored row to a ServerStatus record, kept as that record's id under the "serverStatus"
 * key of contentValues. The setters for false, OK and pending pass -1, 1 and 0 to
 * updateServerStatus. That method tries three routes in turn: update the loaded ServerStatus, else
 * write the ServerStatus table row by id, else create a ServerStatus and save this object. delete
 * removes this row and its ServerStatus row in one transaction.
 */
package co.syvitro.opal.sdk.database

import android.content.ContentValues
import co.syvitro.opal.sdk.util.helper.UtilitiesHelper

abstract class TBOpalDatabaseObject(table: String) : TBOpalBaseDatabaseObject(table) {

    abstract override val type: Int

    val serverStatusId: Long?
        get() = if (contains("serverStatus")) {
            this.contentValues.getAsLong("serverStatus")
        } else null

    val serverStatus: ServerStatus?
        get() = if (contains("serverStatus")) {
            ServerStatus.getServerStatusWithId(
                this.contentValues.getAsLong("serverStatus")!!
            )
        } else null

    /**
     * Creates a ServerStatus with only the type and stores its id. It does not call save(), so the
     * link is persisted only when the caller saves.
     */
    fun setServerStatus(): ServerStatus {
        val serverStatus = ServerStatus(type)
        contentValues.put("serverStatus", serverStatus.getId())
        return serverStatus
    }

    fun setStatusFalse() {
        updateServerStatus(-1)
    }

    fun setStatusOK() {
        updateServerStatus(1)
    }

    fun setStatusPending() {
        updateServerStatus(0)
    }

    private fun setServerStatus(status: Int): ServerStatus {
        val serverStatus = ServerStatus(type, status)
        contentValues.put("serverStatus", serverStatus.getId())
        return serverStatus
    }

    private fun updateServerStatus(status: Int) {
        val serverStatus = serverStatus
        val serverStatusId = serverStatusId
        if (serverStatus != null) {
            serverStatus.updateStatus(status)
        } else if (serverStatusId != null) {
            val values = ContentValues()
            values.put("lastUpdated", UtilitiesHelper.currentTimeSeconds())
            values.put("status", status)
            // lastUpdated is in seconds. The id becomes the single bind argument for the "Id = ?"
            // placeholder.
            updateTable("ServerStatus", values, "Id = ?", arrayOf(serverStatusId.toString() + ""))

        } else {
            setServerStatus(status)
            save()
        }
    }

    override fun delete() {
        val db = db
        try {
            // The id is read before super.delete() so the ServerStatus row can still be found
            // afterwards. Any exception skips setTransactionSuccessful, so endTransaction rolls
            // back both deletes.
            val serverStatusId = serverStatusId
            db.beginTransaction()
            super.delete()
            if (serverStatusId != null) {
                db.delete("ServerStatus", "Id = ?", arrayOf(serverStatusId.toString()))
            }
            db.setTransactionSuccessful()
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            db.endTransaction()
        }

    }
}
