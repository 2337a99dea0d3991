package co.syvitro.android.wind.f2g.util.helper;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * The server sends dates as "yyyy-MM-dd'T'HH:mm:ss" in Greek local time; screens show them as
 * "dd/MM/yyyy".
 */
public class DateHelper {

    public static final String GENERIC_DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss";
    public static final String DISPLAY_DATE_FORMAT = "dd/MM/yyyy";
    public static final TimeZone SERVER_TIME_ZONE = TimeZone.getTimeZone("Europe/Athens");

    /**
     * Returns null for a null or unparseable date.
     */
    public static Date parseGenericDate(String date) {
        if (date == null) {
            return null;
        }
        SimpleDateFormat format = new SimpleDateFormat(GENERIC_DATE_FORMAT, Locale.US);
        format.setTimeZone(SERVER_TIME_ZONE);
        try {
            return format.parse(date);
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * A null date gives "" and a date not in the server's format is returned as it is, so a date
     * already formatted stays unchanged.
     */
    public static String formatGenericDate(String date) {
        Date parsed = parseGenericDate(date);
        if (parsed == null) {
            return date == null ? "" : date;
        }
        SimpleDateFormat format = new SimpleDateFormat(DISPLAY_DATE_FORMAT, Locale.US);
        format.setTimeZone(SERVER_TIME_ZONE);
        return format.format(parsed);
    }
}
