/*
 * Turns one bundle group and its bundles into a flat, ordered list of display rows, each tagged
 * with an int type and its position in the list. getBundles emits an optional header row, then for
 * each bundle a title row, the detail rows built by getBundleViewForBundle and a price button row,
 * and closes with a footer. A new top-up list leaves out the button rows and the footer. The same
 * class is the row model, so most fields are filled only for certain row types and otherwise stay
 * null, zero or false.
 */
package co.syvitro.android.wind.f2g.model.local;

import android.content.Context;

import co.syvitro.android.wind.common.model.WModel;
import co.syvitro.android.wind.f2g.R;
import co.syvitro.android.wind.f2g.model.BundleGroup;
import co.syvitro.android.wind.f2g.model.WINDBundle;
import co.syvitro.support.utils.helper.UtilitiesHelper;

import java.util.ArrayList;

public class BundleView extends WModel {
    /**
     * Row type tags read back through getType. getBundles assigns the header, title, footer and
     * the three button types, and getBundleViewForBundle assigns the data jump, voice, messaging,
     * internet, unlimited, bonus and 5G types.
     */
    public final static int TYPE_TITLE = -1;
    public final static int TYPE_BUTTON = -2;
    public final static int TYPE_BUTTON_UNLIMITED = -3;
    public final static int TYPE_DURATION = -4;

    public final static int TYPE_NOTIFITCATION = -5;
    public final static int TYPE_BUTTON_F2G = -6;

    public final static int TYPE_BONUS = 1;
    public final static int TYPE_VOICE = 2;
    public final static int TYPE_MESSAGING = 3;
    public final static int TYPE_INTERNET = 4;
    public final static int TYPE_FOOTER = 5;
    public final static int TYPE_HEADER = 6;
    public final static int TYPE_UNLIMITED = 7;
    public final static int TYPE_5G = 8;
    public final static int TYPE_DATA_JUMP = 9;

    private String title;
    private int type;
    private int iconRes;
    private String cost;
    private String duration;
    private String to;
    private String message;
    private WINDBundle bundle;
    /**
     * Set only on button rows, and true when the group is not eligible to activate bundles.
     */
    private boolean disabled;
    private String durationDetails;
    private String subTitle;
    /**
     * Copied from the bundle's matching reflection flag for voice, messaging and internet rows,
     * and left false on every other row.
     */
    private boolean hasReflection;
    private boolean isTopUpBundle;
    private long topUpAmount;
    /**
     * Index of this row in the list returned by getBundles, counting the header when one is
     * present.
     */
    private int position;
    /**
     * Has no setter and is written only inside this class: on voice and messaging rows and on the
     * flash-offer and unlimited button rows. It stays null on all other rows.
     */
    private String info;
    private boolean bankDeepLinking;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getIconRes() {
        return iconRes;
    }

    public void setIconRes(int iconRes) {
        this.iconRes = iconRes;
    }

    @Override
    public String getMessage() {
        return message;
    }

    @Override
    public void setMessage(String message) {
        this.message = message;
    }

    public String getTo() {
        return to;
    }

    public void setTo(String to) {
        this.to = to;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    private ArrayList<BundleView> rows;

    public WINDBundle getBundle() {
        return bundle;
    }

    public void setBundle(WINDBundle bundle) {
        this.bundle = bundle;
    }

    /**
     * Builds the full row list for one group, and each row's position equals its index in the
     * returned list. For example, a group with a description and one bundle that has one voice
     * line and one SMS line, with isNewTopUp false, gives header 0, title 1, voice 2, SMS 3,
     * button 4 and footer 5. With isNewTopUp true it gives only the first four rows. An empty
     * responseData yields just the header, if any, and the footer.
     */
    public static ArrayList<BundleView> getBundles(
            Context context,
            BundleGroup bundleGroup,
            ArrayList<WINDBundle> responseData,
            boolean isNewTopUp,
            boolean isFlashOffer) {
        ArrayList<BundleView> rows = new ArrayList<>();
        int row = 0;
        // The header row appears only when the group description is non-empty, and it takes
        // position 0 when it does.
        if (!UtilitiesHelper.isEmpty(bundleGroup.getDesc())) {
            BundleView bundleView = new BundleView();
            bundleView.setType(BundleView.TYPE_HEADER);
            bundleView.setTitle(bundleGroup.getDesc());
            bundleView.setPosition(row);
            rows.add(bundleView);
            row++;
        }
        for (WINDBundle bundle : responseData) {
            // Writes the group's online id into each incoming bundle, so the caller's bundle
            // objects are changed. Every row that holds this bundle then carries that id too.
            bundle.setOnlineBundleGroupId(bundleGroup.getOnlineBundleGroupId());
            BundleView bundleView = new BundleView();
            bundleView.setBundle(bundle);

            // For a new top-up the title comes from a string resource filled with the bundle's
            // formatted cost, instead of the bundle's own title.
            if (isNewTopUp) {
                bundleView.setTitle(String.format(context.getString(R.string.new_tariff_promo_title), bundle.getFormmattedCost()));
            } else {
                bundleView.setTitle(bundle.getTitle());
            }
            bundleView.setType(TYPE_TITLE);
            bundleView.setPosition(row);
            row++;
            rows.add(bundleView);
            // Detail rows start at the position right after the title. Because the int is passed
            // by value, the counter here is advanced by the size of the returned list rather than
            // by the callee.
            ArrayList<BundleView> bundleViews = getBundleViewForBundle(bundle, row);
            rows.addAll(bundleViews);

            row += bundleViews.size();
            // Button rows, and the footer further down, exist only when the list is not a new
            // top-up.
            if (!isNewTopUp) {
                // Add the price to activate the bundle as a row
                BundleView buttonRow = new BundleView();
                buttonRow.setBundle(bundle);
                buttonRow.setDisabled(!bundleGroup.isEligibleToActivateBundles());
                buttonRow.setCost(bundle.getFormmattedCost());
                buttonRow.setDuration(bundle.getDaysToExpireDescription());
                buttonRow.setTopUpBundle(bundle.isTopUpBundle());
                buttonRow.setTopUpAmount(bundle.getTopUpAmount());
                buttonRow.setBankDeepLinking(bundle.getBankDeepLinking());
                // A flash offer takes precedence over an unlimited-mini bundle. Both of these
                // variants store the formatted cost, through a string resource, in info, while the
                // plain button leaves info null. Boolean.TRUE.equals counts a null unlimited-mini
                // result as false.
                if (isFlashOffer) {
                    buttonRow.info = String.format(context.getString(R.string.flash_offer_bundle_info), buttonRow.getCost());
                    buttonRow.setType(TYPE_BUTTON_F2G);
                } else if (Boolean.TRUE.equals(bundle.isUnlimitedMini())) {
                    buttonRow.info = String.format(context.getString(R.string.unlimited_bundle_info), buttonRow.getCost());
                    buttonRow.setType(TYPE_BUTTON_UNLIMITED);
                } else {

                    buttonRow.setType(BundleView.TYPE_BUTTON);
                }

                // Button rows always get a non-null durationDetails: the trimmed extra info when
                // present, otherwise an empty string.
                String durationDetails = "";
                if (!UtilitiesHelper.isEmpty(bundle.getExtraInfo())) {
                    durationDetails += bundle.getExtraInfo().trim();
                }
                buttonRow.setDurationDetails(durationDetails);
                rows.add(buttonRow);
                // Setting the position after adding the row is harmless because the list holds the
                // same object.
                buttonRow.setPosition(row);
                row++;
            }
        }
        if (!isNewTopUp) {
            BundleView bundleView = new BundleView();
            bundleView.setType(BundleView.TYPE_FOOTER);
            rows.add(bundleView);
            bundleView.setPosition(row);
        }
        return rows;
    }

    /**
     * Builds the detail rows for one bundle in a fixed order: data jump, up to three voice lines,
     * up to two SMS lines, internet, up to two unlimited lines, bonus, then 5G. Any row whose
     * source fields are empty is skipped. Positions start at the given row, so starting at 2 with
     * only a voice line and a bonus gives voice 2 and bonus 3. The list may be empty.
     */
    public static ArrayList<BundleView> getBundleViewForBundle(WINDBundle bundle, int row) {
        ArrayList<BundleView> rows = new ArrayList<>();
        // A data jump row needs both the flag and non-empty text, and it shows the jump notes as
        // its subtitle.
        if (bundle.getHasDataJump() && !UtilitiesHelper.isEmpty(bundle.getDataJumpText())) {
            BundleView bundleView = new BundleView();
            bundleView.setPosition(row);
            row++;
            bundleView.setType(TYPE_DATA_JUMP);
            bundleView.setMessage(bundle.getDataJumpText());
            bundleView.setIconRes(R.drawable.ic_data_jump_bundle);
            bundleView.setSubTitle(bundle.getDataJumpNotes());
            rows.add(bundleView);
        }
        // Each voice row needs both an amount and a destination. Its info joins them with a single
        // space, so amount "A" and destination "B" give "A B".
        if (!UtilitiesHelper.isEmpty(bundle.getMinutesFirst()) && !UtilitiesHelper.isEmpty(bundle.getToFirst())) {
            BundleView bundleView = new BundleView();
            bundleView.setPosition(row);
            row++;
            bundleView.setType(BundleView.TYPE_VOICE);
            bundleView.setMessage(bundle.getMinutesFirst());
            bundleView.setIconRes(R.drawable.ic_minutes);
            bundleView.setTo(bundle.getToFirst());
            bundleView.setHasReflection(bundle.getHasReflectionMinutes());
            bundleView.info = bundle.getMinutesFirst() + " " + bundle.getToFirst();
            rows.add(bundleView);
        }
        if (!UtilitiesHelper.isEmpty(bundle.getMinutesSecond()) && !UtilitiesHelper.isEmpty(bundle.getToSecond())) {
            BundleView bundleView = new BundleView();
            bundleView.setPosition(row);
            row++;
            bundleView.setType(BundleView.TYPE_VOICE);
            bundleView.setMessage(bundle.getMinutesSecond());
            bundleView.setTo(bundle.getToSecond());
            bundleView.setIconRes(R.drawable.ic_minutes);
            bundleView.setHasReflection(bundle.getHasReflectionMinutesSecond());
            bundleView.info = bundle.getMinutesSecond() + " " + bundle.getToSecond();
            rows.add(bundleView);
        }
        if (!UtilitiesHelper.isEmpty(bundle.getMinutesThird()) && !UtilitiesHelper.isEmpty(bundle.getToThird())) {
            BundleView bundleView = new BundleView();
            bundleView.setPosition(row);
            row++;
            bundleView.setType(BundleView.TYPE_VOICE);
            bundleView.setMessage(bundle.getMinutesThird());
            bundleView.setTo(bundle.getToThird());
            bundleView.setIconRes(R.drawable.ic_minutes);
            bundleView.setHasReflection(bundle.getHasReflectionMinutesThird());
            bundleView.info = bundle.getMinutesThird() + " " + bundle.getToThird();
            rows.add(bundleView);
        }
        // Messaging rows use the same rule as voice rows, but their info puts " SMS " between
        // amount and destination, so "A" and "B" give "A SMS B".
        if (!UtilitiesHelper.isEmpty(bundle.getSms()) && !UtilitiesHelper.isEmpty(bundle.getSmsTo())) {
            BundleView bundleView = new BundleView();
            bundleView.setPosition(row);
            row++;
            bundleView.setType(BundleView.TYPE_MESSAGING);
            bundleView.setMessage(bundle.getSms());
            bundleView.setTo(bundle.getSmsTo());
            bundleView.setIconRes(R.drawable.ic_sms);
            bundleView.setHasReflection(bundle.getHasReflectionSms());
            bundleView.info = bundle.getSms() + " SMS " + bundle.getSmsTo();
            rows.add(bundleView);
        }
        if (!UtilitiesHelper.isEmpty(bundle.getSmsSecond()) && !UtilitiesHelper.isEmpty(bundle.getSmsSecondTo())) {
            BundleView bundleView = new BundleView();
            bundleView.setPosition(row);
            row++;
            bundleView.setType(BundleView.TYPE_MESSAGING);
            bundleView.setMessage(bundle.getSmsSecond());
            bundleView.setTo(bundle.getSmsSecondTo());
            bundleView.setIconRes(R.drawable.ic_sms);
            bundleView.setHasReflection(bundle.getHasReflectionSmsSecond());
            bundleView.info = bundle.getSmsSecond() + " SMS " + bundle.getSmsSecondTo();
            rows.add(bundleView);
        }

        // The internet row appears when either the raw megabytes or their description is
        // non-empty, and its message always comes from the formatted megabytes.
        if (!UtilitiesHelper.isEmpty(bundle.getMegaBytes()) ||
                !UtilitiesHelper.isEmpty(bundle.getMegaBytesDescription())) {
            BundleView bundleView = new BundleView();
            bundleView.setPosition(row);
            row++;
            bundleView.setType(BundleView.TYPE_INTERNET);
            bundleView.setMessage(bundle.getFormattedMegaBytes());
            bundleView.setIconRes(R.drawable.ic_mb);
            bundleView.setHasReflection(bundle.getHasReflectionData());
            rows.add(bundleView);
        }

        // The unlimited destination is appended after a space only when present; otherwise the
        // message is the unlimited text alone.
        if (!UtilitiesHelper.isEmpty(bundle.getUnlimitedFirst())) {
            BundleView bundleView = new BundleView();
            bundleView.setPosition(row);
            row++;
            bundleView.setType(BundleView.TYPE_UNLIMITED);
            String message = bundle.getUnlimitedFirst();
            if (!UtilitiesHelper.isEmpty(bundle.getUnlimitedFirstTo())) {
                message += " " + bundle.getUnlimitedFirstTo();
            }
            bundleView.setMessage(message);
            bundleView.setIconRes(R.drawable.ic_unlimited_bundle);
            rows.add(bundleView);
        }

        if (!UtilitiesHelper.isEmpty(bundle.getUnlimitedSecond())) {
            BundleView bundleView = new BundleView();
            bundleView.setPosition(row);
            row++;
            bundleView.setType(BundleView.TYPE_UNLIMITED);
            String message = bundle.getUnlimitedSecond();
            if (!UtilitiesHelper.isEmpty(bundle.getUnlimitedSecondTo())) {
                message += " " + bundle.getUnlimitedSecondTo();
            }
            bundleView.setMessage(message);
            bundleView.setIconRes(R.drawable.ic_unlimited_bundle);
            rows.add(bundleView);
        }

        // The bonus subtitle stays null when there is no bonus duration description.
        if (!UtilitiesHelper.isEmpty(bundle.getBonus())) {
            BundleView bundleView = new BundleView();
            bundleView.setPosition(row);
            row++;
            bundleView.setType(BundleView.TYPE_BONUS);
            bundleView.setMessage(bundle.getBonus());
            if (!UtilitiesHelper.isEmpty(bundle.getBonusDurationDescription())) {
                bundleView.setSubTitle(bundle.getBonusDurationDescription());
            }
            bundleView.setIconRes(R.drawable.ic_bonus);
            rows.add(bundleView);
        }
        // The 5G row uses the 5G URL as its subtitle when one is present.
        if (!UtilitiesHelper.isEmpty(bundle.getDescription5G())) {
            BundleView bundleView = new BundleView();
            bundleView.setPosition(row);
            bundleView.setType(BundleView.TYPE_5G);
            bundleView.setMessage(bundle.getDescription5G());
            if (!UtilitiesHelper.isEmpty(bundle.getUrl5G())) {
                bundleView.setSubTitle(bundle.getUrl5G());
            }
            bundleView.setIconRes(R.drawable.ic_5g);
            rows.add(bundleView);
        }
        return rows;
    }

    public String getCost() {
        return cost;
    }

    public void setCost(String cost) {
        this.cost = cost;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public ArrayList<BundleView> getRows() {
        return rows;
    }

    public void setRows(ArrayList<BundleView> rows) {
        this.rows = rows;
    }

    public boolean isDisabled() {
        return disabled;
    }

    public void setDisabled(boolean disabled) {
        this.disabled = disabled;
    }

    public String getDurationDetails() {
        return durationDetails;
    }

    public void setDurationDetails(String durationDetails) {
        this.durationDetails = durationDetails;
    }

    public void setHasReflection(boolean hasReflection) {
        this.hasReflection = hasReflection;
    }

    public boolean hasReflection() {
        return hasReflection;
    }

    public boolean isTopUpBundle() {
        return isTopUpBundle;
    }

    public void setTopUpBundle(boolean topUpBundle) {
        isTopUpBundle = topUpBundle;
    }

    public long getTopUpAmount() {
        return topUpAmount;
    }

    public void setTopUpAmount(long topUpAmount) {
        this.topUpAmount = topUpAmount;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getInfo() {
        return info;
    }

    public boolean isBankDeepLinking() {
        return bankDeepLinking;
    }

    public void setBankDeepLinking(boolean bankDeepLinking) {
        this.bankDeepLinking = bankDeepLinking;
    }
}
