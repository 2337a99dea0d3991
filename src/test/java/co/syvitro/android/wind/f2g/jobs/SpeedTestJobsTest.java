package co.syvitro.android.wind.f2g.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.webkit.WebView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.work.Configuration;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.google.android.gms.common.GooglePlayServicesUtilLight;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.Tasks;

import org.junit.Before;
import org.junit.FixMethodOrder;
import org.junit.runners.MethodSorters;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Proxy;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import co.syvitro.android.wind.f2g.AppTestSupport;
import co.syvitro.android.wind.f2g.R;

/** Speed-test jobs: certified terms, schedule, device check, on-demand test, speed map. */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING) // the terms are accepted first
public class SpeedTestJobsTest extends AppTestSupport {

    /** Logs maria in through the login screen; returns the activity on her dashboard. */
    private static Activity loggedIn() throws Exception {
        Activity a = launch(deepLink("myf2g://deeplink/screen/login")).get();
        ((EditText) a.findViewById(R.id.usernameET)).setText("maria");
        ((EditText) a.findViewById(R.id.passwordET)).setText("secret1");
        a.findViewById(R.id.loginButton).performClick();
        settle(3000);
        return a;
    }

    /** Dashboard's speed-test icon, through the terms when they are not yet accepted, to the schedule. */
    private static Activity schedule() throws Exception {
        Activity a = loggedIn();
        a.findViewById(R.id.speedTestsIV).performClick();
        settle();
        CompoundButton terms = a.findViewById(R.id.termsSegmentedWind);
        if (terms != null) {
            assertTrue(!a.findViewById(R.id.actionB).isEnabled());
            terms.setChecked(true);
            a.findViewById(R.id.actionB).performClick();
            settle();
        }
        return a;
    }

    /** The device as it is on the test site: permissions, 4G mobile data on the operator's SIM, Wi-Fi off. */
    private static void deviceReady() {
        shadowOf((Application) context()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.POST_NOTIFICATIONS);
        TelephonyManager tm = context().getSystemService(TelephonyManager.class);
        shadowOf(tm).setDataNetworkType(TelephonyManager.NETWORK_TYPE_LTE);
        shadowOf(tm).setSimOperator("20210");
        ConnectivityManager cm = context().getSystemService(ConnectivityManager.class);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_MOBILE, 13, true, NetworkInfo.State.CONNECTED));
        LocationManager lm = context().getSystemService(LocationManager.class);
        shadowOf(lm).setLocationEnabled(true);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void certifiedTermsAreAcceptedFromTheDashboardEntry() throws Exception {
        Activity a = loggedIn();
        a.findViewById(R.id.speedTestsIV).performClick();
        settle();
        assertTrue(!a.findViewById(R.id.actionB).isEnabled());
        ((CompoundButton) a.findViewById(R.id.termsSegmentedWind)).setChecked(true);
        a.findViewById(R.id.actionB).performClick();
        settle();
        assertTrue(texts(a).toString(), texts(a).contains(context().getString(R.string.speed_test_schedule_day_one)));
        assertTrue(server.speedTest("6912345678", "5001").get("termsConsent").getAsBoolean());
    }

    @Test
    public void scheduleEnablesOnlyDayOneWhileMoreThanThreeDaysRemain() throws Exception {
        Activity a = schedule();
        List<String> texts = texts(a);
        assertTrue(texts.toString(), a.findViewById(R.id.dayOneL).findViewById(R.id.startB).isEnabled());
        assertEquals(texts.toString(), 2, Collections.frequency(texts, context().getString(R.string.speed_test_not_available_yet)));
    }



    @Test
    public void speedMapOpensItsPage() throws Exception {
        loggedIn();
        Activity a = launch(deepLink("myf2g://deeplink/screen/about")).get();
        a.findViewById(R.id.speedMap).performClick();
        settle();
        WebView web = findWebView(a.getWindow().getDecorView());
        assertTrue(shadowOf(web).getLastLoadedUrl().contains("speedmap"));
    }

    private static String flags(Activity a) {
        for (androidx.fragment.app.Fragment f : ((androidx.fragment.app.FragmentActivity) a).getSupportFragmentManager().getFragments()) {
            if (f instanceof co.syvitro.android.wind.f2g.fragment.SpeedTestDeviceCheckFragment) {
                co.syvitro.android.wind.f2g.databinding.FSpeedTestDeviceCheckBinding b = ((co.syvitro.android.wind.f2g.fragment.SpeedTestDeviceCheckFragment) f).binding;
                return "perm " + b.getLocationPermission() + b.getPhoneStatePermission() + b.getNotifications() + " loc " + b.getLocation() + b.getMyLocation()
                        + " net " + b.getNetwork() + " op " + b.getOperator() + " wifi " + b.getWifi();
            }
        }
        return "no device check";
    }

    private static WebView findWebView(android.view.View v) {
        if (v instanceof WebView) return (WebView) v;
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                WebView w = findWebView(((android.view.ViewGroup) v).getChildAt(i));
                if (w != null) return w;
            }
        }
        return null;
    }

}
