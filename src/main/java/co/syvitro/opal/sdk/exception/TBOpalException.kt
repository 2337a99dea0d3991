package co.syvitro.opal.sdk.exception

/**
 * The type OPAL exception.
 */
open class TBOpalException
/**
 * Instantiates a new Tb OPAL exception.
 *
 * @param message the message
 */
    (message: String) : Exception(message)
