// Stand-in for Huawei's com.huawei.hms.maps.OnMapReadyCallback (HMS is not served).
package com.huawei.hms.maps;

public interface OnMapReadyCallback {
    void onMapReady(HuaweiMap map);
}
