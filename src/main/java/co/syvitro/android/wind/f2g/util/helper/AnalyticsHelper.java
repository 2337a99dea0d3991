/*
 * Sends analytics events to up to three sinks: the Opal SDK, Firebase via F2G.firebaseAnalytics
 * and Facebook via F2G.facebookAnalytics. Generic events go to Opal first and are then mirrored to
 * both providers through logProviderEvent, with the extras flattened into a string Bundle. The
 * bundle-activation and recharge methods build their own provider-specific parameters, with the
 * currency fixed to EUR. Every sink call is wrapped in its own empty catch, so one failing sink
 * never stops the others or reaches the caller.
 */
package co.syvitro.android.wind.f2g.util.helper;

import android.os.Bundle;

import co.syvitro.android.wind.f2g.F2G;
import co.syvitro.opal.sdk.analytics.OpalAnalytics;

import com.facebook.appevents.AppEventsConstants;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.math.BigDecimal;
import java.util.Currency;
import java.util.HashMap;
import java.util.Set;

/**
 * Logs analytics data to Opal, Firebase and Facebook analytics.
 */
public class AnalyticsHelper {

    public static void logScreenWithExtra(String screenName, HashMap<String, Object> extra) {
        try {
            OpalAnalytics.logScreen(screenName, extra);
        } catch (Exception e) {}
    }

    public static void logEventWithExtra(String target, String eventAction) {
        logEventWithExtra(target, eventAction, null);
    }

    public static void logEventWithExtra(String target, String eventAction, HashMap<String, Object> extra) {
        // Substitutes an empty map so both Opal and the provider path always get a non-null extras
        // map.
        if (extra == null) extra = new HashMap<>();
        try {
            OpalAnalytics.logEvent(target, eventAction, extra);
        } catch (Exception e) {}
        logProviderEvent(eventAction, extra, true, true);
    }

    /**
     * Firebase is skipped when its instance is null. Facebook has no null check, and any exception
     * it raises is swallowed.
     */
    public static void logProviderEvent(String eventAction, HashMap<String, Object> extra, boolean sendToAnalytics, boolean sendToFacebook) {
        final Bundle bundle = new Bundle();

        try {
            // Each value is stored as its toString() text. A single try surrounds the loop, so an
            // exception on one entry, such as a null value, ends the copy there while keeping the
            // keys already added.
            if (extra != null) {
                Set<String> keys = extra.keySet();
                for (String key : keys) {
                    bundle.putString(key, extra.get(key).toString());
                }
            }
        } catch (Exception e) {}

        if (sendToAnalytics && F2G.firebaseAnalytics != null) {
            try {
                F2G.firebaseAnalytics.logEvent(eventAction, bundle);
            } catch (Exception e) {}
        }

        if (sendToFacebook) {
            try {
                F2G.facebookAnalytics.logEvent(eventAction, bundle);
            } catch (Exception e) {}
        }
    }

    /**
     * Opal receives the id and cost, while Firebase gets the standard item id, name, value and
     * currency parameters.
     */
    public static void logBundleActivateEventWithExtra(String bundleId, String bundleName, double cost) {
        HashMap<String, Object> info = new HashMap<>();
        info.put("Id", bundleId);
        info.put("Cost", cost);
        try {
            OpalAnalytics.logEvent("Bundles", "Bundle_Activate", info);
        } catch (Exception e) {}

        final Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, bundleId);
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, bundleName);
        bundle.putDouble(FirebaseAnalytics.Param.VALUE, cost);
        bundle.putString(FirebaseAnalytics.Param.CURRENCY, "EUR");
        if (F2G.firebaseAnalytics != null) {
            try {
                F2G.firebaseAnalytics.logEvent("Bundle_Activate", bundle);
            } catch (Exception e) {}
        }

        // A second Firebase event, named with the bundle id appended (for example
        // "Bundle_Activate_" plus the id), makes each bundle countable separately.
        if (F2G.firebaseAnalytics != null) {
            try {
                F2G.firebaseAnalytics.logEvent("Bundle_Activate_" + bundleId, bundle);
            } catch (Exception e) {}
        }

        final Bundle bundleForFacebook = new Bundle();
        bundleForFacebook.putString(AppEventsConstants.EVENT_PARAM_CONTENT, bundleName);
        bundleForFacebook.putString(AppEventsConstants.EVENT_PARAM_CONTENT_ID, bundleId);
        bundleForFacebook.putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, "product");

        try {
            // Facebook records the activation as a spent-credits event, with the cost as its value
            // and the bundle as content of type "product".
            F2G.facebookAnalytics.logEvent(AppEventsConstants.EVENT_NAME_SPENT_CREDITS, cost, bundleForFacebook);
        } catch (Exception e) {}
    }

    public static void logRechargeEventWithExtra(double cost, HashMap<String, Object> info) {
        try {
            OpalAnalytics.logEvent("Recharge", "Recharge_Online", info);
        } catch (Exception e) {}

        // Firebase gets a standard purchase event, and Facebook gets a purchase of the same amount
        // in euros.
        final Bundle bundle = new Bundle();
        bundle.putDouble(FirebaseAnalytics.Param.VALUE, cost);
        bundle.putString(FirebaseAnalytics.Param.CURRENCY, "EUR");
        if (F2G.firebaseAnalytics != null) {
            try {
                F2G.firebaseAnalytics.logEvent(FirebaseAnalytics.Event.PURCHASE, bundle);
            } catch (Exception e) {}
        }

        try {
            F2G.facebookAnalytics.logPurchase(new BigDecimal(cost), Currency.getInstance("EUR"));
        } catch (Exception e) {}
    }
}
