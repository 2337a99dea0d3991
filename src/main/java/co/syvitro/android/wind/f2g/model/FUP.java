/*
 * Holds fair-use point values that arrive as strings, and turns two of them into numbers for
 * calculation. getClearClosestExpiryValue and getClearTotalFUPPoints share one regex and the same
 * two-step parse, and each returns -1 when nothing usable is found. The raw strings stay available
 * through the plain getters.
 */
package co.syvitro.android.wind.f2g.model;

import co.syvitro.android.wind.common.WApplication;
import co.syvitro.android.wind.common.model.WModel;
import co.syvitro.support.utils.helper.UtilitiesHelper;

import java.text.NumberFormat;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FUP extends WModel {

    private String ClosestExpiryDate;
    private String ClosestExpiryValue;
    private String TotalFUPPoints;

    /**
     * Matches the first run of digits, dots and commas. A minus sign is never captured, so a
     * parsed value is never negative and -1 stays a distinct sentinel.
     */
    Pattern numberPattern = Pattern.compile("[\\d.,]+");

    public String getClosestExpiryDate() {
        return ClosestExpiryDate;
    }

    public void setClosestExpiryDate(String closestExpiryDate) {
        ClosestExpiryDate = closestExpiryDate;
    }

    public double getClearClosestExpiryValue() {
        if (UtilitiesHelper.isEmpty(ClosestExpiryValue)) {
            return -1;
        }

        Matcher matcher = numberPattern.matcher(ClosestExpiryValue);

        if (!matcher.find()) {
            return -1;
        }

        try{
            return Double.parseDouble(matcher.group());
        }catch (Exception e){
            try {
                // Double.parseDouble rejects commas, so a value like "12,50" falls through to
                // here. With the "el" locale the comma is the decimal separator and the result is
                // 12.5; with "en" it is a grouping mark and the result is 1250.
                NumberFormat nf = NumberFormat.getInstance(WApplication.language.equals("1") ? new Locale("el") : new Locale("en"));
                Number number = nf.parse(matcher.group());
                return number.doubleValue();
            } catch (Exception ignore) { }
        }
        return -1;
    }

    public double getClearTotalFUPPoints() {

        if (UtilitiesHelper.isEmpty(TotalFUPPoints)) {
            return -1;
        }

        Matcher matcher = numberPattern.matcher(TotalFUPPoints);

        if (!matcher.find()) {
            return -1;
        }

        try{
            return Double.parseDouble(matcher.group());
        }catch (Exception e){
            try {
                // Same fallback as in getClearClosestExpiryValue. A lone "." matched by the
                // pattern fails both parses and ends at -1.
                NumberFormat nf = NumberFormat.getInstance(WApplication.language.equals("1") ? new Locale("el") : new Locale("en"));
                Number number = nf.parse(matcher.group());
                return number.doubleValue();
            } catch (Exception ignore) { }
        }
        return -1;
    }

    public void setClosestExpiryValue(String closestExpiryValue) {
        ClosestExpiryValue = closestExpiryValue;
    }

    public String getClosestExpiryValue() {
        return ClosestExpiryValue;
    }

    public String getTotalFUPPoints() {
        return TotalFUPPoints;
    }

    public void setTotalFUPPoints(String totalFUPPoints) {
        TotalFUPPoints = totalFUPPoints;
    }
}
