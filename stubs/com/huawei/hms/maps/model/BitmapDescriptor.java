// Stand-in for Huawei's com.huawei.hms.maps.model.BitmapDescriptor (HMS is not served): the
// image a marker is drawn with, here the drawable resource it names.
package com.huawei.hms.maps.model;

public final class BitmapDescriptor {

    public final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }
}
