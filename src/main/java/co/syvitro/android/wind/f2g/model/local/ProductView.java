/*
 * Holds the rows of the campaigns list and builds them from campaigns.
 * getProductViewsForSiebelCampaigns makes one product row per product, each owning a single detail
 * row, and appends a footer. Only that factory writes the fields, so the class offers getters
 * only; a caller can change rows only through the list that getRows returns.
 */
package co.syvitro.android.wind.f2g.model.local;

import co.syvitro.android.wind.common.model.WModel;
import co.syvitro.android.wind.f2g.model.Product;
import co.syvitro.android.wind.f2g.model.SiebelCampaign;
import co.syvitro.android.wind.f2g.util.helper.DateHelper;

import java.util.ArrayList;
import java.util.Date;

/**
 * One row of the campaigns list. A product row (type 0) carries its product, its campaign, the
 * campaign's expiry as duration and its detail rows (type 1: message and image); type 2 is the
 * VAT footer.
 */
public class ProductView extends WModel {

    public final static int TYPE_PRODUCT = 0;
    public final static int TYPE_ROW = 1;
    public final static int TYPE_FOOTER = 2;

    private int type;
    private String title;
    private String duration;
    private String message;
    private String image;
    private Product product;
    private SiebelCampaign siebelCampaign;
    /**
     * Starts empty so a product row can add to it at once, and other rows return an empty list
     * rather than null.
     */
    private ArrayList<ProductView> rows = new ArrayList<>();
    private boolean disabled;

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getDuration() {
        return duration;
    }

    public String getMessage() {
        return message;
    }

    public String getImage() {
        return image;
    }

    public Product getProduct() {
        return product;
    }

    public SiebelCampaign getSiebelCampaign() {
        return siebelCampaign;
    }

    public ArrayList<ProductView> getRows() {
        return rows;
    }

    public boolean isDisabled() {
        return disabled;
    }

    /**
     * One product row per product of every campaign, in order, then the footer. A product of an
     * expired campaign is shown disabled.
     */
    public static ArrayList<ProductView> getProductViewsForSiebelCampaigns(ArrayList<SiebelCampaign> campaigns) {
        ArrayList<ProductView> views = new ArrayList<>();
        // Null campaigns give an empty list with no footer.
        if (campaigns == null) {
            return views;
        }
        for (SiebelCampaign campaign : campaigns) {
            // A campaign without products adds no rows.
            if (campaign.getProducts() == null) {
                continue;
            }
            // Parsed once per campaign. It is null when the expiry is missing or not in the server
            // format, and products of such a campaign are never disabled.
            Date expiration = DateHelper.parseGenericDate(campaign.getExpirationDate());
            for (Product product : campaign.getProducts()) {
                ProductView view = new ProductView();
                view.type = TYPE_PRODUCT;
                view.title = product.getDescription();
                // The expiry as display text: a missing one gives an empty string, and one in
                // another format is shown as sent.
                view.duration = DateHelper.formatGenericDate(campaign.getExpirationDate());
                view.product = product;
                view.siebelCampaign = campaign;
                // Compared with the time the list is built, so the flag does not change while the
                // list stays on screen.
                view.disabled = expiration != null && expiration.before(new Date());

                ProductView row = new ProductView();
                row.type = TYPE_ROW;
                row.message = product.getDescription();
                row.image = product.getUri();
                view.rows.add(row);

                views.add(view);
            }
        }
        // The footer is added only when at least one product row exists, so campaigns without
        // products give a fully empty list.
        if (!views.isEmpty()) {
            ProductView footer = new ProductView();
            footer.type = TYPE_FOOTER;
            views.add(footer);
        }
        return views;
    }
}
