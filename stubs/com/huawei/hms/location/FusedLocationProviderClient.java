// Stand-in for Huawei's com.huawei.hms.location.FusedLocationProviderClient (HMS is not served).
// HMS Core's fused location is replaced by android.location.LocationManager: every enabled
// provider but "passive" feeds the fused stream (under Robolectric, ShadowLocationManager's
// simulated fixes). A callback gets each fix as it comes, as a LocationResult, on the given
// Looper (the main one if null), but no more often than the request's fastest interval (the
// interval is only the rate wished for; the providers here report when they have a fix).
// Without location permission LocationManager throws SecurityException, which reaches the
// caller as it does from HMS.
package com.huawei.hms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;

import com.huawei.hmf.tasks.Task;
import com.huawei.hmf.tasks.TaskCompletionSource;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FusedLocationProviderClient {

    private static final Map<LocationCallback, LocationListener> listeners = new HashMap<>();

    private final LocationManager locationManager;

    FusedLocationProviderClient(Context context) {
        locationManager = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
    }

    private List<String> providers() {
        List<String> providers = new ArrayList<>(locationManager.getProviders(true));
        providers.remove(LocationManager.PASSIVE_PROVIDER);
        return providers;
    }

    public Task<Location> getLastLocation() {
        Location newest = null;
        for (String provider : providers()) {
            Location location = locationManager.getLastKnownLocation(provider);
            if (location != null && (newest == null || location.getTime() > newest.getTime())) newest = location;
        }
        TaskCompletionSource<Location> source = new TaskCompletionSource<>();
        source.setResult(newest);
        return source.getTask();
    }

    public Task<Void> requestLocationUpdates(LocationRequest request, LocationCallback callback, Looper looper) {
        removeLocationUpdates(callback);
        LocationListener listener = new LocationListener() {
            long lastDelivery = -1;

            @Override
            public void onLocationChanged(Location location) {
                long now = SystemClock.elapsedRealtime();
                if (lastDelivery >= 0 && now - lastDelivery < request.getFastestInterval()) return;
                lastDelivery = now;
                callback.onLocationResult(new LocationResult(Collections.singletonList(location)));
            }
        };
        for (String provider : providers()) {
            locationManager.requestLocationUpdates(provider, 0, 0f, listener,
                    looper != null ? looper : Looper.getMainLooper());
        }
        synchronized (listeners) {
            listeners.put(callback, listener);
        }
        TaskCompletionSource<Void> source = new TaskCompletionSource<>();
        source.setResult(null);
        return source.getTask();
    }

    public Task<Void> removeLocationUpdates(LocationCallback callback) {
        LocationListener listener;
        synchronized (listeners) {
            listener = listeners.remove(callback);
        }
        if (listener != null) locationManager.removeUpdates(listener);
        TaskCompletionSource<Void> source = new TaskCompletionSource<>();
        source.setResult(null);
        return source.getTask();
    }
}
