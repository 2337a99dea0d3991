package support

import android.content.Context
import co.syvitro.opal.sdk.config.CoreOptions
import co.syvitro.opal.sdk.util.helper.Logger
import co.syvitro.opal.sdk.util.helper.TBOpalConfig
import java.io.File
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.util.Properties

/**
 * Where the SDK's options come from: the file the SDK stored at its last start, or a properties
 * file the app bundles in its assets.
 */
object OptionsLoader {
    private const val TAG = "OptionsLoader"
    private const val OPTIONS_FILE = "opal_options"
    private const val LOCAL_FILE = "opal_sdk_local.properties"

    private fun optionsFile(context: Context) = File(context.filesDir, OPTIONS_FILE)

    fun hasOptionsFile(context: Context): Boolean = optionsFile(context).exists()

    fun readOptions(context: Context): CoreOptions? {
        return try {
            val options = ObjectInputStream(optionsFile(context).inputStream()).use { it.readObject() as CoreOptions }
            // A deserialized object skips its constructor, which is where the base URL is set.
            TBOpalConfig.setBaseUrl(options.applicationEnvironment!!)
            options
        } catch (e: Exception) {
            Logger.internal().e(TAG, "readOptions", e)
            null
        }
    }

    /**
     * Null options delete the stored file.
     */
    fun writeOptions(context: Context, options: CoreOptions?) {
        try {
            if (options == null) {
                optionsFile(context).delete()
            } else {
                ObjectOutputStream(optionsFile(context).outputStream()).use { it.writeObject(options) }
            }
        } catch (e: Exception) {
            Logger.internal().e(TAG, "writeOptions", e)
        }
    }

    fun hasLocalFile(context: Context): Boolean =
        try {
            context.assets.open(LOCAL_FILE).close()
            true
        } catch (e: Exception) {
            false
        }

    /**
     * Reads options from a properties asset (applicationKey, applicationSecret, environment,
     * inProduction, applicationName, senderId and the kit flags analyticsKit, pushKit, placesKit,
     * inAppKit). Null when it is missing or invalid.
     */
    fun load(context: Context, fileName: String): CoreOptions? {
        return try {
            val properties = Properties()
            context.assets.open(fileName).use { properties.load(it) }
            val options = CoreOptions(
                properties.getProperty("applicationKey"),
                properties.getProperty("applicationSecret"),
                properties.getProperty("environment"),
                properties.getProperty("inProduction").toBoolean(),
                properties.getProperty("applicationName")
            )
            options.senderId = properties.getProperty("senderId")
            options.setAnalyticsKit(properties.getProperty("analyticsKit").toBoolean())
            options.setPushKit(properties.getProperty("pushKit").toBoolean())
            options.setPlacesKit(properties.getProperty("placesKit").toBoolean())
            options.setInAppKit(properties.getProperty("inAppKit").toBoolean())
            options
        } catch (e: Exception) {
            null
        }
    }
}
