package co.syvitro.opal.sdk.model.error

/**
 * An error handed to inbox observers when the inbox could not be fetched.
 */
class OpalError(message: String) : Exception(message)
