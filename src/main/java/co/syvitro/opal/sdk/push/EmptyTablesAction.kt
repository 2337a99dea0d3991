package co.syvitro.opal.sdk.push

import co.syvitro.opal.sdk.database.InboxItem
import co.syvitro.opal.sdk.database.TBOpalBaseDatabaseObject

/**
 * Clears the push kit's tables: the inbox and the record of received campaigns.
 */
internal class EmptyTablesAction : Function0<Unit> {

    override fun invoke() {
        InboxItem.emptyTable()
        TBOpalBaseDatabaseObject.emptyTable("PushCampaign")
    }
}
