/*
 * Robolectric tests of the stores screen, reached through open("stores"), on two kinds of device.
 * The first test runs with Play services maps: it reads the shadow map's markers, taps them, and
 * checks the store panel, the camera, and the dial and directions intents. The second test
 * installs package records so that Play services shows as disabled and a Huawei ID package is
 * present. It sets a location fix with at() and checks the HMS fragment, its map and its intents.
 * The helpers at(), fragment() and text() are static and package-visible.
 */
package co.syvitro.android.wind.f2g.jobs;

import static co.syvitro.android.wind.f2g.jobs.ServicesJobsTest.started;
import static co.syvitro.android.wind.f2g.jobs.SettingsJobsTest.open;
import static co.syvitro.android.wind.f2g.jobs.SettingsJobsTest.press;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.Marker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;

import java.util.List;

import co.syvitro.android.wind.f2g.AppTestSupport;
import co.syvitro.android.wind.f2g.PlayServicesDevice;
import co.syvitro.android.wind.f2g.R;
import co.syvitro.android.wind.f2g.fragment.StoresFragment;
import co.syvitro.android.wind.f2g.fragment.StoresHMSFragment;
import com.huawei.hms.maps.HuaweiMap;

/** Stores near the device: Play services maps and location, and the HMS branch. */
@RunWith(RobolectricTestRunner.class)
public class StoresJobsTest extends AppTestSupport {

    /** The device's location fix. */
    static void at(double latitude, double longitude) {
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(latitude);
        here.setLongitude(longitude);
        here.setTime(System.currentTimeMillis());
        // Robolectric's shadow LocationManager hands this fix to any registered listeners and
        // keeps it as the last known location for its provider.
        shadowOf(context().getSystemService(LocationManager.class)).simulateLocation(here);
    }

    static <T extends Fragment> T fragment(Activity activity, Class<T> type) {
        // Only fragments added directly to the activity's support manager are searched, not child
        // fragments. The cast fails if the activity is not a FragmentActivity.
        for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            // Returns the first fragment of the type, including a subclass.
            if (type.isInstance(f)) return type.cast(f);
        }
        // A missing fragment fails the test, so calling fragment() works as an assertion.
        throw new AssertionError("no " + type.getSimpleName());
    }

    static String text(Activity activity, int id) {
        // Fails with a cast or null error if the id is missing from the layout or is not a
        // TextView.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void storesNearTheDeviceWithDistancesCallAndDirections() throws Exception {
        // Only fine location is granted, and at() is never called, so this test depends on no
        // simulated fix.
        shadowOf((Application) context()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Activity activity = open("stores");
        GoogleMap googleMap = fragment(activity, StoresFragment.class).getGoogleMap();
        // The GoogleMap's shadow is the test model, which gives access to the markers and lets the
        // test simulate marker taps.
        PlayServicesDevice.MapModel map = Shadow.extract(googleMap);
        List<Marker> markers = map.getMarkers();
        assertEquals(3, markers.size());
        assertEquals("Ermou 25, Athens", markers.get(0).getSnippet());
        assertEquals(37.9755, googleMap.getCameraPosition().target.latitude, 1e-9);
        // Tapping the second marker fills the panel for that store. Its distance is shown in
        // kilometres, while the nearer first store below is shown in metres.
        map.clickMarker(markers.get(1));
        assertEquals("Kifisias 100, Marousi", text(activity, R.id.addressTV));
        assertEquals("10.2" + activity.getString(R.string.km), text(activity, R.id.distanceTV));
        map.clickMarker(markers.get(0));
        // Lets the camera move that follows the tap finish before its position is read.
        settle();
        CameraPosition camera = googleMap.getCameraPosition();
        assertEquals(37.976, camera.target.latitude, 1e-3);
        // Three decimals match the coordinates used in the directions URL below.
        assertEquals(23.731, camera.target.longitude, 1e-3);
        assertEquals("Ermou 25, Athens", text(activity, R.id.addressTV));
        assertEquals("338" + activity.getString(R.string.meter), text(activity, R.id.distanceTV));
        View panel = (View) activity.findViewById(R.id.addressTV).getParent(); // the store's panel, shown at the bottom, over the map
        // The panel's bottom equals its parent's height, so the panel sits at the bottom edge over
        // the map.
        assertEquals(((View) panel.getParent()).getHeight(), panel.getBottom());
        press(activity, R.id.callB);
        Intent call = started(activity);
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        assertEquals("tel:2103200000", call.getDataString());
        press(activity, R.id.directionsB);
        // With Play services the directions are a maps URL whose destination is the store's
        // coordinates.
        assertEquals("http://maps.google.com/maps?daddr=37.976,23.731", started(activity).getDataString());
    }

    @Test
    public void storesOnAnHmsDevice() throws Exception {
        PackageInfo gms = new PackageInfo(), hms = new PackageInfo();
        gms.packageName = "com.google.android.gms";
        gms.applicationInfo = new ApplicationInfo();
        // A Play services package that is installed but disabled.
        gms.applicationInfo.enabled = false;
        // The HMS package record carries only a name.
        hms.packageName = "com.huawei.hwid";
        shadowOf(context().getPackageManager()).installPackage(gms);
        shadowOf(context().getPackageManager()).installPackage(hms);
        shadowOf((Application) context()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.INTERNET);
        // The fix is set before the screen opens, so a location is already available when the
        // screen starts.
        at(40.6300, 22.9400);
        Activity activity = open("stores");
        // Used only for its check: it throws unless the HMS fragment was chosen.
        fragment(activity, StoresHMSFragment.class);
        // A one-element array, so the callback lambda can store the map it receives.
        HuaweiMap[] map = new HuaweiMap[1];
        ((com.huawei.hms.maps.MapView) activity.findViewById(R.id.mapV)).getMapAsync(m -> map[0] = m);
        // Runs pending work so the map callback has run and the markers exist before map[0] is
        // read.
        settle(100);
        assertEquals("Tsimiski 40, Thessaloniki", map[0].getMarkers().get(0).getSnippet());
        map[0].clickMarker(map[0].getMarkers().get(0));
        // The panel's address adds the postal code, which the marker's snippet lacks.
        assertEquals("Tsimiski 40, 54623, Thessaloniki", text(activity, R.id.addressTV));
        assertEquals("337" + activity.getString(R.string.meter), text(activity, R.id.distanceTV));
        press(activity, R.id.callB);
        assertEquals("tel:2310200000", started(activity).getDataString());
        press(activity, R.id.directionsB);
        // On HMS the directions are a geo: URI, not a maps URL.
        assertEquals("geo:40.632,22.943", started(activity).getDataString());
    }
}
