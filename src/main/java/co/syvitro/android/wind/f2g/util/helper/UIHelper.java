/*
 * Static conversions for screen sizes, number text and resource URIs; none of them keeps state.
 */
package co.syvitro.android.wind.f2g.util.helper;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
import android.view.View;

import java.text.DecimalFormat;

public class UIHelper {

    public static int dp2px(Resources resources, int dp) {
        // Rounds to the nearest pixel: 10 dp at density 2.625 gives 26.25, so 26.
        return Math.round(dp * resources.getDisplayMetrics().density);
    }

    public static float px2dp(Resources resources, float px) {
        // Not rounded, so 26 px at density 2.625 gives about 9.9 dp rather than 10.
        return px / resources.getDisplayMetrics().density;
    }

    /**
     * At most two decimals, none when whole: 1.5 gives "1.5", 512 gives "512".
     */
    public static String formatMB(float megaBytes) {
        // DecimalFormat rounds half to even by default and uses the default locale's decimal
        // separator, so 1.5 may show as "1,5".
        return new DecimalFormat("#.##").format(megaBytes);
    }

    /**
     * The height the view wants, measured without constraints.
     */
    public static int getHeightOfView(View view) {
        // UNSPECIFIED is a mode constant whose value is also a valid spec of size 0 in that mode.
        // The view therefore reports its natural size, ignoring any width the parent would impose.
        view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        return view.getMeasuredHeight();
    }

    public static Uri getResourceUri(Context context, int resId) {
        // The URI uses the android.resource scheme, the package as its authority, and the numeric
        // id as its only path segment.
        return new Uri.Builder().scheme(ContentResolver.SCHEME_ANDROID_RESOURCE)
                .authority(context.getPackageName()).appendPath(String.valueOf(resId)).build();
    }

    public static int getScreenHeight(Activity activity) {
        return activity.getResources().getDisplayMetrics().heightPixels;
    }

    public static int getScreenWidth(Activity activity) {
        return activity.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * The digits of a typed number, e.g. "1234 5678" gives "12345678".
     */
    public static String parseNumber(String number) {
        // Null stays null, and text with no digits gives the empty string.
        return number == null ? null : number.replaceAll("\\D", "");
    }
}
