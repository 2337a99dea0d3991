/*
 * Mutable holder for one treats-list row. Every field has a getter and a setter and none is
 * derived, so whatever code builds the list decides which fields each row type carries.
 */
package co.syvitro.android.wind.f2g.model.local;

import co.syvitro.android.wind.common.model.WModel;
import co.syvitro.android.wind.f2g.model.WINDBundle;

/**
 * One row of the treats list: -5 the notification row, 5 the footer, 0 a treat.
 */
public class TreatView extends WModel {

    /**
     * 0 is also the int default, so a row whose type is never set is taken for a treat.
     */
    private int type;
    private String title;
    private String message;
    private String duration;
    private WINDBundle treat;
    private int iconRes;
    /**
     * Both flags stay false until set.
     */
    private boolean active;
    private boolean eligible;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public WINDBundle getTreat() {
        return treat;
    }

    public void setTreat(WINDBundle treat) {
        this.treat = treat;
    }

    public int getIconRes() {
        return iconRes;
    }

    public void setIconRes(int iconRes) {
        this.iconRes = iconRes;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public boolean isEligible() {
        return eligible;
    }

    public void setEligible(boolean eligible) {
        this.eligible = eligible;
    }
}
