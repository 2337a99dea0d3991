/*
 * Declares the binding for the l_terms_item layout. It holds an icon image, a settings image,
 * subtitle and title texts, and six bindable values: title, tag, click listener, show-settings
 * flag, subtitle and icon. Getters here read those fields, while every setter is abstract so that
 * the concrete subclass can record a dirty bit and rebind. The static inflate and bind overloads
 * go through the default component and R.layout.l_terms_item.
 */
package co.syvitro.android.wind.f2g.databinding;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import co.syvitro.android.wind.f2g.R;

public abstract class LTermsItemBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final AppCompatImageView iconIV;
    @NonNull
    public final AppCompatImageView settingsIV;
    @NonNull
    public final TextView subtitleTV;
    @NonNull
    public final TextView titleTV;
    /**
     * The bindable fields are written only by the subclass setters; writing them directly would
     * skip the rebind.
     */
    @Bindable
    public String mTitle;
    /**
     * This string is the binding's own value, later placed on settingsIV as its view tag, and is
     * separate from the layout tags used to find views.
     */
    @Bindable
    public String mTag;
    @Bindable
    public View.OnClickListener mOnClickListener;
    @Bindable
    public boolean mShowSettings;
    @Bindable
    public String mSubtitle;
    @Bindable
    public Drawable mIcon;

    /**
     * The view references are fixed here; the concrete constructor supplies them in this parameter
     * order.
     */
    public LTermsItemBinding(Object bindingComponent, View root,
            int localFieldCount,
            AppCompatImageView iconIV,
            AppCompatImageView settingsIV,
            TextView subtitleTV, TextView titleTV) {
        super(bindingComponent, root, localFieldCount);
        this.iconIV = iconIV;
        this.settingsIV = settingsIV;
        this.subtitleTV = subtitleTV;
        this.titleTV = titleTV;
    }

    @Nullable
    public String getTitle() {
        return mTitle;
    }

    public abstract void setTitle(@Nullable String Title);

    @Nullable
    public String getTag() {
        return mTag;
    }

    @Nullable
    public View.OnClickListener getOnClickListener() {
        return mOnClickListener;
    }

    public abstract void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener);

    public boolean getShowSettings() {
        return mShowSettings;
    }

    @Nullable
    public String getSubtitle() {
        return mSubtitle;
    }

    /**
     * This setter belongs to the binding; it is not View.setTag.
     */
    public abstract void setTag(@Nullable String Tag);

    @NonNull
    public static LTermsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    public Drawable getIcon() {
        return mIcon;
    }

    public abstract void setShowSettings(boolean ShowSettings);

    public abstract void setSubtitle(@Nullable String Subtitle);

    public abstract void setIcon(@Nullable Drawable Icon);

    @Deprecated
    @NonNull
    public static LTermsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal creates the binding class registered for l_terms_item.
        return ViewDataBinding.<LTermsItemBinding>inflateInternal(inflater, R.layout.l_terms_item, root, attachToRoot, component);
    }

    @NonNull
    public static LTermsItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LTermsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Returns a detached view because no parent is given and attachToRoot is false.
        return ViewDataBinding.<LTermsItemBinding>inflateInternal(inflater, R.layout.l_terms_item, null, false, component);
    }

    public static LTermsItemBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LTermsItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for a view inflated from l_terms_item.
        return (LTermsItemBinding) bind(component, view, R.layout.l_terms_item);
    }

}
