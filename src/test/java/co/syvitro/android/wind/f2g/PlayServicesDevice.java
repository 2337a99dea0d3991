/*
 * Robolectric shadows that let the app's Play services code run with no host program on the
 * device. Availability is answered from the installed package list. Location requests, from both
 * the fused client and the old GoogleApiClient API, are forwarded to the device LocationManager's
 * GPS provider. The map classes keep markers, camera and settings in memory: a MapView hands out
 * one GoogleMap, whose MapModel shadow holds that state. A CameraUpdate carries a function that
 * MapModel applies to its current CameraPosition, and each Projection reads the camera as it was
 * when getProjection was called. A map exists only once getMapAsync has been called and the main
 * looper has run.
 */
package co.syvitro.android.wind.f2g;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtilLight;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.PendingResults;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.OnMapsSdkInitializedCallback;
import com.google.android.gms.maps.Projection;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.tasks.Tasks;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowViewGroup;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.function.UnaryOperator;

/**
 * Test-side stand-in for the Play services host program on the Robolectric device (registered for the tests and the
 * launcher in robolectric.properties): the app's own checks and the served client libraries stay unchanged.
 */
public final class PlayServicesDevice {

    /**
     * The class only groups the shadow types and has no instances.
     */
    private PlayServicesDevice() {
    }

    /**
     * Play services reported available, as on a device that has them. A test takes them away by installing the
     * com.google.android.gms package disabled: then the answer is SERVICE_DISABLED, as the library gives for that.
     */
    @Implements(GooglePlayServicesUtilLight.class)
    public static class Availability {
        @Implementation
        protected static int isGooglePlayServicesAvailable(Context context, int minApkVersion) {
            // MATCH_DISABLED_COMPONENTS lets a disabled package still be found, so it is reported
            // as SERVICE_DISABLED instead of falling into the not-found branch; the version
            // argument is not consulted.
            try {
                ApplicationInfo info = context.getPackageManager().getApplicationInfo("com.google.android.gms", PackageManager.MATCH_DISABLED_COMPONENTS);
                return info.enabled ? ConnectionResult.SUCCESS : ConnectionResult.SERVICE_DISABLED;
            } catch (PackageManager.NameNotFoundException e) {
                // With no package installed, the services count as available, so a test that
                // installs nothing sees them as present.
                return ConnectionResult.SUCCESS;
            }
        }
    }

    /** The fused location client, fed by the device's LocationManager (which the test or launcher sets). */
    @Implements(LocationServices.class)
    public static class FusedLocation {
        @Implementation
        protected static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
            // Each call builds a new client with its own listener map, so removeLocationUpdates
            // only finds callbacks registered through that same client object.
            LocationManager lm = context.getSystemService(LocationManager.class);
            Map<Object, LocationListener> listeners = new HashMap<>();
            return (FusedLocationProviderClient) Proxy.newProxyInstance(FusedLocationProviderClient.class.getClassLoader(),
                    new Class<?>[]{FusedLocationProviderClient.class}, (proxy, method, args) -> {
                        switch (method.getName()) {
                            case "getLastLocation":
                                // Only the GPS provider is read; with no fix set, the completed
                                // Task holds null.
                                return Tasks.forResult(lm.getLastKnownLocation(LocationManager.GPS_PROVIDER));
                            case "requestLocationUpdates":
                                // Handles the (request, callback, looper) form: argument 1 is the
                                // callback and argument 2 the Looper. The LocationRequest's
                                // interval is not used, since updates are asked for with 0 ms and
                                // 0 m, so every fix set on the GPS provider is delivered.
                                LocationCallback callback = (LocationCallback) args[1];
                                // Each platform fix is wrapped as a LocationResult holding exactly
                                // that one location.
                                LocationListener listener = l -> callback.onLocationResult(LocationResult.create(Collections.singletonList(l)));
                                LocationListener earlier = listeners.put(callback, listener);
                                if (earlier != null) lm.removeUpdates(earlier); // a new request for a callback replaces its earlier one
                                lm.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0, listener, (Looper) args[2]);
                                return Tasks.forResult(null);
                            case "removeLocationUpdates":
                                // The callback is the lookup key; an unknown callback leaves the
                                // manager untouched and still gives a completed Task.
                                LocationListener removed = listeners.remove(args[0]);
                                if (removed != null) lm.removeUpdates(removed);
                                return Tasks.forResult(null);
                            // The proxy also routes Object's methods through this handler.
                            // Identity hash and equality let the client be used as a map key or
                            // compared; toString falls to the default branch and throws.
                            case "hashCode":
                                return System.identityHashCode(proxy);
                            case "equals":
                                return proxy == args[0];
                            default:
                                // Any other client method throws, naming the method, so a test
                                // shows at once which unsupported call the app made.
                                throw new UnsupportedOperationException(method.getName());
                        }
                    });
        }
    }

    /**
     * The old GoogleApiClient: connect() reports onConnected on the main looper; the APIs added to it are served by
     * the stand-ins here (the fused location API below).
     */
    @Implements(GoogleApiClient.Builder.class)
    public static class ApiClientBuilder {
        /**
         * Collected until build(); DeviceApiClient copies the list, so callbacks added to the
         * builder later do not reach a client already built.
         */
        private final List<GoogleApiClient.ConnectionCallbacks> callbacks = new ArrayList<>();
        @RealObject private GoogleApiClient.Builder real;

        @Implementation
        protected GoogleApiClient.Builder addConnectionCallbacks(GoogleApiClient.ConnectionCallbacks callback) {
            callbacks.add(callback);
            // Returning the real builder keeps chained builder calls working on the same object.
            return real;
        }

        @Implementation
        protected GoogleApiClient.Builder addOnConnectionFailedListener(GoogleApiClient.OnConnectionFailedListener listener) {
            // The failure listener is dropped: this client never reports a failed connection.
            return real;
        }

        @Implementation
        protected GoogleApiClient build() {
            // The client always gets the application context, whatever context the builder was
            // made with; the APIs and scopes added to the builder are not consulted.
            return new DeviceApiClient(RuntimeEnvironment.getApplication(), callbacks);
        }
    }

    /**
     * Connection state is kept in two flags. connect() sets connecting and posts the switch to
     * connected; a disconnect() before that post runs clears connecting, so the posted task
     * returns early and no onConnected is sent. For example, connect(), disconnect(), then running
     * the looper leaves the client disconnected with no callback called.
     */
    static class DeviceApiClient extends GoogleApiClient {
        private final Context context;
        private final List<ConnectionCallbacks> callbacks;
        private boolean connecting, connected;

        DeviceApiClient(Context context, List<ConnectionCallbacks> callbacks) {
            this.context = context;
            this.callbacks = new ArrayList<>(callbacks);
        }

        @Override public Context getContext() { return context; }
        @Override public Looper getLooper() { return Looper.getMainLooper(); }
        @Override public void connect() {
            // A second connect while one is pending or done does nothing, so onConnected fires
            // once per connect cycle.
            if (connected || connecting) return;
            connecting = true;
            new Handler(Looper.getMainLooper()).post(() -> {
                // The post is not removed on disconnect; this check is what cancels it.
                if (!connecting) return;
                connecting = false;
                connected = true;
                // Iterating a copy lets a callback register or unregister callbacks inside
                // onConnected without a ConcurrentModificationException. The connection hint is
                // always null.
                for (ConnectionCallbacks callback : new ArrayList<>(callbacks)) callback.onConnected(null);
            });
        }
        /**
         * Both flags drop at once and no callback is told of the disconnection.
         */
        @Override public void disconnect() { connecting = connected = false; }
        @Override public void reconnect() { disconnect(); connect(); }
        @Override public boolean isConnected() { return connected; }
        @Override public boolean isConnecting() { return connecting; }
        /**
         * Connects at once, without posting and without calling onConnected; the timed form
         * ignores its timeout.
         */
        @Override public ConnectionResult blockingConnect() { connected = true; return ConnectionResult.RESULT_SUCCESS; }
        @Override public ConnectionResult blockingConnect(long time, TimeUnit unit) { return blockingConnect(); }
        /**
         * Every API reports success whether or not it was added; hasConnectedApi follows only the
         * connected flag.
         */
        @Override public ConnectionResult getConnectionResult(Api<?> api) { return ConnectionResult.RESULT_SUCCESS; }
        @Override public boolean hasConnectedApi(Api<?> api) { return connected; }
        @Override public PendingResult<Status> clearDefaultAccountAndReconnect() { reconnect(); return PendingResults.immediatePendingResult(Status.RESULT_SUCCESS); }
        @Override public void registerConnectionCallbacks(ConnectionCallbacks callback) { callbacks.add(callback); }
        @Override public void unregisterConnectionCallbacks(ConnectionCallbacks callback) { callbacks.remove(callback); }
        @Override public boolean isConnectionCallbacksRegistered(ConnectionCallbacks callback) { return callbacks.contains(callback); }
        @Override public void registerConnectionFailedListener(OnConnectionFailedListener listener) { }
        @Override public void unregisterConnectionFailedListener(OnConnectionFailedListener listener) { }
        @Override public boolean isConnectionFailedListenerRegistered(OnConnectionFailedListener listener) { return false; }
        @Override public void stopAutoManage(androidx.fragment.app.FragmentActivity activity) { }
        @Override public void dump(String prefix, FileDescriptor fd, PrintWriter writer, String[] args) { }
    }

    /** LocationServices.FusedLocationApi (the served library's implementation class), fed by LocationManager. */
    @Implements(className = "com.google.android.gms.internal.location.zzbb")
    public static class FusedLocationApi {
        /**
         * Keyed by the app's listener, so a repeated request can find and replace the earlier
         * platform listener, and removal finds the one to unregister.
         */
        private final Map<com.google.android.gms.location.LocationListener, LocationListener> listeners = new HashMap<>();

        /**
         * For a DeviceApiClient this is the application's LocationManager, the same one the fused
         * client shadow uses.
         */
        private static LocationManager manager(GoogleApiClient client) {
            return client.getContext().getSystemService(LocationManager.class);
        }

        @Implementation
        protected Location getLastLocation(GoogleApiClient client) {
            return manager(client).getLastKnownLocation(LocationManager.GPS_PROVIDER);
        }

        @Implementation
        protected PendingResult<Status> requestLocationUpdates(GoogleApiClient client, LocationRequest request,
                                                               com.google.android.gms.location.LocationListener listener) {
            // Removing first keeps one platform listener per app listener; without it a repeated
            // request would leave the older one registered and each fix would be delivered twice.
            removeLocationUpdates(client, listener);
            LocationListener forward = listener::onLocationChanged;
            listeners.put(listener, forward);
            // The LocationRequest is not read: updates come on the main looper with no minimum
            // time or distance.
            manager(client).requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0, forward, Looper.getMainLooper());
            return PendingResults.immediatePendingResult(Status.RESULT_SUCCESS);
        }

        @Implementation
        protected PendingResult<Status> removeLocationUpdates(GoogleApiClient client, com.google.android.gms.location.LocationListener listener) {
            LocationListener forward = listeners.remove(listener);
            // An unknown listener removes nothing and still reports success.
            if (forward != null) manager(client).removeUpdates(forward);
            return PendingResults.immediatePendingResult(Status.RESULT_SUCCESS);
        }
    }

    /** No map renderer to load: the maps library counts as initialised. */
    @Implements(MapsInitializer.class)
    public static class Maps {
        /**
         * There is no renderer to load, so initialisation always reports success.
         */
        @Implementation
        protected static int initialize(Context context) {
            return ConnectionResult.SUCCESS;
        }

        @Implementation
        protected static int initialize(Context context, MapsInitializer.Renderer renderer, OnMapsSdkInitializedCallback callback) {
            // The callback runs synchronously, inside initialize, and is told LATEST whatever
            // renderer was asked for.
            if (callback != null) callback.onMapsSdkInitialized(MapsInitializer.Renderer.LATEST);
            return ConnectionResult.SUCCESS;
        }
    }

    /** The map view renders nothing; it owns one map (see MapModel), handed to getMapAsync on the main looper. */
    @Implements(MapView.class)
    public static class MapHost extends ShadowViewGroup {
        /**
         * Created by the first getMapAsync and then kept, so every later call and map(view) see
         * the same map and its markers.
         */
        private GoogleMap map;

        /**
         * The view lifecycle calls are accepted and do nothing, so activities can forward them
         * freely.
         */
        @Implementation protected void onCreate(Bundle state) { }
        @Implementation protected void onStart() { }
        @Implementation protected void onResume() { }
        @Implementation protected void onPause() { }
        @Implementation protected void onStop() { }
        @Implementation protected void onDestroy() { }
        @Implementation protected void onLowMemory() { }
        @Implementation protected void onSaveInstanceState(Bundle state) { }

        @Implementation
        protected void getMapAsync(OnMapReadyCallback callback) {
            if (map == null) map = Shadow.newInstanceOf(GoogleMap.class);
            // The callback is posted, never run inside getMapAsync: a test must run the main
            // looper (for example by settling) before the app has its map.
            new Handler(Looper.getMainLooper()).post(() -> callback.onMapReady(map));
        }

        /** The map this view shows, or null before the app asked for it. */
        public static MapModel map(MapView view) {
            GoogleMap map = Shadow.<MapHost>extract(view).map;
            // Reads the view's own shadow, then the map's MapModel shadow; null until getMapAsync
            // has been called.
            return map == null ? null : Shadow.extract(map);
        }
    }

    /**
     * A map that keeps the markers, camera and settings it is given, so they can be read back, and takes taps on its
     * markers through clickMarker, as the renderer reports them. The projection is a plain linear one around the
     * camera over the screen's size.
     */
    @Implements(GoogleMap.class)
    public static class MapModel {
        /**
         * Markers in the order they were added; clear() empties the list.
         */
        private final List<Marker> markers = new ArrayList<>();
        private UiSettings uiSettings;
        /**
         * The camera before any move: target 0,0 at zoom 2 with no tilt or bearing.
         */
        private CameraPosition camera = new CameraPosition(new LatLng(0, 0), 2f, 0f, 0f);
        private boolean myLocationEnabled;
        /**
         * Gives ids "m0", "m1" and so on. clear() does not reset it, so ids stay distinct on one
         * map, which MarkerModel's id-based equality relies on.
         */
        private int nextId;
        private GoogleMap.OnMarkerClickListener markerClickListener;
        private GoogleMap.OnInfoWindowClickListener infoWindowClickListener;

        @Implementation
        protected Marker addMarker(MarkerOptions options) {
            Marker marker = Shadow.newInstanceOf(Marker.class);
            MarkerModel model = Shadow.extract(marker);
            model.id = "m" + nextId++;
            model.options = options;
            markers.add(marker);
            return marker;
        }

        @Implementation protected void clear() { markers.clear(); }
        @Implementation protected CameraPosition getCameraPosition() { return camera; }
        /**
         * The update's function is applied to the current camera. Animation is immediate, and the
         * callback form calls onFinish synchronously after the move.
         */
        @Implementation protected void moveCamera(CameraUpdate update) { camera = Shadow.<CameraMove>extract(update).move.apply(camera); }
        @Implementation protected void animateCamera(CameraUpdate update) { moveCamera(update); }
        @Implementation protected void animateCamera(CameraUpdate update, GoogleMap.CancelableCallback callback) { moveCamera(update); if (callback != null) callback.onFinish(); }
        /**
         * The map type is accepted and not kept.
         */
        @Implementation protected void setMapType(int type) { }
        @Implementation protected boolean isMyLocationEnabled() { return myLocationEnabled; }
        @Implementation protected void setMyLocationEnabled(boolean enabled) { myLocationEnabled = enabled; }
        @Implementation protected void setOnMarkerClickListener(GoogleMap.OnMarkerClickListener listener) { markerClickListener = listener; }
        @Implementation protected void setOnInfoWindowClickListener(GoogleMap.OnInfoWindowClickListener listener) { infoWindowClickListener = listener; }

        @Implementation
        protected UiSettings getUiSettings() {
            // Made once and then reused, so settings the app changes can be read back later.
            if (uiSettings == null) uiSettings = Shadow.newInstanceOf(UiSettings.class);
            return uiSettings;
        }

        @Implementation
        protected Projection getProjection() {
            // A new projection each call holds the camera of this moment; later moves do not
            // change a projection obtained earlier.
            Projection projection = Shadow.newInstanceOf(Projection.class);
            Shadow.<LinearProjection>extract(projection).camera = camera;
            return projection;
        }

        public List<Marker> getMarkers() {
            // A read-only live view: markers added or cleared later show through it.
            return Collections.unmodifiableList(markers);
        }

        /** A tap on one of this map's markers: its listener first, otherwise the camera centres on it. */
        public void clickMarker(Marker marker) {
            // contains() compares markers through MarkerModel.equals, that is by id.
            if (!markers.contains(marker)) throw new IllegalArgumentException("not on this map: " + marker.getId());
            // A listener that returns true consumes the tap. With no listener, or false, the
            // camera recentres on the marker and keeps its zoom, tilt and bearing. The info window
            // listener is not called here.
            if (markerClickListener == null || !markerClickListener.onMarkerClick(marker)) {
                camera = new CameraPosition(marker.getPosition(), camera.zoom, camera.tilt, camera.bearing);
            }
        }
    }

    @Implements(Marker.class)
    public static class MarkerModel {
        /**
         * Set only by MapModel.addMarker, together with the options; position, title and snippet
         * are read back from those options.
         */
        private String id;
        private MarkerOptions options;
        private Object tag;

        @Implementation protected String getId() { return id; }
        @Implementation protected LatLng getPosition() { return options.getPosition(); }
        @Implementation protected String getTitle() { return options.getTitle(); }
        @Implementation protected String getSnippet() { return options.getSnippet(); }
        @Implementation protected Object getTag() { return tag; }
        @Implementation protected void setTag(Object tag) { this.tag = tag; }
        @Implementation protected void showInfoWindow() { }
        @Implementation protected void hideInfoWindow() { }
        /**
         * Hash and equality go by id, so the marker must come from addMarker; two Marker objects
         * with the same id are equal.
         */
        @Implementation public int hashCode() { return id.hashCode(); }
        @Implementation public boolean equals(Object other) { return other instanceof Marker && id.equals(((Marker) other).getId()); }
    }

    @Implements(UiSettings.class)
    public static class MapSettings {
        /**
         * The button starts enabled until the app turns it off.
         */
        private boolean myLocationButtonEnabled = true;

        @Implementation protected boolean isMyLocationButtonEnabled() { return myLocationButtonEnabled; }
        @Implementation protected void setMyLocationButtonEnabled(boolean enabled) { myLocationButtonEnabled = enabled; }
    }

    @Implements(Projection.class)
    public static class LinearProjection {
        private CameraPosition camera;

        /**
         * A linear scale in which 256 pixels span 360 degrees at zoom 0, doubling with each zoom
         * level; at zoom 2 that gives 256 × 4 / 360 ≈ 2.84 px per degree.
         */
        private static double pixelsPerDegree(float zoom) {
            return 256 * Math.pow(2, zoom) / 360;
        }

        private static DisplayMetrics screen() {
            return RuntimeEnvironment.getApplication().getResources().getDisplayMetrics();
        }

        @Implementation
        protected Point toScreenLocation(LatLng position) {
            double scale = pixelsPerDegree(camera.zoom);
            // The camera target maps to the screen centre; east adds to x, north subtracts from y.
            // On a 320×480 screen at zoom 2 around 0,0, the point 10,10 lands at x = round(160 +
            // 28.44) = 188 and y = round(240 − 28.44) = 212.
            return new Point((int) Math.round(screen().widthPixels / 2.0 + (position.longitude - camera.target.longitude) * scale),
                    (int) Math.round(screen().heightPixels / 2.0 - (position.latitude - camera.target.latitude) * scale));
        }

        @Implementation
        protected LatLng fromScreenLocation(Point point) {
            double scale = pixelsPerDegree(camera.zoom);
            // The inverse of toScreenLocation, apart from its rounding: 188,212 on the screen
            // above gives back about 9.85, 9.85. Latitude is not clamped.
            return new LatLng(camera.target.latitude - (point.y - screen().heightPixels / 2.0) / scale,
                    camera.target.longitude + (point.x - screen().widthPixels / 2.0) / scale);
        }
    }

    /** A camera update carries the move it makes. */
    @Implements(CameraUpdate.class)
    public static class CameraMove {
        /**
         * Set by the shadowed constructor from the object wrapped into the update.
         */
        private UnaryOperator<CameraPosition> move;

        @SuppressWarnings("unchecked")
        @Implementation
        protected void __constructor__(IObjectWrapper wrapper) {
            // The wrapped object must be the operator that of() wrapped; each of the factory
            // methods shadowed below builds its update through of().
            move = (UnaryOperator<CameraPosition>) ObjectWrapper.unwrap(wrapper);
        }

        static CameraUpdate of(UnaryOperator<CameraPosition> move) {
            // Calls CameraUpdate's IObjectWrapper constructor by reflection; the shadowed
            // __constructor__ then stores the move on the new update.
            return ReflectionHelpers.callConstructor(CameraUpdate.class, ClassParameter.from(IObjectWrapper.class, ObjectWrapper.wrap(move)));
        }
    }

    @Implements(CameraUpdateFactory.class)
    public static class CameraMoves {
        @Implementation
        protected static CameraUpdate newCameraPosition(CameraPosition position) {
            // The current camera is ignored: the update replaces it whole.
            return CameraMove.of(camera -> position);
        }

        @Implementation
        protected static CameraUpdate newLatLng(LatLng target) {
            // Only the target changes; zoom, tilt and bearing are kept from the current camera.
            return CameraMove.of(camera -> new CameraPosition(target, camera.zoom, camera.tilt, camera.bearing));
        }

        @Implementation
        protected static CameraUpdate newLatLngZoom(LatLng target, float zoom) {
            // Target and zoom change; tilt and bearing are kept.
            return CameraMove.of(camera -> new CameraPosition(target, zoom, camera.tilt, camera.bearing));
        }
    }

    /** Marker icons need no renderer. */
    @Implements(BitmapDescriptorFactory.class)
    public static class MarkerIcons {
        @Implementation
        protected static BitmapDescriptor fromResource(int resourceId) {
            // The descriptor holds only the wrapped resource id; no bitmap is decoded.
            return new BitmapDescriptor(ObjectWrapper.wrap(resourceId));
        }
    }
}
