/*
 * Provides the base type for SDK kits and a shared registry of them. Each kit gathers job classes
 * by name, and addJobs merges them into availableJobs after clearOldJobs. initializeKits runs
 * initialize, addJobs and scheduleJobs on each kit in availableKits. getKitWithName instead builds
 * a kit from a fixed class-name table through its init method. validateKitVersions requires all
 * registered kits to report one version.
 */
package co.syvitro.opal.sdk.kit

import androidx.annotation.Keep
import co.syvitro.opal.sdk.configuration.ConfigurationManager
import co.syvitro.opal.sdk.exception.TBOpalConfigurationException
import co.syvitro.opal.sdk.util.helper.Logger
import java.lang.reflect.Method
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean

abstract class TBOpalKit {
    private val kitJobs: ConcurrentHashMap<String, Class<*>> = ConcurrentHashMap()

    abstract val feature: Int

    abstract val name: String

    abstract val version: String

    abstract fun initialize()

    abstract fun scheduleJobs()

    abstract fun clearOldJobs()

    abstract fun performMaintenance()

    /**
     * Old jobs are cleared before merging, and a job name already in availableJobs, from this kit
     * or another, is overwritten by this kit's class.
     */
    open fun addJobs() {
        clearOldJobs()

        availableJobs.putAll(kitJobs)
    }

    open val isAvailable: Boolean get() {
        return AtomicBoolean(ConfigurationManager.instance.isFeatureEnabled(feature)).get()
    }

    fun addKitJob(name: String, clazz: Class<*>) {
        kitJobs[name] = clazz
    }

    @Suppress("FunctionName")
    fun registerKit() {
        availableKits[name] = this
    }
    @Suppress("FunctionName")
    fun unregisterKit() {
        // Removes the entry only while the name still maps to this instance, so a different kit
        // registered under the same name stays.
        availableKits.remove(name, this)
    }

    @Keep
    companion object {
        private val TAG = TBOpalKit::class.java.simpleName

        const val KIT_CORE = "OPAL_CORE"
        const val KIT_ANALYTICS = "OPAL_ANALYTICS"
        const val KIT_PUSH = "OPAL_PUSH"
        const val KIT_PLACES = "OPAL_PLACES"
        const val KIT_IN_APP = "OPAL_IN_APP"

        /**
         * Maps each KIT_ constant to the class name that getKitWithName loads.
         */
        private val kitClassNames = hashMapOf<String, String>()
        val availableKits: ConcurrentHashMap<String, TBOpalKit> = ConcurrentHashMap()
        val availableJobs: ConcurrentHashMap<String, Class<*>> = ConcurrentHashMap()

        init {
            kitClassNames[KIT_CORE] = "co.syvitro.opal.sdk.database.CoreKit"
            kitClassNames[KIT_ANALYTICS] = "co.syvitro.opal.sdk.analytics.OpalAnalytics"
            kitClassNames[KIT_PUSH] = "co.syvitro.opal.sdk.push.OpalPush"
            kitClassNames[KIT_PLACES] = "co.syvitro.opal.sdk.places.OpalPlaces"
            kitClassNames[KIT_IN_APP] = "co.syvitro.opal.sdk.inapp.OpalInApp"

        }

        private var currentKit: TBOpalKit? = null

        fun getInstance(): TBOpalKit? {
            return currentKit
        }

        fun setInstance(kit: TBOpalKit?) {
            currentKit = kit
        }

        fun registerKits(opalKits: ArrayList<TBOpalKit>?) {
            opalKits?.let {
                registerKits(*opalKits.toTypedArray())
            }
        }

        /**
         * Null entries are skipped, and a kit whose name is already present replaces the earlier
         * one.
         */
        fun registerKits(vararg opalKits: TBOpalKit?) = opalKits.forEach {
            it?.let { opalKit ->
                opalKit.name.let { kitName ->
                    availableKits[kitName] = opalKit
                }
            }
        }

        // Loads the kit class by reflection and calls its static init method
        fun getKitWithName(kit: String, arg: String? = null): TBOpalKit? {
            try {
                // An unknown kit key makes !! throw, which the catch below logs before returning
                // null.
                val opalKitName: String = kitClassNames[kit]!!

                val kitClass: Class<*> = Class.forName(opalKitName)


                val methodBuilder: Method
                var kitObj: Any? = null
                // Only the push kit gets the init overload taking a String, and arg is passed
                // through even when it is null.
                if (kit == KIT_PUSH) {
                    methodBuilder = kitClass.getMethod("init", String::class.java)
                    kitObj = methodBuilder.invoke(kitClass, arg)
                } else {
                    methodBuilder = kitClass.getMethod("init")
                    kitObj = methodBuilder.invoke(kitClass)
                }

                // A result that is null or not a TBOpalKit makes this cast throw, so the method
                // returns null.
                return kitObj as TBOpalKit
            } catch (e: Exception) {
                Logger.internal().e(TAG, "getKit $kit", e)
            }
            return null
        }

        fun getKitByName(name: String): TBOpalKit? {
            return availableKits[name]
        }

        fun getKitsList(): Collection<TBOpalKit> {
            return availableKits.values
        }

        /**
         * Walks the current values in reverse iteration order, and each kit finishes all three
         * steps before the next one starts.
         */
        fun initializeKits() = getKitsList().reversed().forEach {
            it.initialize()
            it.addJobs()
            it.scheduleJobs()
        }

        @Throws(TBOpalConfigurationException::class)
        fun validateKitVersions() {
            val versions = HashSet<String>()
            for (opalKit in getKitsList()) {
                versions.add(opalKit.version)
            }
            // Example: versions 1.0 and 1.1 give a set of size 2 and throw; with no kits
            // registered the set is empty and nothing is thrown.
            if (versions.size > 1) {
                throw TBOpalConfigurationException("OPAL Kits must be in the same version. Found: $versions")
            }
        }
    }
}
