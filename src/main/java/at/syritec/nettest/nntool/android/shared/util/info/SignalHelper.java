/*
 * Holds one process-wide override value that turns an LTE network type into a custom type code,
 * and sorts codes into 4G or 5G. Callers store the override first and then pass raw types through
 * applyLteOverrides; any non-LTE type clears it.
 */
package at.syritec.nettest.nntool.android.shared.util.info;

import android.telephony.TelephonyManager;

import at.syritec.nettest.nntool.android.shared.util.logging.AllaLog;

import java.util.concurrent.atomic.AtomicInteger;

public class SignalHelper {
    private static final String TAG = "SignalHelper";

    private static SignalHelper INSTANCE = new SignalHelper();

    /**
     * Zero means no override. The value is atomic because setter and reader calls may come from
     * different threads.
     */
    private final AtomicInteger overrideNetworkType = new AtomicInteger(0);

    private SignalHelper() {

    }

    public static SignalHelper getInstance() {
        return INSTANCE;
    }

    public void setOverrideNetworkType(final int networkType) {
        overrideNetworkType.set(networkType);
    }

    /**
     * A non-LTE input resets the override to 0 and comes back unchanged. For LTE, an override of 2
     * yields 122, which is5GType counts as 5G.
     */
    public int applyLteOverrides(final int networkType) {
        if (networkType != TelephonyManager.NETWORK_TYPE_LTE) {
            overrideNetworkType.set(0);
            return networkType;
        }
        AllaLog.d(TAG, "Applying lte override of value: " + overrideNetworkType.get());
        int override = overrideNetworkType.get();
        if (override == 0) {
            return TelephonyManager.NETWORK_TYPE_LTE;
        }
        // override values map onto custom network types starting at 120
        override += 120;
        return override;
    }

    public static boolean is4GType(int networkType) {
        return networkType == TelephonyManager.NETWORK_TYPE_LTE || (networkType >= 120 && networkType <= 121);
    }

    public static boolean is5GType(int networkType) {
        return networkType == TelephonyManager.NETWORK_TYPE_NR || (networkType >= 122 && networkType <= 126);
    }
}
