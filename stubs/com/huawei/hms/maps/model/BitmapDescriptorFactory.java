// Stand-in for Huawei's com.huawei.hms.maps.model.BitmapDescriptorFactory (HMS is not served).
package com.huawei.hms.maps.model;

public final class BitmapDescriptorFactory {

    private BitmapDescriptorFactory() {
    }

    public static BitmapDescriptor fromResource(int resourceId) {
        return new BitmapDescriptor(resourceId);
    }
}
