/*
 * Static helpers for data binding. Two turn colour strings into a ColorDrawable or a single-colour
 * ColorStateList, and two apply a drawable or an int tint colour to an ImageView.
 */
package co.syvitro.android.wind.f2g.util.helper;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.core.widget.ImageViewCompat;

/**
 * Static setters the bindings call. Colours are "#RRGGBB" or "#AARRGGBB" strings.
 */
public class BindingHelper {

    public static Drawable getDrawable(String color) {
        // Color.parseColor throws IllegalArgumentException for text it cannot parse, so a bad
        // colour string fails the binding.
        return new ColorDrawable(Color.parseColor(color));
    }

    public static ColorStateList getColorList(String color) {
        return ColorStateList.valueOf(Color.parseColor(color));
    }

    public static void setImageDrawable(ImageView imageView, Drawable drawable) {
        imageView.setImageDrawable(drawable);
    }

    /**
     * The compat call also applies the tint on older API levels. The same colour is used in every
     * state.
     */
    public static void setTintCompat(ImageView imageView, int color) {
        ImageViewCompat.setImageTintList(imageView, ColorStateList.valueOf(color));
    }
}
