// Stand-in for Huawei's com.huawei.hms.maps.model.CameraPosition (HMS is not served): where
// the map looks and how close.
package com.huawei.hms.maps.model;

public final class CameraPosition {

    public final LatLng target;
    public final float zoom;

    public CameraPosition(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
