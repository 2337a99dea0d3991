/*
 * Model for one language's dashboard, read from YAML by ConfigManager. Its page getter returns
 * only pages whose template id is in a fixed allowed set, so every caller, including image
 * prefetching, sees the filtered list.
 */
package co.syvitro.android.wind.f2g.configuration.model;

import co.syvitro.android.wind.common.model.WModel;

import java.util.ArrayList;
import java.util.Arrays;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class DashboardConfig extends WModel {

    private static final ArrayList<String> ALLOWED = new ArrayList<>(Arrays.asList("11", "12", "111", "121", "212", "222"));
    public String version;
    public int language;
    public String layoutType;
    public Resources resources;
    public ArrayList<Page> pages;

    public ArrayList<Page> getPages() {
        ArrayList<Page> filtered = new ArrayList<>();
        // Null pages give an empty list rather than null.
        if (pages == null) {
            return filtered;
        }

        for (Page page : pages) {
            if (ALLOWED.contains(page.getTemplateID())) {
                filtered.add(page);
            }
        }
        return filtered;
    }
}
