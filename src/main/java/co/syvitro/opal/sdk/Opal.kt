package co.syvitro.opal.sdk

import android.app.Application
import android.content.Context

import androidx.annotation.Keep
import androidx.annotation.RestrictTo

import co.syvitro.opal.sdk.config.CoreOptions
import co.syvitro.opal.sdk.database.CoreKit
import co.syvitro.opal.sdk.database.TBOpalManager
import co.syvitro.opal.sdk.exception.TBOpalException
import co.syvitro.opal.sdk.kit.TBOpalKit
import co.syvitro.opal.sdk.kit.iface.PushInterface
import co.syvitro.opal.sdk.preference.PreferenceManager
import co.syvitro.opal.sdk.user.DefaultUserCallback
import co.syvitro.opal.sdk.util.TBOpalExecutor
import co.syvitro.opal.sdk.util.TBOpalRunnable
import co.syvitro.opal.sdk.util.helper.Logger

import usersession.UserObservable
import usersession.UserSessionManager

import kotlin.jvm.Throws

/**
 * Opal SDK entry point
 */
class Opal @RestrictTo(RestrictTo.Scope.LIBRARY) private constructor(application: Application) {

    /**
     * The executor is set up before anything else so tasks submitted later can run. CoreKit is
     * registered on every construction, ahead of any kits passed to addKits.
     */
    init {
        TBOpalExecutor.init()
        // Only the application context is stored in the static field, not the Application passed
        // in.
        ctx = application.applicationContext
        TBOpalKit.registerKits(CoreKit.getInstance())
    }

    /**
     * Method for adding the kits to Opal
     * @param opalKits The kits to begin using
     * @return The Opal SDK Instance
     */
    fun addKits(vararg opalKits: TBOpalKit): Opal {
        TBOpalKit.registerKits(*opalKits)
        return this
    }

    /**
     * Sets the application key.
     * @param applicationKey The application key
     * @return The Opal SDK Instance
     */
    fun applicationKey(applicationKey: String): Opal {
        // Setters write companion fields, so values are shared across instances and must be set
        // before start() reads them.
        Opal.applicationKey = applicationKey
        return this
    }

    /**
     * Sets the application secret.
     * @param applicationSecret The application secret
     * @return The Opal SDK Instance
     */
    fun applicationSecret(applicationSecret: String): Opal {
        Opal.applicationSecret = applicationSecret
        return this
    }

    /**
     * Sets the application name.
     * @param applicationName The application name
     * @return The Opal SDK Instance
     */
    fun applicationName(applicationName: String): Opal {
        Opal.applicationName = applicationName
        return this
    }

    fun environment(environment: String): Opal {
        Opal.environment = environment
        return this
    }

    /**
     * Sets whether production mode is enabled.
     * @param inProduction If production mode is enabled
     * @return The Opal SDK Instance
     */
    fun inProduction(inProduction: Boolean): Opal {
        Opal.inProduction = inProduction
        return this
    }

    /**
     * Initializes Opal with the given configuration
     */
    fun start() {
        try {
            //Construct CoreOptions
            val context = ctx
            // With no stored context, start() returns without initializing and without logging.
            if (context != null) {
                val coreOptions = CoreOptions(
                    applicationKey,
                    applicationSecret,
                    environment,
                    inProduction,
                    applicationName
                )
                //Check for kit availability
                coreOptions.isAnalyticsKitEnabled = TBOpalKit.availableKits.keys.contains("OPAL_ANALYTICS")
                coreOptions.isPlacesKitEnabled = TBOpalKit.availableKits.keys.contains("OPAL_PLACES")
                coreOptions.isPushKitEnabled = TBOpalKit.availableKits.keys.contains("OPAL_PUSH")
                coreOptions.isInAppKitEnabled = TBOpalKit.availableKits.keys.contains("OPAL_IN_APP")

                //Add Push Sender Id
                if (coreOptions.isPushKitEnabled) {
                    // A kit registered as OPAL_PUSH that does not implement PushInterface throws
                    // ClassCastException here, and the catch below handles it.
                    val kit = TBOpalKit.getKitByName("OPAL_PUSH")
                    val pushKit = kit as PushInterface
                    coreOptions.senderId = pushKit.getSenderId()
                }

                //Initialize OPAL
                TBOpalManager.init(context, coreOptions)
            }
        } catch (exception: Exception) {
            // Any failure is logged and swallowed, so start() never throws.
            Logger.external().e("Failed to initialize OPAL SDK", "OPAL is not initialized. Please check the OPAL SDK Documentation")
        }

    }

    @Keep companion object {

        private var applicationName: String? = null
        private var applicationKey: String? = null
        private var applicationSecret: String? = null
        private var environment: String? = null
        private var inProduction: Boolean = false

        val version: String
            get() = "3.2.6-beta01"

        @JvmStatic
        var ctx: Context? = null

        internal var userObservable = UserObservable()

        //region User Methods

        /**
         * Method for logging in the user.
         * @param user - The user reference
         */
        @JvmStatic
        fun loginUser(user: String) {
            UserSessionManager.instance.login(user)
        }

        /**
         * Method for logging out the user.
         */
        @JvmStatic
        fun logoutUser() {
            UserSessionManager.instance.logout()
        }

        /**
         * Registers the user callback with the user observable and passes it the current default user.
         * @param userCallback The user callback to notify
         */
        @JvmStatic
        fun getDefaultUser(userCallback: DefaultUserCallback) {
            TBOpalExecutor.submit(TBOpalRunnable("Opal", "getDefaultUser")
            {
                // Subscribing before publishing lets the callback receive the current user. If
                // reading the user model throws, the callback stays subscribed but gets nothing
                // now.
                userObservable.subscribe(userCallback)
                try {
                    userObservable.publish(UserSessionManager.instance.userModel)
                } catch (exception: TBOpalException) {
                    Logger.internal().e("DEFAULT_USER", "${exception.message}")
                }
            })
        }

        //endregion

        //region Preferences

        /**
         * Method to register client provided preference keys.
         */
        @JvmStatic
        fun registerPreferences(preferencesSet: Set<String>) {
            PreferenceManager.getInstance().registerPreferences(preferencesSet)
        }


        //endregion

        @JvmStatic
        @Throws(NullPointerException::class)
        fun with(application: Application?): Opal {
            // Each call builds a new instance and reruns init, which registers CoreKit again.
            if (application == null) throw NullPointerException("application is null")
            return Opal(application)
        }
    }

}
