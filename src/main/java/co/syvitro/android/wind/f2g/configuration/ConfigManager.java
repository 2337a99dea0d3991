/*
 * Builds the dashboard configuration from YAML and keeps the asset and bundle-group URL maps that
 * other code reads through static getters. getDashboardConfiguration tries the configuration
 * stored for the active user, falls back to a YAML file bundled in the app assets, and then fills
 * the static maps from the chosen config. saveConfiguration stores a newly received configuration
 * and downloads every remote layer image it names. Only after the last download reports back does
 * it post the dashboard event and call the listener. The total field is the countdown shared
 * between fetchConfigImages and the image callbacks.
 */
package co.syvitro.android.wind.f2g.configuration;

import android.content.Context;

import co.syvitro.android.wind.common.WApplication;
import co.syvitro.android.wind.common.model.User;
import co.syvitro.android.wind.f2g.configuration.model.Config;
import co.syvitro.android.wind.f2g.configuration.model.Configuration;
import co.syvitro.android.wind.f2g.configuration.model.DashboardConfig;
import co.syvitro.android.wind.f2g.configuration.model.Item;
import co.syvitro.android.wind.f2g.configuration.model.Layer;
import co.syvitro.android.wind.f2g.configuration.model.Page;
import co.syvitro.android.wind.f2g.configuration.model.Resource;
import co.syvitro.android.wind.f2g.event.DashboardEvent;
import co.syvitro.android.wind.f2g.io.network.ResponseListener;
import co.syvitro.android.wind.f2g.util.helper.ImageProvider;
import co.syvitro.android.wind.f2g.util.helper.UserHelper;
import co.syvitro.support.utils.helper.UtilitiesHelper;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.dataformat.yaml.YAMLFactory;
import com.squareup.picasso.Callback;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class ConfigManager {
    /**
     * Shared by every instance and replaced on each successful parseResources; callers read it
     * through getAssets, which never returns null.
     */
    public static HashMap<String,String> assets;
    public static HashMap<String,String> bundleGroups;
    /**
     * Number of image fetches still outstanding; two fetchConfigImages calls on one instance at
     * the same time share this single counter.
     */
    public int total;
    public final Context context;
    public ObjectMapper mapper;

    public ConfigManager(Context context) {
        this.context = context;

        // Keys with no matching model field are skipped, so extra keys in a file do not make
        // readValue fail.
        mapper = new ObjectMapper(new YAMLFactory());
        mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
    }

    /**
     * Returns null only when neither the stored nor the bundled YAML has an entry for the current
     * language; parseResources then throws inside its own try blocks, so the maps keep their
     * earlier values.
     */
    public DashboardConfig getDashboardConfiguration() {
        Configuration configuration = UserHelper.getConfigurationForUser(context, WApplication.activeUser);
        DashboardConfig dashboardConfig = null;

        // A stored configuration with empty content is treated like no configuration, so the
        // bundled asset is used.
        if (configuration != null && !UtilitiesHelper.isEmpty(configuration.getContent())) {
            dashboardConfig = parseConfig(configuration.getContent());
        }

        if (null == dashboardConfig) {
            dashboardConfig = parseLocalConfig(context);
        }

        parseResources(dashboardConfig);
        return dashboardConfig;
    }

    /**
     * Returns the first root entry whose language matches, or null when the YAML cannot be read or
     * has no match.
     */
    public DashboardConfig parseConfig(String configString) {
        Config config;
        try {
            config = mapper.readValue(configString, Config.class);

            if (config != null && config.getRoot() != null) {
                for (DashboardConfig dashboardConfig : config.getRoot()) {
                    // language is an int, so it is compared as its decimal text; language 2
                    // matches only when WApplication.language is "2".
                    if (("" + dashboardConfig.getLanguage()).equals(WApplication.language)) {
                        return dashboardConfig;
                    }
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    public final DashboardConfig parseLocalConfig(Context context) {
        DashboardConfig dashboardConfig = null;
        Config config = null;
        User activeUser = WApplication.activeUser;
        InputStream yamlInput;

        try {
            // A logged-in user gets config.yml; with no active user config_free.yml is read
            // instead.
            if (activeUser != null) {
                yamlInput = context.getResources().getAssets().open("config.yml");
                config = mapper.readValue(yamlInput, Config.class);
            } else {
                yamlInput = context.getResources().getAssets().open("config_free.yml");
                config = mapper.readValue(yamlInput, Config.class);
            }
        } catch (IOException e) {

        }

        // A missing or unreadable asset leaves config null, and the method then returns null.
        if (config != null && config.getRoot() != null) {
            // the last entry matching the current language wins
            for (DashboardConfig candidate : config.getRoot()) {
                if (("" + candidate.getLanguage()).equals(WApplication.language)) {
                    dashboardConfig = candidate;
                }
            }
        }

        return dashboardConfig;
    }

    /**
     * Only a configuration with content is persisted and has its images fetched; otherwise the
     * listener is called at once and no dashboard event is posted.
     */
    public void saveConfiguration(Configuration configuration, boolean shouldUpdate, ResponseListener responseListener) {
        if (configuration != null && !UtilitiesHelper.isEmpty(configuration.getContent())) {
            UserHelper.addConfiguration(context, configuration);
            fetchConfigImages(configuration, shouldUpdate, responseListener);
        } else {
            notifyConfigurationReady(configuration, shouldUpdate, responseListener);
        }
    }

    /**
     * The event is posted only for a configuration with content, but a non-null listener is always
     * called, even with a null configuration.
     */
    public final void notifyConfigurationReady(Configuration configuration, boolean shouldUpdate, ResponseListener responseListener) {
        if (configuration != null && !UtilitiesHelper.isEmpty(configuration.getContent())) {
            EventBus.getDefault().post(new DashboardEvent(1000, shouldUpdate));
        }
        if (responseListener != null) {
            responseListener.onSuccess(configuration);
        }
    }

    /**
     * Counts the layers that have a remote image and notifies once every fetch has finished. Both
     * success and error count, so one failed image does not block. For example, with 3 layers the
     * third callback triggers notifyConfigurationReady.
     */
    public final void fetchConfigImages(final Configuration configuration, final boolean shouldUpdate, final ResponseListener responseListener) {
        // Content with no entry for the current language skips all downloads and notifies straight
        // away.
        DashboardConfig dashboardConfig = parseConfig(configuration.getContent());
        ArrayList<Layer> layers = new ArrayList<>();
        if (dashboardConfig == null) {
            notifyConfigurationReady(configuration, shouldUpdate, responseListener);
            return;
        }

        // getPages already drops pages whose template id is not allowed, so their images are never
        // fetched.
        for (Page page : dashboardConfig.getPages()) {
            for (Item item : page.getItems()) {
                if (item != null && item.getLayers() != null) {
                    for (Layer layer : item.getLayers()) {
                        if (!UtilitiesHelper.isEmpty(layer.getRemote())) {
                            // Each layer takes the id of the item that holds it before it is
                            // downloaded.
                            layer.setId(item.getId());
                            layers.add(layer);
                        }
                    }
                }
            }
        }

        total = layers.size();
        // With no remote layers no callback will ever fire, so the notification must happen here;
        // the loop below then runs zero times.
        if (total == 0) {
            notifyConfigurationReady(configuration, shouldUpdate, responseListener);
        }

        for (Layer layer : layers) {
            ImageProvider.fetchRemoteDashboardImage(layer.getRemote(),
                    new Callback() {
                        @Override
                        public void onSuccess() {
                            --total;
                            if (total == 0) {
                                notifyConfigurationReady(configuration, shouldUpdate, responseListener);
                            }
                        }

                        @Override
                        public void onError(Exception e) {
                            --total;
                            if (total == 0) {
                                notifyConfigurationReady(configuration, shouldUpdate, responseListener);
                            }
                        }
                    });
        }
    }

    public final void parseResources(DashboardConfig config) {
        try {
            // Each map is built in its own try, so a missing bundle-group list does not stop the
            // assets map from being rebuilt; any exception leaves that map at its previous value.
            bundleGroups = Stream.of(config.getResources().getBundleGroups()).collect(Collectors.toMap(Resource::getId, Resource::getUrl, HashMap::new));
        } catch (Exception exception) {
        }
        try {
            assets = Stream.of(config.getResources().getAssets()).collect(Collectors.toMap(Resource::getId, Resource::getUrl, HashMap::new));
        } catch (Exception exception) {
        }
    }

    public static HashMap<String, String> getAssets() {
        // A null map yields a new empty map that is not stored, so anything put into it is lost.
        return assets == null ? new HashMap<>() : assets;
    }

    public static HashMap<String, String> getBundleGroups() {
        return bundleGroups == null ? new HashMap<>() : bundleGroups;
    }


}
