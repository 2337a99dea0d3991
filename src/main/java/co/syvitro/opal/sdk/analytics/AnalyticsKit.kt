/*
 * Turns app events, screen views and app open and close signals into Event records and hands them
 * to RequestManager. OpalAnalytics forwards public calls to the single AnalyticsKit. logEvent and
 * logScreen first check isAvailable, then queue their work on TBOpalExecutor. On that thread they
 * validate the names, trigger the in-app kit, convert the data to JSON and build the Event through
 * logEventInOpal. logAppEvent skips validation; the lifecycle handler uses it for app open and
 * close events. The event sequence counter and campaign ids live in AnalyticsSession, which resets
 * them when a session is invalidated.
 */
package co.syvitro.opal.sdk.analytics

import androidx.annotation.Keep
import co.syvitro.opal.sdk.database.Event
import co.syvitro.opal.sdk.exception.TBOpalValidationException
import co.syvitro.opal.sdk.io.RequestManager
import co.syvitro.opal.sdk.kit.TBOpalKit
import co.syvitro.opal.sdk.kit.iface.AnalyticsInterface
import co.syvitro.opal.sdk.kit.iface.InAppInterface
import co.syvitro.opal.sdk.lifecycle.TBOpalActivityLifecycleCallbacks
import co.syvitro.opal.sdk.util.TBOpalExecutor
import co.syvitro.opal.sdk.util.TBOpalRunnable
import co.syvitro.opal.sdk.util.helper.DeviceHelper
import co.syvitro.opal.sdk.util.helper.Logger
import co.syvitro.opal.sdk.util.helper.UtilitiesHelper
import java.util.StringTokenizer
import validation.Validator
import org.json.JSONArray
import org.json.JSONObject

/**
 * The private constructor means the kit can only be reached through getInstance or init, so one
 * object carries the lifecycle registration and availability state.
 */
class AnalyticsKit private constructor(): TBOpalKit(), AnalyticsInterface {
    @Keep
    companion object {
        private const val logTag = "AnalyticsKit"

        private var instance: AnalyticsKit? = null

        /**
         * Creates the instance on the first call, then returns that same object on every later
         * call.
         */
        fun getInstance(): AnalyticsKit {
            if (instance == null) {
                instance = AnalyticsKit()
            }
            return instance!!
        }
    }

    override val feature: Int
        get() = 100

    override val name: String
        get() = "OPAL_ANALYTICS"

    override val version: String
        get() = "3.2.6-beta01"

    /**
     * Registers the analytics lifecycle handler so that app open and close transitions turn into
     * logged events.
     */
    override fun initialize(): Unit {
        /*
         * Register the TBOpalActivityLifecycleCallback
         */
        TBOpalActivityLifecycleCallbacks.getInstance().registerTBOpalActivityLifecycle(TBOpalAnalyticsActivityLifecycle.getInstance(), true)
    }

    override fun init(): AnalyticsKit = getInstance()

    /**
     * Sends a one-element list, because RequestManager takes a batch; Event gets action, data and
     * category plus the fixed values "app_usage" and "NO_CAMPAIGN".
     */
    private fun logEventInOpal(category: String, action: String, data: JSONObject?) {
        val events = ArrayList<Event>()
        events.add(Event(action, data, category, "app_usage", "NO_CAMPAIGN"))
        RequestManager.getInstance().logEventsInOpal(events)
    }

    /**
     * Goes through logAppEvent under "NO_CATEGORY", so the action is never checked against
     * identifierPattern.
     */
    override fun logDefaultAppEvent(action: String, extra: JSONObject?) {
        logAppEvent("NO_CATEGORY", action, extra)
    }

    /**
     * When shouldValidate is false, callers must pass a non-null category and action, since both
     * are asserted non-null further down.
     */
    internal fun logEvent(category: String?, action: String?, data: HashMap<String, Any>?, shouldValidate: Boolean = true) {
        // Returns without queuing anything when the kit is not available.
        if (!isAvailable) {
            return
        }

        try {
            // Everything inside runs on the executor thread, so failures are only logged and never
            // reach the caller.
            TBOpalExecutor.submit(TBOpalRunnable(logTag, "logEvent") {
                // Each check needs a non-empty value that fully matches
                // Validator.identifierPattern; a failure logs an error and drops the event.
                if (shouldValidate) {
                    /*
                     * Category Check
                     */
                    if (UtilitiesHelper.isEmpty(category) || !Validator.identifierPattern.matcher(category!!)
                            .matches()) {
                        Logger.external().e("Log Event", "Category is invalid")
                        return@TBOpalRunnable
                    }

                    /*
                     * Action Check
                     */
                    if (UtilitiesHelper.isEmpty(action) || !Validator.identifierPattern.matcher(action!!)
                            .matches()) {
                        Logger.external().e("Log Event", "Action is invalid")
                        return@TBOpalRunnable
                    }
                }

                // The in-app kit is triggered with the action before the data is validated, so the
                // trigger still fires when the data is later rejected. A missing kit gives null
                // and is skipped, and any exception it throws is logged without stopping the
                // event.
                try {
                    (TBOpalKit.getKitByName("OPAL_IN_APP") as InAppInterface?)?.trigger(action!!)
                } catch (t: Exception) {
                    Logger.internal().e("Log Event", "MSG ${t.message}")
                }

                /*
                 * Validate data Param if available
                 */
                var extraData = JSONObject()
                // Null data leaves extraData as an empty JSONObject; data that Validator.toJson
                // rejects drops the whole event.
                if (data != null) {
                    try {
                        extraData = Validator.toJson(data)
                    } catch (e: TBOpalValidationException) {
                        Logger.external().e("Log Event", "${e.message}")
                        return@TBOpalRunnable
                    }

                }

                // Category and action are asserted non-null here even when validation was skipped.
                logEventInOpal(category!!, action!!, extraData)
                with(Logger.external()) {
                    d("Log Event", "Successfully logged event with:")
                    d("Category", category)
                    d("Action", action)
                    // With null data the safe call yields null, and the concatenation logs the
                    // text "null".
                    d("Extra Data", data?.toString() + "")
                }
            })
        } catch (e: Exception) {
          // Catches failures from submitting to the executor, which this message reports as the
          // SDK not being initialized.
          Logger.external().e("Log Event", "OPAL is not initialized. Please check the OPAL SDK Documentation")
        }
    }

    /**
     * Logs a "+SCREEN_OPENED" event under "NO_CATEGORY". Unlike logEvent, the name is always
     * validated, against Validator.domainPattern.
     */
    internal fun logScreen(name: String?, data: HashMap<String, Any>?) {
        if (!isAvailable) {
            return
        }

        try {
            TBOpalExecutor.submit(TBOpalRunnable(logTag, "logScreen") {
                // Screen name check
                if (UtilitiesHelper.isEmpty(name) || !Validator.domainPattern.matcher(name!!).matches()) {
                    Logger.external().e("Log Screen", "Screen name is invalid (does not match a domain pattern)")
                    return@TBOpalRunnable
                }

                // The in-app trigger receives the full dotted name, before it is split.
                try {
                    (TBOpalKit.getKitByName("OPAL_IN_APP") as InAppInterface?)?.trigger(name!!)
                } catch (t: Exception) {
                    Logger.internal().e("Log Event", "MSG ${t.message}")
                }

                /*
                 * Split the name into components by ".".
                 * The last component in the series is the currentScreenName,
                 * every others is saved in currentScreenGroups
                 */
                var currentScreenName = name
                val currentScreenGroups = JSONArray()
                // For "shop.cart.checkout", countTokens is 3, so the loop puts "shop" and "cart"
                // into the groups and the third token "checkout" becomes the screen name. A name
                // with no dot keeps itself and gets an empty groups array.
                val tokenizer = StringTokenizer(name!!, ".")
                val tokenCount = tokenizer.countTokens()
                if (tokenCount > 1) {
                    for (i in 0 until tokenCount - 1) {
                        currentScreenGroups.put(tokenizer.nextToken())
                    }

                    /*
                     * Now, let's get the actual screen name.
                     */
                    currentScreenName = tokenizer.nextToken()
                }

                /*
                 * Validate data Param if available
                 */
                var eventData = JSONObject()
                // The outer try turns any failure from the puts or the device lookup below into a
                // warning instead of an exception on the executor thread.
                try {
                    if (data != null) {
                        try {
                            eventData = Validator.toJson(data)
                        } catch (e: TBOpalValidationException) {
                            // Unlike logEvent, rejected data is logged only as a warning, but the
                            // screen event is still dropped.
                            Logger.external().w("Log Screen", "${e.message}")
                            return@TBOpalRunnable
                        }

                    }

                    /*
                     * Add Opal standard screen properties
                     */
                    eventData.put("screen_name", currentScreenName)
                    // These keys are written after the caller's data is converted, so they
                    // overwrite any keys of the same name that came from data.
                    eventData.put("screen_groups", currentScreenGroups)
                    eventData.put("orientation", DeviceHelper.rotation)

                    logEventInOpal("NO_CATEGORY", "+SCREEN_OPENED", eventData)
                    with(Logger.external()) {
                        d("Log Screen", "Successfully logged screen with:")
                        d("Name", name!!)
                        d("Extra Data", data?.toString() + "")
                    }
                } catch (e: Exception) {
                    Logger.external().w("Log Screen", "An error occured, please check your data")
                }
            })
        } catch (e: Exception) {
            Logger.external().e("Log Screen", "OPAL is not initialized. Please check the OPAL SDK Documentation")
        }
    }

    /**
     * Queues the event with no check of category, action or data; used for app open and close
     * events and for logDefaultAppEvent.
     */
    fun logAppEvent(category: String, action: String, data: JSONObject?) {
        if (!isAvailable) {
            return
        }

        try {
            TBOpalExecutor.submit(TBOpalRunnable(logTag, "logAppEvent") { logEventInOpal(category, action, data) })
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Pre-increments the shared counter on every read, so the first read after a session reset
     * returns 1 and the next returns 2; reading the property changes state.
     */
    override val sequence: Int
        get() = ++AnalyticsSession.eventSequence

    /**
     * Returns the session's own set, not a copy. After a reset AnalyticsSession holds a new set,
     * so an earlier reference stops seeing newly added ids.
     */
    override fun getCampaignIds(): HashSet<String> = AnalyticsSession.campaignIds

    override fun addCampaignId(campaignId: String) {
        // The HashSet ignores an id that is already present.
        AnalyticsSession.campaignIds.add(campaignId)
    }

    override fun emptyTables() {
        try {
            TBOpalExecutor.submit(TBOpalRunnable(logTag, "emptyTables") { })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun scheduleJobs() {
        Logger.internal().d(logTag, "scheduleJobs")
    }

    override fun clearOldJobs() {}

    override fun performMaintenance() {}
}
