/*
 * Holds the SDK's single manager, which chooses the core options, registers kits and starts the
 * SDK. init runs only in the main process. It stores the context, starts the executor and queues a
 * task. That task picks the options in this order: stored file, then passed options, then the
 * bundled local file. It then calls startOpal, and if there are no options or start fails, it
 * writes the options back and shuts the executor down. startOpal validates, builds the
 * application, sets the log level, starts the user session, sends a device update when needed and
 * initializes kits. setAdvertisingId, forceStart and performMaintenance queue their work on the
 * same executor.
 */
package co.syvitro.opal.sdk.database

import android.content.Context
import android.util.Log as AndroidLog
import androidx.annotation.Keep
import androidx.annotation.RestrictTo
import co.syvitro.opal.sdk.InitializationMode
import co.syvitro.opal.sdk.Opal
import co.syvitro.opal.sdk.config.CoreOptions
import co.syvitro.opal.sdk.exception.TBOpalConfigurationException
import co.syvitro.opal.sdk.exception.TBOpalException
import co.syvitro.opal.sdk.exception.TBOpalNotInitializedException
import co.syvitro.opal.sdk.io.RequestManager
import co.syvitro.opal.sdk.kit.TBOpalKit
import co.syvitro.opal.sdk.util.Extensions
import co.syvitro.opal.sdk.util.TBOpalExecutor
import co.syvitro.opal.sdk.util.TBOpalRunnable
import co.syvitro.opal.sdk.util.helper.Logger
import co.syvitro.opal.sdk.util.helper.ManifestValidator
import co.syvitro.opal.sdk.util.helper.UtilitiesHelper
import support.OptionsLoader
import usersession.UserSessionManager

class TBOpalManager private constructor() {

    /**
     * When the field is null, the getter loads it from "opal_sdk_local.properties". Opal.ctx!!
     * throws if init has not yet set the context.
     */
    var coreOptions: CoreOptions? = null
        get(){
            if (field == null) {
                field = OptionsLoader.load(Opal.ctx!!, "opal_sdk_local.properties")
            }
            return field
        }

    val activeUser: User?
        get() = currentApplication.activeUser

    /**
     * The !! throws NullPointerException before an application exists. Use
     * currentApplicationOrThrow to get TBOpalNotInitializedException instead.
     */
    val currentApplication: Application
        get() = Application.getCurrentApplication()!!

    @get:Throws(TBOpalException::class)
    val currentApplicationOrThrow: Application
        get() = Application.getCurrentApplication()
                ?: throw TBOpalNotInitializedException("OPAL is not initialized. Please check the OPAL SDK Documentation")

    @Throws(TBOpalException::class)
    fun getActivePushGateway(senderId: String, initializationMode: InitializationMode): PushGateway {
        // An empty senderId is rejected before any gateway lookup or creation.
        if (UtilitiesHelper.isEmpty(senderId)) {
            throw TBOpalConfigurationException("FCMSenderID is invalid")
        }
        return PushGateway.getOrCreatePushGateway(currentApplication, senderId, initializationMode)
    }

    @RestrictTo(RestrictTo.Scope.LIBRARY)
    fun restart(): Boolean {
        // Runs on the caller's thread, not the executor. Since force is false, a device update is
        // sent only if the device reports a change.
        return startOpal(false, true)
    }

    @RestrictTo(RestrictTo.Scope.LIBRARY)
    @Throws(Exception::class)
    fun setAdvertisingId(advertisingId: String) {
        TBOpalExecutor.submit(TBOpalRunnable(TAG, "setAdvertisingId") {
            val device = currentApplication.device
            // With no device yet, the id is dropped. Only a changed value is assigned.
            if (device != null) {
                val advertisingID = advertisingId
                if (device.advertisingID != advertisingID) {
                    Logger.internal().e(TAG, "Setting Advertising ID: $advertisingID")
                    device.advertisingID = advertisingID
                }
            }
        })
    }

    @RestrictTo(RestrictTo.Scope.LIBRARY)
    fun forceStart() {
        TBOpalExecutor.submit(TBOpalRunnable(TAG, "forceStart") {
            // force = true sends the device update even when needsUpdate() is false. restart =
            // true suppresses the first-start messages.
            startOpal(true, true)
        })
    }

    @RestrictTo(RestrictTo.Scope.LIBRARY)
    private fun startOpal(force: Boolean, restart: Boolean): Boolean {
        Logger.internal().d(TAG, "startOpal")
        // These two validations run outside the try, so anything they throw is not turned into a
        // false return here.
        TBOpalKit.validateKitVersions()
        ManifestValidator.validateManifest()
        try {
            val coreOptions = coreOptions
            if (coreOptions != null) {
                val application = Application.getOrCreateApplication(coreOptions)
                Logger.logLevel = if (coreOptions.isInProduction) AndroidLog.ERROR else AndroidLog.DEBUG
                if (restart) Logger.internal().e(TAG, "restart")
                else Logger.external().d("Initializing OPAL v.3.2.6-beta01")
                UserSessionManager.shared.startSession()
                val device = application.device
                if (device != null) {
                    val needsUpdate = device.sdkVersionChanged()
                    // needsUpdate() refreshes the stored info, so it is asked once.
                    val changed = device.needsUpdate()
                    Logger.internal().d(TAG, "device needs update $changed")
                    // Example: the SDK version changed, needsUpdate() returns false and force is
                    // false, so no update is sent. If force is true, updateDevice receives true.
                    if (changed || force) {
                        RequestManager.getInstance().updateDevice(needsUpdate)
                    }
                }
                TBOpalKit.initializeKits()
                if (!restart) {
                    Logger.external().d("OPAL was initialized successfully")
                }
                // True only when options exist and no TBOpalException was thrown. Other exception
                // types propagate to the caller.
                return true
            } else
                throw TBOpalNotInitializedException("coreOptions == null")
        } catch (e: TBOpalException) {
            // This also catches the coreOptions == null case above, which makes startOpal return
            // false.
            Logger.external().e("" + e.message)
        }
        return false
    }

    @RestrictTo(RestrictTo.Scope.LIBRARY)
    fun performMaintenance() {
        TBOpalExecutor.submit(TBOpalRunnable(TAG, "performMaintenance") {
            // The list is re-read on each pass and addressed by index. Kits that are not available
            // are skipped.
            for (i in 0 until TBOpalKit.getKitsList().size) {
                val kit = TBOpalKit.getKitsList().elementAt(i)
                if (kit.isAvailable) {
                    kit.performMaintenance()
                }
            }
        })
    }

    @RestrictTo(RestrictTo.Scope.LIBRARY)
    internal fun addKits(coreOptions: CoreOptions?) {
        // Null options register nothing. CoreKit is always first. Each optional kit is added only
        // when it is enabled and the name lookup returns non-null. The push kit also receives the
        // senderId.
        if (coreOptions != null) {
            Logger.internal().d(TAG, "addKits")
            val kits = ArrayList<TBOpalKit>()
            kits.add(CoreKit.getInstance())
            if (coreOptions.isAnalyticsKitEnabled) {
                val kit = TBOpalKit.getKitWithName("OPAL_ANALYTICS")
                if (kit != null)
                    kits.add(kit)
            }
            if (coreOptions.isPushKitEnabled) {
                val kit = TBOpalKit.getKitWithName("OPAL_PUSH", coreOptions.senderId)
                if (kit != null)
                    kits.add(kit)
            }
            if (coreOptions.isPlacesKitEnabled) {
                val kit = TBOpalKit.getKitWithName("OPAL_PLACES")
                if (kit != null)
                    kits.add(kit)
            }
            if (coreOptions.isInAppKitEnabled) {
                val kit = TBOpalKit.getKitWithName("OPAL_IN_APP")
                if (kit != null)
                    kits.add(kit)
            }
            TBOpalKit.registerKits(kits)
        }
    }

    @Keep
    companion object {
        private val TAG = TBOpalManager::class.java.simpleName

        /**
         * Created on the first read of instance and reused afterwards.
         */
        private var managerInstance: TBOpalManager? = null

        @JvmStatic
        val instance: TBOpalManager
            get() {
                val manager = managerInstance
                if (manager != null) {
                    return manager
                }
                val created = TBOpalManager()
                managerInstance = created
                return created
            }

        fun init(context: Context, coreOptions: CoreOptions? = null) {
            // In any other process, init returns without setting the context or starting the
            // executor.
            if (!Extensions.isInMainProcess(context)) return
            Opal.ctx = context
            TBOpalExecutor.init()
            TBOpalExecutor.submit(TBOpalRunnable(TAG, "init") {
                // A stored options file wins over the passed options, which win over the bundled local file
                if (OptionsLoader.hasOptionsFile(context)) {
                    Logger.internal().e("init", "with file")
                    val options = OptionsLoader.readOptions(context)
                    instance.addKits(options)
                    // The stored options are written back after their kits are added.
                    OptionsLoader.writeOptions(context, options)
                    instance.coreOptions = options
                } else if (coreOptions != null) {
                    Logger.internal().e("init", "with coreOptions")
                    OptionsLoader.writeOptions(context, coreOptions)
                    instance.coreOptions = coreOptions
                } else {
                    Logger.internal().e("init", "with local file")
                    // Reading instance.coreOptions goes through the lazy getter, which itself
                    // loads the local file when the field is null. The null test is therefore true
                    // only if that load yields null; otherwise the branch runs only when no kits
                    // are registered yet.
                    if ((instance.coreOptions == null || TBOpalKit.getKitsList().isEmpty()) && OptionsLoader.hasLocalFile(context)) {
                        Logger.internal().e("init", "parse local file")
                        val options = OptionsLoader.load(context, "opal_sdk_local.properties")
                        instance.addKits(options)
                        instance.coreOptions = options
                    }
                }
                // Short-circuit: startOpal is called only when options exist. On no options or a
                // failed start, the current options are written and the executor is stopped.
                if (instance.coreOptions == null || !instance.startOpal(false, false)) {
                    OptionsLoader.writeOptions(context, instance.coreOptions)
                    TBOpalExecutor.shutdownNow()
                }
            })
        }
    }

}
