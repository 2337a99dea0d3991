/*
 * Holds a default message text and a list of RangeMessage entries. Each has a getter and setter
 * pair that stores and returns the same reference.
 */
package co.syvitro.android.wind.f2g.model;

import co.syvitro.android.wind.common.model.WModel;

import java.util.ArrayList;

public class TopupAmountMessages extends WModel {

    private String defaultMesage;
    private ArrayList<RangeMessage> rangeMessages;

    public String getDefaultMesage() {
        return defaultMesage;
    }

    public void setDefaultMesage(String defaultMesage) {
        this.defaultMesage = defaultMesage;
    }

    public ArrayList<RangeMessage> getRangeMessages() {
        return rangeMessages;
    }

    public void setRangeMessages(ArrayList<RangeMessage> rangeMessages) {
        this.rangeMessages = rangeMessages;
    }
}
