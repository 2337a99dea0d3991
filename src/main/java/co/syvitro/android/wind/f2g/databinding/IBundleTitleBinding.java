/*
 * Declares the binding type for the i_bundle_title layout. It exposes two ImageViews, a title
 * TextView and the bindable title string, whose setter the subclass supplies. The static inflate
 * and bind overloads without a component fill in DataBindingUtil.getDefaultComponent() and
 * delegate to the component-taking versions. Those versions obtain the binding through
 * ViewDataBinding and cast it to this type.
 */
package co.syvitro.android.wind.f2g.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.syvitro.android.wind.f2g.R;

public abstract class IBundleTitleBinding extends ViewDataBinding {
    /**
     * favIV and infoIV carry no bound value in this binding. Callers reach them only through these
     * fields.
     */
    @NonNull
    public final ImageView favIV;
    @NonNull
    public final ImageView infoIV;
    @NonNull
    public final TextView titleTV;
    @Bindable
    public String mTitle;
    public IBundleTitleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView favIV
        , ImageView infoIV
        , TextView titleTV
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.favIV = favIV;
        this.infoIV = infoIV;
        this.titleTV = titleTV;
    }
    public abstract void setTitle(@Nullable String Title);
    @Nullable
    public String getTitle() {
        return mTitle;
    }

    @NonNull
    public static IBundleTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static IBundleTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When root is null, attachToRoot has no effect, as with LayoutInflater.
        return (IBundleTitleBinding)ViewDataBinding.inflateInternal(inflater, R.layout.i_bundle_title, root, attachToRoot, component);
    }
    @NonNull
    public static IBundleTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static IBundleTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (IBundleTitleBinding)ViewDataBinding.inflateInternal(inflater, R.layout.i_bundle_title, null, false, component);
    }
    public static IBundleTitleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static IBundleTitleBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes view was inflated from i_bundle_title. A binding of another type fails
        // here with ClassCastException.
        return (IBundleTitleBinding)bind(component, view, R.layout.i_bundle_title);
    }
}
