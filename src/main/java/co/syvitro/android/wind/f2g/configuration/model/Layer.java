package co.syvitro.android.wind.f2g.configuration.model;

import co.syvitro.android.wind.common.model.WModel;

/**
 * One parallax image of a tile: a remote URL or else a local drawable name. axis is "horizontal",
 * "vertical" or "both"; reverse turns the movement round; parallaxSpeed 0 holds it still. index is
 * the layer's place in its tile and id the tile's item id, both set by the app.
 */
public class Layer extends WModel {

    public String id;
    public int index;
    public String remote;
    public String local;
    public String axis;
    public boolean reverse;
    public Integer parallaxSpeed;

    public void setId(String id) {
        this.id = id;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getRemote() {
        return remote;
    }

    public String getLocal() {
        return local;
    }

    public String getAxis() {
        return axis;
    }

    public boolean isReverse() {
        return reverse;
    }

    public Integer getParallaxSpeed() {
        return parallaxSpeed;
    }
}
