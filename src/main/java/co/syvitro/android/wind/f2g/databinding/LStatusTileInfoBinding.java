/*
 * Declares the binding contract for the l_status_tile_info layout: three AnimatedTextView fields
 * and a LinearLayout, plus four bindable values. These are an image drawable and three strings for
 * the title, subtitle and details. The getters return the stored fields as they are, which is null
 * until the matching setter runs. The setters are abstract, so the implementing subclass decides
 * which views show each value and when they refresh. The static inflate and bind overloads build
 * or attach a binding for R.layout.l_status_tile_info.
 */
package co.syvitro.android.wind.f2g.databinding;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.syvitro.android.wind.f2g.R;
import co.syvitro.android.wind.f2g.view.AnimatedTextView;

public abstract class LStatusTileInfoBinding extends ViewDataBinding {
    @NonNull
    public final AnimatedTextView detailsTV;
    @NonNull
    public final AnimatedTextView subTitleTV;
    @NonNull
    public final LinearLayout titleLL;
    @NonNull
    public final AnimatedTextView titleTV;

    // variables
    @Bindable
    public Drawable mImage;
    @Bindable
    public String mTitle;
    @Bindable
    public String mSubtitle;
    @Bindable
    public String mDetails;

    /**
     * The four views are stored as passed, and localFieldCount is handed to ViewDataBinding
     * unchanged.
     */
    public LStatusTileInfoBinding(Object bindingComponent, View root, int localFieldCount
            , AnimatedTextView detailsTV
            , AnimatedTextView subTitleTV
            , LinearLayout titleLL
            , AnimatedTextView titleTV
    ) {
        super(bindingComponent, root, localFieldCount);
        this.detailsTV = detailsTV;
        this.subTitleTV = subTitleTV;
        this.titleLL = titleLL;
        this.titleTV = titleTV;
    }

    public abstract void setImage(@Nullable Drawable Image);

    @Nullable
    public Drawable getImage() {
        return mImage;
    }

    public abstract void setTitle(@Nullable String Title);

    @Nullable
    public String getTitle() {
        return mTitle;
    }

    public abstract void setSubtitle(@Nullable String Subtitle);

    @Nullable
    public String getSubtitle() {
        return mSubtitle;
    }

    public abstract void setDetails(@Nullable String Details);

    @Nullable
    public String getDetails() {
        return mDetails;
    }

    @NonNull
    public static LStatusTileInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true, the new layout is added to root; a null root skips attachment.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LStatusTileInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LStatusTileInfoBinding>inflateInternal(inflater, R.layout.l_status_tile_info, root, attachToRoot, component);
    }

    @NonNull
    public static LStatusTileInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default component registered through DataBindingUtil, which is null when none
        // has been set.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LStatusTileInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<LStatusTileInfoBinding>inflateInternal(inflater, R.layout.l_status_tile_info, null, false, component);
    }

    public static LStatusTileInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LStatusTileInfoBinding bind(@NonNull View view, @Nullable Object component) {
        // The library's result is cast, so a view bound to a different layout type throws
        // ClassCastException.
        return (LStatusTileInfoBinding) bind(component, view, R.layout.l_status_tile_info);
    }

}
