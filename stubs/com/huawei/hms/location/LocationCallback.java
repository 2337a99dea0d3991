// Stand-in for Huawei's com.huawei.hms.location.LocationCallback (HMS is not served).
package com.huawei.hms.location;

public abstract class LocationCallback {
    public void onLocationResult(LocationResult locationResult) {
    }
}
