package co.syvitro.android.wind.f2g.configuration.model;

import co.syvitro.android.wind.common.model.WModel;

import java.util.ArrayList;

/**
 * A dashboard tile. type "Status" makes the status tile; target is the deep link a tap opens, with
 * text passed along; background is a colour; the image is an icon or else parallax layers.
 */
public class Item extends WModel {

    public String id;
    public String type;
    public String target;
    public String text;
    public String analytics;
    public String background;
    public Title supertitle;
    public Title title;
    public Title subtitle;
    public Icon icon;
    public ArrayList<Layer> layers;

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getTarget() {
        return target;
    }

    public String getText() {
        return text;
    }

    public String getAnalytics() {
        return analytics;
    }

    public String getBackground() {
        return background;
    }

    public Title getSupertitle() {
        return supertitle;
    }

    public Title getTitle() {
        return title;
    }

    public Title getSubtitle() {
        return subtitle;
    }

    public Icon getIcon() {
        return icon;
    }

    public ArrayList<Layer> getLayers() {
        return layers;
    }
}
