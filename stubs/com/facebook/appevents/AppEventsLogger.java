// Stand-in for the Facebook SDK's com.facebook.appevents.AppEventsLogger (facebook-core is not
// served). There is no Facebook backend: each event is written to the log and kept in memory.
// A purchase is logged as the SDK does, as event "fb_mobile_purchase" with the amount as value
// and the currency code as parameter "fb_currency".
package com.facebook.appevents;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Currency;
import java.util.List;

public class AppEventsLogger {

    /** Events logged so far, as {name, value (Double or null), parameters} triples. */
    public static final List<Object[]> events = Collections.synchronizedList(new ArrayList<>());

    private AppEventsLogger() {
    }

    public static AppEventsLogger newLogger(Context context) {
        return new AppEventsLogger();
    }

    public void logEvent(String eventName, Bundle parameters) {
        log(eventName, null, parameters);
    }

    public void logEvent(String eventName, double valueToSum, Bundle parameters) {
        log(eventName, valueToSum, parameters);
    }

    public void logPurchase(BigDecimal purchaseAmount, Currency currency) {
        Bundle parameters = new Bundle();
        parameters.putString("fb_currency", currency.getCurrencyCode());
        log("fb_mobile_purchase", purchaseAmount.doubleValue(), parameters);
    }

    private void log(String eventName, Double value, Bundle parameters) {
        Bundle copy = parameters != null ? new Bundle(parameters) : null;
        events.add(new Object[]{eventName, value, copy});
        Log.i("AppEventsLogger", "Logging event: " + eventName + " value=" + value + " " + copy);
    }
}
