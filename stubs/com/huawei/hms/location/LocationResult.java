// Stand-in for Huawei's com.huawei.hms.location.LocationResult (HMS is not served): the fixes
// delivered to a LocationCallback, oldest first.
package com.huawei.hms.location;

import android.location.Location;

import java.util.List;

public final class LocationResult {

    private final List<Location> locations;

    LocationResult(List<Location> locations) {
        this.locations = locations;
    }

    public List<Location> getLocations() {
        return locations;
    }
}
