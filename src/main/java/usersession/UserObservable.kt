package usersession

import co.syvitro.opal.sdk.user.DefaultUserCallback

/**
 * Hands the default (anonymous) user id to the callbacks that subscribed for it.
 */
class UserObservable {
    private val callbacks = LinkedHashSet<DefaultUserCallback>()

    @Synchronized
    fun subscribe(callback: DefaultUserCallback) {
        callbacks.add(callback)
    }

    /**
     * A null user (none yet) is not passed on.
     */
    @Synchronized
    fun publish(user: String?) {
        if (user == null) return
        for (callback in callbacks) {
            callback.onDefaultUserUpdate(user)
        }
    }
}
