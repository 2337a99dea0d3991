/*
 * Groups a user's status with a username, a widget id, sell and strategy information, and a list
 * of speed tests. Every member is a plain getter and setter over the stored value, with nothing
 * derived or checked.
 */
package co.syvitro.android.wind.f2g.model;

import co.syvitro.android.wind.common.model.SpeedTest;
import co.syvitro.android.wind.common.model.WModel;

import java.util.ArrayList;

public class UserStatus extends WModel {

    private Status status;

    private String username;
    /**
     * An int that stays 0 until setWidgetId is called; WError uses -1 as the default for its field
     * of the same name.
     */
    private int widgetId;
    private SellInfo sellInfo;
    private StrategyInfo strategyInfo;
    /**
     * Stored and returned as the same list, not a copy.
     */
    private ArrayList<SpeedTest> speedTests;

    public Status getStatus() {
        return status;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    public String getUsername() {
        return username;
    }

    public int getWidgetId() {
        return widgetId;
    }

    public void setWidgetId(int widgetId) {
        this.widgetId = widgetId;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public SellInfo getSellInfo() {
        return sellInfo;
    }

    public void setSellInfo(SellInfo sellInfo) {
        this.sellInfo = sellInfo;
    }

    public StrategyInfo getStrategyInfo() {
        return strategyInfo;
    }

    public void setStrategyInfo(StrategyInfo strategyInfo) {
        this.strategyInfo = strategyInfo;
    }

    public ArrayList<SpeedTest> getSpeedTests() {
        return speedTests;
    }

    public void setSpeedTests(ArrayList<SpeedTest> speedTests) {
        this.speedTests = speedTests;
    }
}
