/*
 * Remembers push campaign IDs so that a repeated campaign can be recognised, keeping at most ten
 * rows by dropping the one with the lowest Id.
 */
package co.syvitro.opal.sdk.database

import android.database.DatabaseUtils
import androidx.annotation.Keep

class PushCampaign : TBOpalBaseDatabaseObject("PushCampaign") {

    override val type: Int
        get() = -1

    @Keep
    companion object {
        /**
         * Checking also records: the first call for an ID saves it and returns false, and a later
         * call with the same ID returns true.
         */
        fun campaignExists(campaignID: String): Boolean {

            val pushCampaign = TBOpalBaseDatabaseObject.selectSingle(PushCampaign::class.java, "PushCampaign", "campaignID = ? ", arrayOf<String>(campaignID), null) as PushCampaign?
            if (pushCampaign != null) {
                return true
            } else {

                val newPushCampaign = PushCampaign()
                newPushCampaign.contentValues.put("campaignID", campaignID)
                newPushCampaign.save()

                maintainTable()

                return false
            }
        }

        private fun maintainTable() {


            val currentEntriesInTable = DatabaseUtils.queryNumEntries(TBOpalBaseDatabaseObject.db, "PushCampaign")

            // Only one row is removed per call; the 11th insert removes the lowest Id and leaves
            // 10.
            if (currentEntriesInTable > 10) {

                //delete a row (first row basically :)
                TBOpalBaseDatabaseObject.deleteFromTable("PushCampaign", "Id = ?", arrayOf(TBOpalBaseDatabaseObject.longForQuery("SELECT Id FROM PushCampaign ORDER BY Id LIMIT 1;").toString()))
            }
        }
    }


}
