/*
 * In-app kit contract: trigger actions by name, and an init that returns the kit or null.
 */
package co.syvitro.opal.sdk.kit.iface

import co.syvitro.opal.sdk.kit.TBOpalKit

interface InAppInterface : BaseKitInterface {

    fun trigger(triggerAction: String)

    fun init(): TBOpalKit?

}
