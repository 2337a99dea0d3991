package co.syvitro.support.utils.helper;

import android.util.Log;

/**
 * Logs messages under the name of the class that asks for the logger.
 */
public class LogHelper {

    private final String owner;

    private LogHelper(Class<?> owner) {
        this.owner = owner.getSimpleName();
    }

    public static LogHelper with(Class<?> owner) {
        return new LogHelper(owner);
    }

    public void e(String tag, String message) {
        Log.e(owner, tag + ": " + message);
    }

    public void v(String tag, String message) {
        Log.v(owner, tag + ": " + message);
    }
}
