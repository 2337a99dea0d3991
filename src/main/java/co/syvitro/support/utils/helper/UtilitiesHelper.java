package co.syvitro.support.utils.helper;

/**
 * Small checks used across the app.
 */
public class UtilitiesHelper {

    public static boolean isEmpty(CharSequence value) {
        return value == null || value.toString().trim().length() == 0;
    }
}
