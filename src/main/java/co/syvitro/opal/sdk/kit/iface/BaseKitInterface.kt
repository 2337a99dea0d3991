package co.syvitro.opal.sdk.kit.iface

/**
 * What every kit interface shares.
 */
interface BaseKitInterface {
    val isAvailable: Boolean

    fun emptyTables()
}
