/*
 * Holds a user's flames count together with an MSISDN hash, with plain getters and setters. The
 * empty constructor leaves the count at zero and the hash null.
 */
package co.syvitro.android.wind.f2g.model.local;

import co.syvitro.android.wind.common.model.WModel;

/**
 * Model to represent user's Flames.
 */
public class Flames extends WModel {

    private String msisdnHash;
    private int flames;

    public Flames() {

    }

    public String getMsisdnHash() {
        return msisdnHash;
    }

    public void setMsisdnHash(String msisdnHash) {
        this.msisdnHash = msisdnHash;
    }

    public int getFlames() {
        return flames;
    }

    public void setFlames(int flames) {
        this.flames = flames;
    }
}
