/*
 * Exception used to report a dashboard configuration problem, wrapped in a WError that carries the
 * generic localized error message.
 */
package co.syvitro.android.wind.f2g.util;

import android.content.Context;

import co.syvitro.android.wind.f2g.R;
import co.syvitro.android.wind.f2g.model.WError;

public class DashboardConfigurationException extends Exception {
    public DashboardConfigurationException(String message) {
        super(message);
    }

    /**
     * Builds the error from the context's string resources, so the message follows the app's
     * current locale.
     */
    public static WError init(Context context) {
        String message = context.getString(R.string.error_generic_message);
        return new WError(context, new DashboardConfigurationException(message));
    }
}
