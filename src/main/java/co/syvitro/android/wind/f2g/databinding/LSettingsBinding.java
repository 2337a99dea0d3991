/*
 * Holds the title TextView of the l_settings layout together with two bindable values, a title
 * string and a click listener. The getters return the stored fields. The abstract setters leave it
 * to the subclass to mark changes and push them into the views. The static inflate and bind
 * methods create or attach a binding for R.layout.l_settings, with the shorter overloads supplying
 * DataBindingUtil's default component.
 */
package co.syvitro.android.wind.f2g.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.syvitro.android.wind.f2g.R;

public abstract class LSettingsBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleTV;

    // variables
    @Bindable
    public String mTitle;
    @Bindable
    public View.OnClickListener mOnClickListener;

    /**
     * Only one view is kept as a field; the root view stays reachable through the superclass.
     */
    public LSettingsBinding(Object bindingComponent, View root, int localFieldCount
            , TextView titleTV
    ) {
        super(bindingComponent, root, localFieldCount);
        this.titleTV = titleTV;
    }

    public abstract void setTitle(@Nullable String Title);

    @Nullable
    public String getTitle() {
        return mTitle;
    }

    public abstract void setOnClickListener(@Nullable View.OnClickListener OnClickListener);

    @Nullable
    public View.OnClickListener getOnClickListener() {
        return mOnClickListener;
    }

    @NonNull
    public static LSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LSettingsBinding>inflateInternal(inflater, R.layout.l_settings, root, attachToRoot, component);
    }

    @NonNull
    public static LSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflated without a parent and not attached, so no parent layout params are applied and
        // the caller must attach the root view.
        return ViewDataBinding.<LSettingsBinding>inflateInternal(inflater, R.layout.l_settings, null, false, component);
    }

    public static LSettingsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LSettingsBinding bind(@NonNull View view, @Nullable Object component) {
        return (LSettingsBinding) bind(component, view, R.layout.l_settings);
    }

}
