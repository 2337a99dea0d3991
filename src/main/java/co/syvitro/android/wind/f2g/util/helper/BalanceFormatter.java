/*
 * Formats numeric balances as styled text. Values are rendered with grouping and either zero or
 * two decimals, and an optional unit suffix is appended and shown at a reduced relative size.
 */
package co.syvitro.android.wind.f2g.util.helper;

import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import co.syvitro.support.utils.helper.UtilitiesHelper;

public class BalanceFormatter {

    public static final String VOICE_SUFFIX = "'";
    public static final String DEBIT_BASKET_SUFFIX = "€";
    public static final String PERCENT_SUFFIX = "%";

    public static SpannableString formatData(@NonNull double value) {
        return formatData(value, null, false);
    }

    /**
     * A value is shown with two decimals when ceil is true or it has a fractional part, and with
     * none otherwise. In an English locale, 1234.0 gives "1,234", 1234.5 gives "1,234.50", and
     * 1234.0 with ceil gives "1,234.00". String.format uses the default locale, so the separators
     * vary. The suffix is applied only when it is non-empty, which also keeps null away from
     * formatBalance.
     */
    public static SpannableString formatData(@NonNull double value, @Nullable String suffix, boolean ceil) {
        String dataValue;
        if (ceil || Math.round(value) != value) {
            dataValue = String.format("%,.2f", value);
        } else {
            dataValue = String.format("%,.0f", value);
        }

        CharSequence text = dataValue;

        if (!UtilitiesHelper.isEmpty(suffix)) {
            text = formatBalance(text, suffix);
        }

        return new SpannableString(text);
    }

    /**
     * The suffix must be non-null. Voice and euro suffixes attach directly, while others get a
     * space, so 12.5 with "%" becomes "12.5 %". Every suffix except the voice mark, together with
     * its separator, is drawn at 0.6 of the number's size.
     */
    public static SpannableString formatBalance(CharSequence value, String suffix) {
        String separator = " ";
        if (suffix.equals(VOICE_SUFFIX) || suffix.equals(DEBIT_BASKET_SUFFIX)) {
            separator = "";
        }
        final CharSequence text = value + separator + suffix;
        final SpannableString ss = new SpannableString(text);
        ss.setSpan(new RelativeSizeSpan(1f), 0, value.length(), 0);
        if (!suffix.equals(VOICE_SUFFIX)) {
            ss.setSpan(new RelativeSizeSpan(0.6f), value.length(), text.length(), 0);
        }
        return ss;
    }
}
