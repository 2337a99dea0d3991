/*
 * Serializable holder for one balance status entry. It pairs an int type with whichever payload a
 * constructor fills: a profile string, a list of balance destinations or a wallet balance
 * analysis. Each constructor that takes arguments sets only its payload and the type, leaving the
 * other references null. Bundles can be attached only through setBundles, and profile and
 * detailItems have no setters, so they can be set only at construction.
 */
package co.syvitro.android.wind.f2g.model.local;

import co.syvitro.android.wind.f2g.model.ActiveBundle;
import co.syvitro.android.wind.f2g.model.BalanceDestination;
import co.syvitro.android.wind.f2g.model.WalletBalanceAnalysis;

import java.io.Serializable;
import java.util.ArrayList;

public class StatusBalance implements Serializable {
    private ArrayList<ActiveBundle> bundles;
    private ArrayList<BalanceDestination> detailItems;
    private int type;
    private String profile;
    private WalletBalanceAnalysis flamesAnalysis;

    /**
     * Leaves the type at zero and every reference null.
     */
    public StatusBalance() {

    }

    public StatusBalance(String profile, int type) {
        this.profile = profile;
        this.type = type;
    }

    /**
     * Stores the given list reference as the detail items, together with the type.
     */
    public StatusBalance(ArrayList<BalanceDestination> detailItems, int type) {
        this.detailItems = detailItems;
        this.type = type;
    }

    public StatusBalance(WalletBalanceAnalysis flamesAnalysis, int type) {
        this.flamesAnalysis = flamesAnalysis;
        this.type = type;
    }

    public ArrayList<ActiveBundle> getBundles() {
        return bundles;
    }

    public void setBundles(ArrayList<ActiveBundle> bundles) {
        this.bundles = bundles;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getProfile() {
        return profile;
    }

    public WalletBalanceAnalysis getFlamesAnalysis() {
        return flamesAnalysis;
    }

    public void setFlamesAnalysis(WalletBalanceAnalysis flamesAnalysis) {
        this.flamesAnalysis = flamesAnalysis;
    }

    public ArrayList<BalanceDestination> getDetailItems() {
        return detailItems;
    }
}
