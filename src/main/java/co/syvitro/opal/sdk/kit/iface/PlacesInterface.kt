/*
 * Places kit contract: reports whether it is enabled and builds the kit through init.
 */
package co.syvitro.opal.sdk.kit.iface

import co.syvitro.opal.sdk.kit.TBOpalKit

interface PlacesInterface : BaseKitInterface {
    fun isEnabled(): Boolean
    fun init(): TBOpalKit?
}
