// Stand-in for Huawei's com.huawei.hms.maps.CameraUpdate (HMS is not served): a camera move.
package com.huawei.hms.maps;

import com.huawei.hms.maps.model.CameraPosition;

public final class CameraUpdate {

    final CameraPosition position;

    CameraUpdate(CameraPosition position) {
        this.position = position;
    }
}
