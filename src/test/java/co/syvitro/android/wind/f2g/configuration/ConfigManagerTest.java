/*
 * A plain JUnit test, with no Robolectric runner, of how ConfigManager reads the dashboard YAML.
 * Of the entries under root, it picks the one whose language matches WApplication.language, skips
 * an unknown key, drops a page whose template cannot be shown, and maps the nested title, icon and
 * layer objects into the models. It then checks that parseResources puts the assets and bundle
 * groups into static lookups, and that a language with no entry gives null.
 */
package co.syvitro.android.wind.f2g.configuration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import co.syvitro.android.wind.common.WApplication;
import co.syvitro.android.wind.f2g.configuration.model.DashboardConfig;
import co.syvitro.android.wind.f2g.configuration.model.Item;
import co.syvitro.android.wind.f2g.configuration.model.Layer;
import co.syvitro.android.wind.f2g.configuration.model.Page;

import org.junit.Test;

public class ConfigManagerTest {

    /**
     * Two entries: language 1 with no pages, and language 2 with an unknown key, resources and two
     * pages, templates '99' and '11'. The language is an unquoted number, while version and ids
     * are quoted strings.
     */
    private static final String YAML = String.join("\n",
            "root:",
            "  - version: '1'",
            "    language: 1",
            "    pages: []",
            "  - version: '1'",
            "    language: 2",
            "    layoutType: pages",
            "    unknownKey: ignored",
            "    resources:",
            "      assets:",
            "        - id: scratch_n_win",
            "          url: http://img.example/sw.png",
            "      bundle_groups:",
            "        - id: '3'",
            "          url: http://img.example/g3.png",
            "    pages:",
            "      - templateID: '99'",
            "        items: []",
            "      - templateID: '11'",
            "        items:",
            "          - id: status",
            "            type: Status",
            "            target: myf2g://deeplink/screen/status",
            "          - id: bundles",
            "            type: Tile",
            "            target: myf2g://deeplink/screen/bundles",
            "            analytics: Dashboard_Bundles",
            "            background: '#00AEEF'",
            "            title: {text: Bundles, color: '#FFFFFF', bgColor: '#000000'}",
            "            icon: {local: ic_bundles, color: '#FFFFFF', alignment: {x: Right, y: Bottom}}",
            "            layers:",
            "              - {local: img_layer_0, axis: horizontal, reverse: true, parallaxSpeed: 2}",
            "              - {remote: http://img.example/l1.png}");

    @Test
    public void parsesTheEntryOfTheAppLanguageIntoTheModels() {
        // parseConfig chooses the entry by this static field, so it is set before parsing; it
        // stays set for later code in the same JVM.
        WApplication.language = "2";
        // Built with null: this test exercises only parsing.
        ConfigManager configManager = new ConfigManager(null);

        DashboardConfig config = configManager.parseConfig(YAML);
        assertEquals(2, config.getLanguage());
        // The page with a template the dashboard cannot show is dropped.
        assertEquals(1, config.getPages().size());
        Page page = config.getPages().get(0);
        assertEquals("11", page.getTemplateID());

        assertEquals("Status", page.getItems().get(0).getType());
        Item tile = page.getItems().get(1);
        assertEquals("myf2g://deeplink/screen/bundles", tile.getTarget());
        assertEquals("Dashboard_Bundles", tile.getAnalytics());
        assertEquals("#00AEEF", tile.getBackground());
        assertEquals("Bundles", tile.getTitle().getText());
        assertEquals("#000000", tile.getTitle().getBgColor());
        assertNull(tile.getSubtitle());
        assertEquals("Right", tile.getIcon().getAlignment().getX());
        assertEquals("Bottom", tile.getIcon().getAlignment().getY());
        Layer layer = tile.getLayers().get(0);
        assertEquals("horizontal", layer.getAxis());
        assertTrue(layer.isReverse());
        assertEquals(Integer.valueOf(2), layer.getParallaxSpeed());
        // The second layer gives only a remote URL, so its parallax speed stays null rather than
        // 0.
        assertNull(tile.getLayers().get(1).getParallaxSpeed());
        assertEquals("http://img.example/l1.png", tile.getLayers().get(1).getRemote());

        // The id-to-URL pairs go into static maps read through ConfigManager's static getters, not
        // into this instance.
        configManager.parseResources(config);
        assertEquals("http://img.example/sw.png", ConfigManager.getAssets().get("scratch_n_win"));
        assertEquals("http://img.example/g3.png", ConfigManager.getBundleGroups().get("3"));

        // No entry for the app language: the caller falls back to the bundled asset.
        WApplication.language = "3";
        // Language "3" has no entry under root, so parsing returns null.
        assertNull(configManager.parseConfig(YAML));
    }
}
