/*
 * Turns a failure into what an error screen shows: a title, an image resource, a message and a
 * type code. The two-argument constructor stores the throwable and then classifies it in setType,
 * which reads the stored throwable and so must run after it is set. getMessage later picks the
 * text from the flags and the message set during that step. The no-argument constructor skips
 * classification, so title stays null and type stays 0 until setters are used.
 */
package co.syvitro.android.wind.f2g.model;

import android.content.Context;

import co.syvitro.android.wind.f2g.R;
import co.syvitro.android.wind.f2g.util.DashboardConfigurationException;
import co.syvitro.android.wind.f2g.util.NoDataException;
import co.syvitro.support.utils.helper.UtilitiesHelper;

import com.fasterxml.jackson.annotation.JsonIgnore;

import java.io.Serializable;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.json.JSONObject;

import retrofit2.HttpException;

public class WError implements Serializable {

    /**
     * Type codes set by setType. A throwable that matches none of its branches leaves type at 0,
     * which is not one of these constants.
     */
    public static final int TYPE_NETWORK = 1;

    public static final int TYPE_EMPTY = 5;

    public static final int TYPE_CONFIGURATION = 6;

    public static final int TYPE_HTTP = 7;

    /**
     * Public and initially empty. setType fills it from an HTTP error body, and getMessage returns
     * it only when it is non-empty and neither flag is set.
     */
    public String message = "";

    private String code = "";

    private String username;

    private int widgetId = -1;

    private int type;

    private int noDataType;

    /**
     * Defaults to ic_empty_error, and setType also resets it to that value before classifying.
     */
    private int imageResId = R.drawable.ic_empty_error;

    private String title;

    private boolean isNetwork = false;

    private boolean isNoData = false;

    private Throwable throwable;

    public WError() {
    }

    @JsonIgnore
    public WError(Context context, Throwable throwable) {
        this.throwable = throwable;
        setType(context);
    }

    @JsonIgnore
    private void setType(Context context) {

        imageResId = R.drawable.ic_empty_error;

        // The generic title is the default; only network errors and some no-data kinds replace it.
        title = context.getString(R.string.error_generic_title);

        if (throwable instanceof HttpException) {

            title = context.getString(R.string.error_generic_title);

            retrofit2.Response response = ((HttpException) throwable).response();

            // A missing response or body leaves message empty, so getMessage falls back to the
            // generic text.
            if (response != null && response.errorBody() != null) {

                try {
                    // Reading errorBody().string() consumes the OkHttp body. A body that is not
                    // JSON, or that lacks errorMessage, throws an exception that is swallowed
                    // here, leaving message as it was.
                    JSONObject jError = new JSONObject(response.errorBody().string());
                    message = jError.getString("errorMessage");
                } catch (Exception ignore) {
                }
            }

            type = TYPE_HTTP;
            imageResId = R.drawable.ic_empty_error;
        } else {

            // instanceof also matches subclasses of these two classes. Any other IOException, such
            // as a refused connection, falls through with type 0 and the generic title.
            if (throwable instanceof UnknownHostException || throwable instanceof SocketTimeoutException) {

                isNetwork = true;
                title = context.getString(R.string.error_no_connection_title);
                type = TYPE_NETWORK;
                imageResId = R.drawable.ic_empty_nointernet;
            } else if (throwable instanceof DashboardConfigurationException) {

                type = TYPE_CONFIGURATION;
            } else if (throwable instanceof NoDataException) {

                isNoData = true;
                type = TYPE_EMPTY;

                // Kinds not listed in the switch keep the generic title and the ic_empty_error
                // image, while type is still TYPE_EMPTY.
                noDataType = ((NoDataException) throwable).getType();
                switch (noDataType) {

                    case NoDataException.TYPE_EMPTY_FAVORITES:
                        title = context.getString(R.string.empty_favourite_bundles_title);
                        imageResId = R.drawable.ic_empty_nofavorites;
                        break;
                    case NoDataException.TYPE_EMPTY_OFFERS:
                        title = context.getString(R.string.empty_offers_title);
                        imageResId = R.drawable.ic_empty_offers;
                        break;
                    case NoDataException.TYPE_EMPTY_INBOX:
                        title = context.getString(R.string.empty_inbox_title);
                        imageResId = R.drawable.ic_empty_inbox;
                        break;
                    case NoDataException.TYPE_NO_LUCKY_DAY:
                        title = context.getString(R.string.empty_luckyday_title);
                        imageResId = R.drawable.ic_empty_error;
                        break;
                    case NoDataException.TYPE_EMPTY_BACK2U_TRASNACTIONS:
                        title = context.getString(R.string.empty_back2u_transactions_title);
                        imageResId = R.drawable.ic_empty_balance;
                        break;

                    case NoDataException.TYPE_EMPTY_GIGA_BUTTON_BUNDLES:

                        title = context.getString(R.string.countdown_empty_error_title);
                        imageResId = R.drawable.ic_thebutton_empty;
                        break;

                    case NoDataException.TYPE_EMPTY_SCRATCH_N_WIN:
                        title = context.getString(R.string.empty_scratch_n_win_title);
                        imageResId = R.drawable.ic_empty_error;
                        break;
                    case NoDataException.TYPE_APP_UPDATE:
                        // keeps the generic title, only the image changes
                        imageResId = R.drawable.ic_empty_update;
                        break;

                    case NoDataException.TYPE_EMPTY_MORE_BUNDLES:

                        title = context.getString(R.string.countdown_empty_error_title_more_bundles);
                        imageResId = R.drawable.ic_more_empty;
                        break;
                }
            }
        }
    }

    @JsonIgnore
    public String getMessage(Context context) {

        // Checks run in a fixed priority: the network flag, then the no-data flag, then a
        // non-empty stored message, then the generic string. For example, an HTTP error whose body
        // gave errorMessage "Limit reached" returns that text, while one with an unreadable body
        // returns error_generic_message.
        if (isNetwork()) {
            return context.getString(R.string.error_no_connection_message);
        } else if (isNoData()) {
            // Returns the throwable's own message, which may be null. This branch needs the
            // throwable stored by the two-argument constructor, since the flag alone can also be
            // set through setNoData.
            return throwable.getMessage();
        } else if (!UtilitiesHelper.isEmpty(message)) {
            return message;
        } else {
            return context.getString(R.string.error_generic_message);
        }
    }


    /**
     * A non-empty message changes what getMessage returns only when neither the network flag nor
     * the no-data flag is set.
     */
    public void setMessage(String message) {
        this.message = message;
    }

    public String getCode() {
        return code;
    }

    public boolean isNetwork() {
        return isNetwork;
    }

    public void setNetwork(boolean network) {
        isNetwork = network;
    }


    public int getType() {
        return type;
    }

    public int getNoDataType() {
        return noDataType;
    }

    public void setNoDataType(int noDataType) {
        this.noDataType = noDataType;
    }

    public boolean isNoData() {
        return isNoData;
    }

    public void setNoData(boolean noData) {
        isNoData = noData;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getImageResId() {
        return imageResId;
    }

    public void setImageResId(int imageResId) {
        this.imageResId = imageResId;
    }

    /**
     * code starts empty and changes only through this setter; setType never assigns it.
     */
    public void setCode(String code) {
        this.code = code;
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

    /**
     * Fixed code strings grouped in an inner class; nothing in WError compares code against them.
     */
    public class ErrorCode {
        public static final String LOGIN_INVALID_CREDENTIALS = "Login_InvalidCredentials";
        public static final String CHANGE_EMAIL_WRONG_PASSWORD = "ChangeEmail_WrongPassword";
        public static final String CHANGE_PASSWORD_WRONG_PASSWORD = "ChangePassword_InvalidOldPassword";
        public static final String BUNDLE_OVERDRAFT_1003 = "PrepaidError_1003";
        public static final String BUNDLE_OVERDRAFT_1004 = "PrepaidError_1004";
        public static final String BUNDLE_OVERDRAFT_1005 = "PrepaidError_1005";
        public static final String BUNDLE_OVERDRAFT_1006 = "PrepaidError_1006";
        public static final String BUNDLE_OVERDRAFT_1007 = "PrepaidError_1007";
        public static final String TREATS_OVERDRAFT_631 = "PrepaidError_631";
    }
}
