// Stand-in for Huawei's com.huawei.hms.maps.MapView (HMS is not served). An empty view that
// owns one HuaweiMap (see there): getMapAsync hands it to the callback on the main thread once
// the view is created, and the camera survives onSaveInstanceState/onCreate.
package com.huawei.hms.maps;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.huawei.hms.maps.model.CameraPosition;
import com.huawei.hms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds one HuaweiMap that nothing draws, unlike the real view, which renders it; getMapAsync
 * callbacks wait until onCreate, then run on the main thread, and the camera passes through the
 * saved-state Bundle.
 */
public class MapView extends FrameLayout {

    private final HuaweiMap map = new HuaweiMap();
    private final List<OnMapReadyCallback> waiting = new ArrayList<>();
    private final Handler main = new Handler(Looper.getMainLooper());
    private boolean created;

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState != null && savedInstanceState.containsKey("camera_lat")) {
            map.moveCamera(new CameraUpdate(new CameraPosition(
                    new LatLng(savedInstanceState.getDouble("camera_lat"), savedInstanceState.getDouble("camera_lng")),
                    savedInstanceState.getFloat("camera_zoom"))));
        }
        created = true;
        for (OnMapReadyCallback callback : waiting) main.post(() -> callback.onMapReady(map));
        waiting.clear();
    }

    public void getMapAsync(OnMapReadyCallback callback) {
        if (created) main.post(() -> callback.onMapReady(map));
        else waiting.add(callback);
    }

    public void onSaveInstanceState(Bundle outState) {
        CameraPosition camera = map.getCameraPosition();
        outState.putDouble("camera_lat", camera.target.latitude);
        outState.putDouble("camera_lng", camera.target.longitude);
        outState.putFloat("camera_zoom", camera.zoom);
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroy() {
        created = false;
        main.removeCallbacksAndMessages(null);
    }

    public void onLowMemory() {
    }
}
