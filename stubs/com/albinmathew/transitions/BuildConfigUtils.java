// Stand-in for PreLollipopTransition's com.albinmathew.transitions.BuildConfigUtils
// (com.albinmathew:PreLollipopTransition is not served): reads a field of the app's generated
// <package>.BuildConfig class by reflection. Null when there is no Context (as in a fragment's
// field initialiser), no such class or no such field.
package com.albinmathew.transitions;

import android.content.Context;

public final class BuildConfigUtils {

    private BuildConfigUtils() {
    }

    public static Object getBuildConfigValue(Context context, String fieldName) {
        if (context == null) return null;
        try {
            return Class.forName(context.getPackageName() + ".BuildConfig").getField(fieldName).get(null);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}
