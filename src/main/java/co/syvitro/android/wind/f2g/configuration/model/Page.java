package co.syvitro.android.wind.f2g.configuration.model;

import co.syvitro.android.wind.common.model.WModel;

import java.util.ArrayList;

/**
 * A dashboard page: templateID names the tile layout ("11", "12", "111", "121", "212", "222") and
 * items fill its tiles in row order.
 */
public class Page extends WModel {

    public String templateID;
    public ArrayList<Item> items;

    public String getTemplateID() {
        return templateID;
    }

    public ArrayList<Item> getItems() {
        return items;
    }
}
