/*
 * Declares the binding type for the i_bundle_footer layout. It holds the title TextView and the
 * bindable title string, leaves the setter to the subclass, and offers static factories. Every
 * inflate and bind overload without a component passes DataBindingUtil.getDefaultComponent() to
 * the matching overload. That overload asks ViewDataBinding for the binding and casts it to this
 * type.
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

public abstract class IBundleFooterBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleTV;
    /**
     * Returned by getTitle. It is written by setTitle in the subclass, which also schedules the
     * rebind that copies it into titleTV.
     */
    @Bindable
    public String mTitle;
    public IBundleFooterBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView titleTV
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleTV = titleTV;
    }
    public abstract void setTitle(@Nullable String Title);
    @Nullable
    public String getTitle() {
        return mTitle;
    }

    @NonNull
    public static IBundleFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static IBundleFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (IBundleFooterBinding)ViewDataBinding.inflateInternal(inflater, R.layout.i_bundle_footer, root, attachToRoot, component);
    }
    @NonNull
    public static IBundleFooterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static IBundleFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and attachToRoot false, the inflated root stands alone and the caller
        // must add it to a parent.
        return (IBundleFooterBinding)ViewDataBinding.inflateInternal(inflater, R.layout.i_bundle_footer, null, false, component);
    }
    public static IBundleFooterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static IBundleFooterBinding bind(@NonNull View view, @Nullable Object component) {
        return (IBundleFooterBinding)bind(component, view, R.layout.i_bundle_footer);
    }
}
