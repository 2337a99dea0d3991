/*
 * Exception that marks a screen as having nothing to show, tagged with an integer type code.
 * Static factories wrap it in a WError, either with a caller-supplied message or with a localized
 * message chosen by the type.
 */
package co.syvitro.android.wind.f2g.util;

import android.content.Context;

import co.syvitro.android.wind.f2g.R;
import co.syvitro.android.wind.f2g.model.WError;

public class NoDataException extends Exception {

    /**
     * The type codes are not contiguous (7, 8, 10 and 13 are unused), so a new code should take a
     * free number rather than the next in sequence.
     */
    public static final int TYPE_GENERIC = 0;
    public static final int TYPE_EMPTY_FAVORITES = 1;
    public static final int TYPE_EMPTY_OFFERS = 2;
    public static final int TYPE_EMPTY_INBOX = 3;
    public static final int TYPE_NO_LUCKY_DAY = 4;
    public static final int TYPE_EMPTY_BACK2U_TRASNACTIONS = 5;
    public static final int TYPE_EMPTY_GIGA_BUTTON_BUNDLES = 6;
    public static final int TYPE_EMPTY_LIMITED_EDITION = 9;
    public static final int TYPE_EMPTY_SCRATCH_N_WIN = 11;
    public static final int TYPE_APP_UPDATE = 12;
    public static final int TYPE_EMPTY_MORE_BUNDLES = 14;

    /**
     * Public and mutable, so the type can be changed after the exception is built; it starts as
     * TYPE_GENERIC.
     */
    public int type = TYPE_GENERIC;

    public NoDataException(String message, int type) {
        super(message);
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Uses the given message as is; the overload that takes the message before the type builds the
     * same result.
     */
    public static WError init(Context context, int type, String message){
        return new WError(context, new NoDataException(message, type));
    }

    /**
     * Starts from the generic error message and replaces it only for the empty-state types listed
     * below. TYPE_GENERIC, TYPE_APP_UPDATE and any unknown code keep the generic text. For
     * example, type 3 yields the empty-inbox subtitle, and type 12 yields the generic message.
     */
    public static WError init(Context context, int type){
        String message = context.getString(R.string.error_generic_message);
        switch (type) {
            case NoDataException.TYPE_EMPTY_FAVORITES:
                message = context.getString(R.string.empty_favourite_bundles_subtitle);
            break;
            case NoDataException.TYPE_EMPTY_OFFERS:
                message = context.getString(R.string.empty_offers_subtitle);
            break;
            case NoDataException.TYPE_EMPTY_INBOX:
                message = context.getString(R.string.empty_inbox_subtitle);
            break;
            case NoDataException.TYPE_NO_LUCKY_DAY:
                message = context.getString(R.string.empty_luckyday_subtitle);
            break;
            case NoDataException.TYPE_EMPTY_GIGA_BUTTON_BUNDLES:
                message = context.getString(R.string.countdown_empty_error_info);
            break;
            case NoDataException.TYPE_EMPTY_BACK2U_TRASNACTIONS:
                message = context.getString(R.string.empty_back2u_transactions_subtitle);
            break;
            case NoDataException.TYPE_EMPTY_MORE_BUNDLES:
                message = context.getString(R.string.countdown_empty_error_info_more_bundles);
            break;
            case NoDataException.TYPE_EMPTY_LIMITED_EDITION:
                message = context.getString(R.string.empty_limited_edition_subtitle);
            break;
            case NoDataException.TYPE_EMPTY_SCRATCH_N_WIN:
                message = context.getString(R.string.empty_scratch_n_win_subtitle);
            break;
        }
        // The resolved message and the original type, including an unmatched one, both go into the
        // wrapped exception.
        return new WError(context, new NoDataException(message, type));
    }

    public static WError init(Context context, String message, int type){
        return new WError(context, new NoDataException(message, type));
    }


}
