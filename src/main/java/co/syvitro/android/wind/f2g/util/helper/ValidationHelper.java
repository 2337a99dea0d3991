/*
 * Input checks for email addresses and mobile numbers.
 */
package co.syvitro.android.wind.f2g.util.helper;

import android.text.TextUtils;
import android.util.Patterns;

import co.syvitro.support.utils.helper.UtilitiesHelper;

public class ValidationHelper {

    public final static boolean isValidEmail(String email) {
        if (UtilitiesHelper.isEmpty(email)) return false;
        return Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /**
     * isDigitsOnly runs on the untrimmed string, so any whitespace fails. Only ten plain digits
     * starting with 69 pass: "6912345678" passes, while "691234567" and " 6912345678" fail.
     */
    public static boolean isValidMSISDN(String msisdn) {
        if (UtilitiesHelper.isEmpty(msisdn)) return false;
        return (msisdn.startsWith("69") && msisdn.trim().length() == 10 && TextUtils.isDigitsOnly(msisdn));
    }
}
