package co.syvitro.opal.sdk

/**
 * Whether push messaging starts switched on or off for a newly created push gateway.
 */
enum class InitializationMode {
    ON,
    OFF
}
