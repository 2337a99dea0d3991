/*
 * Declares one listener method that is handed the updated user as a String.
 */
package co.syvitro.opal.sdk.user

interface DefaultUserCallback {
    fun onDefaultUserUpdate(user: String)
}
