package co.syvitro.android.wind.f2g.model;

import co.syvitro.android.wind.common.model.WModel;

import java.io.Serializable;

/**
 * The bonus2all offer. type is set by the app ("VOICE" or "DATA") before the offer is shown.
 */
public class Bonus extends WModel implements Serializable {

    private String type;
    private String description;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getDescription() {
        return description;
    }
}
