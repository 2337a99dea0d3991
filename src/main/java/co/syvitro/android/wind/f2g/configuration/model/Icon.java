package co.syvitro.android.wind.f2g.configuration.model;

import co.syvitro.android.wind.common.model.WModel;

import java.io.Serializable;

/**
 * A tile icon: a remote URL or else a local drawable name, tinted with color and placed by
 * alignment.
 */
public class Icon extends WModel {

    public String color;
    public String remote;
    public String local;
    public Alignment alignment;

    public String getColor() {
        return color;
    }

    public String getRemote() {
        return remote;
    }

    public String getLocal() {
        return local;
    }

    public Alignment getAlignment() {
        return alignment;
    }

    /**
     * x is "Left", "Center" or "Right"; y is "Top", "Center" or "Bottom".
     */
    public static class Alignment implements Serializable {

        public String x;
        public String y;

        public String getX() {
            return x;
        }

        public String getY() {
            return y;
        }
    }
}
