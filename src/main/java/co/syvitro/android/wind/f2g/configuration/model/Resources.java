/*
 * Holds the asset and bundle-group Resource lists of a dashboard config, which
 * ConfigManager.parseResources turns into id-to-url maps. The getters return the stored lists as
 * they are, possibly null.
 */
package co.syvitro.android.wind.f2g.configuration.model;

import co.syvitro.android.wind.common.model.WModel;

import java.util.ArrayList;

public class Resources extends WModel {

    public ArrayList<Resource> assets;
    public ArrayList<Resource> bundle_groups;

    public ArrayList<Resource> getAssets() {
        return assets;
    }

    public void setAssets(ArrayList<Resource> assets) {
        this.assets = assets;
    }

    public ArrayList<Resource> getBundleGroups() {
        return bundle_groups;
    }

    public void setBundleGroups(ArrayList<Resource> bundleGroups) {
        this.bundle_groups = bundleGroups;
    }
}
