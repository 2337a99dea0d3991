/*
 * Passes each debug message unchanged to Android's Log.d with the given tag.
 */
package at.syritec.nettest.nntool.android.shared.util.logging;

import android.util.Log;

public class AllaLog {

    public static void d(final String tag, final String msg) {
        Log.d(tag, msg);
    }
}
