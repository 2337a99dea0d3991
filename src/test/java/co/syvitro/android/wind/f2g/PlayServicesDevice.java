package co.syvitro.android.wind.f2g;

import android.content.Context;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

import com.google.android.gms.common.GooglePlayServicesUtilLight;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.Tasks;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.lang.reflect.Proxy;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Test-side stand-in for the Play services host program on the Robolectric device (registered for the tests and the
 * launcher in robolectric.properties): the app's own checks and the served client libraries stay unchanged.
 */
public final class PlayServicesDevice {

    private PlayServicesDevice() {
    }

    /** Play services reported available, as on a device that has them. */
    @Implements(GooglePlayServicesUtilLight.class)
    public static class Availability {
        @Implementation
        protected static int isGooglePlayServicesAvailable(Context context, int minApkVersion) {
            return 0;
        }
    }

    /** The fused location client, fed by the device's LocationManager (which the test or launcher sets). */
    @Implements(LocationServices.class)
    public static class FusedLocation {
        @Implementation
        protected static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
            LocationManager lm = context.getSystemService(LocationManager.class);
            Map<Object, LocationListener> listeners = new HashMap<>();
            return (FusedLocationProviderClient) Proxy.newProxyInstance(FusedLocationProviderClient.class.getClassLoader(),
                    new Class<?>[]{FusedLocationProviderClient.class}, (proxy, method, args) -> {
                        switch (method.getName()) {
                            case "getLastLocation":
                                return Tasks.forResult(lm.getLastKnownLocation(LocationManager.GPS_PROVIDER));
                            case "requestLocationUpdates":
                                LocationCallback callback = (LocationCallback) args[1];
                                LocationListener listener = l -> callback.onLocationResult(LocationResult.create(Collections.singletonList(l)));
                                listeners.put(callback, listener);
                                lm.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0, listener, (Looper) args[2]);
                                return Tasks.forResult(null);
                            case "removeLocationUpdates":
                                LocationListener removed = listeners.remove(args[0]);
                                if (removed != null) lm.removeUpdates(removed);
                                return Tasks.forResult(null);
                            case "hashCode":
                                return System.identityHashCode(proxy);
                            case "equals":
                                return proxy == args[0];
                            default:
                                throw new UnsupportedOperationException(method.getName());
                        }
                    });
        }
    }
}
