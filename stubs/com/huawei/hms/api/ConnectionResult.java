// Stand-in for Huawei's com.huawei.hms.api.ConnectionResult (HMS is not served): the status
// codes HuaweiApiAvailability answers.
package com.huawei.hms.api;

public final class ConnectionResult {
    public static final int SUCCESS = 0;
    public static final int SERVICE_MISSING = 1;
    public static final int SERVICE_DISABLED = 3;

    private ConnectionResult() {
    }
}
