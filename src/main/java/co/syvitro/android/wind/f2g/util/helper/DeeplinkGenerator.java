/*
 * Builds in-app deep-link URIs for a bundle's details screen.
 */
package co.syvitro.android.wind.f2g.util.helper;

import android.net.Uri;

import co.syvitro.android.wind.f2g.model.WINDBundle;
import co.syvitro.android.wind.f2g.navigation.NavigationManager;

public class DeeplinkGenerator {

    /**
     * Adds the bundle's online id and extra=bundle to the details path, and adds activate=true
     * only when requested. Without that flag, no activate parameter appears.
     */
    public static String BUNLDE(WINDBundle bundle, boolean activate) {
        Uri.Builder builder = NavigationManager.getUri("screen/bundles/details")
                .appendQueryParameter("id", bundle.getOnlineBundleId())
                .appendQueryParameter("extra", "bundle");
        if (activate) builder.appendQueryParameter("activate", "true");
        return builder.build().toString();
    }

}
