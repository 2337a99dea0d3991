package co.syvitro.android.wind.f2g.configuration.model;

import co.syvitro.android.wind.common.model.WModel;

/**
 * A tile text with its text colour and background colour ("#RRGGBB").
 */
public class Title extends WModel {

    public String text;
    public String color;
    public String bgColor;

    public String getText() {
        return text;
    }

    public String getColor() {
        return color;
    }

    public String getBgColor() {
        return bgColor;
    }
}
