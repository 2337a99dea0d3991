/*
 * Declares the views and the click-listener variable of the i_status_empty layout, and the static
 * ways to get a binding for it. The inflate overloads inflate R.layout.i_status_empty through
 * ViewDataBinding.inflateInternal, and bind wraps a root that was already inflated. The overloads
 * that take no component pass DataBindingUtil.getDefaultComponent(). The listener setter is
 * abstract, so the subclass decides how a new value reaches the views.
 */
package co.syvitro.android.wind.f2g.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.syvitro.android.wind.f2g.R;

import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Holds the views of i_status_empty: the type icon and title, and the message shown when the
 * account has no balance of that type. The whole row takes the onClickListener variable.
 */
public abstract class IStatusEmptyBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout cv;
    @NonNull
    public final TextView errorMessageTV;
    @NonNull
    public final TextView errorTitleTV;
    @NonNull
    public final ImageView iconIV;
    @NonNull
    public final TextView titleTV;
    /**
     * Change it through setOnClickListener rather than directly. In the implementation shown, only
     * the setter marks the binding dirty, so a direct write is never applied to the row.
     */
    @Bindable
    public OnClickListener mOnClickListener;

    /**
     * The view arguments must come in this order: cv, errorMessageTV, errorTitleTV, iconIV,
     * titleTV. Each one is stored as given.
     */
    public IStatusEmptyBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout cv, TextView errorMessageTV, TextView errorTitleTV, ImageView iconIV, TextView titleTV) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cv = cv;
        this.errorMessageTV = errorMessageTV;
        this.errorTitleTV = errorTitleTV;
        this.iconIV = iconIV;
        this.titleTV = titleTV;
    }

    public abstract void setOnClickListener(@Nullable OnClickListener OnClickListener);

    @Nullable
    public OnClickListener getOnClickListener() {
        return mOnClickListener;
    }

    @NonNull
    public static IStatusEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses root for the layout params. With attachToRoot true, the inflated view is also added
        // to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static IStatusEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<IStatusEmptyBinding>inflateInternal(inflater, R.layout.i_status_empty, root, attachToRoot, component);
    }

    @NonNull
    public static IStatusEmptyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static IStatusEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflated with no parent, so the view gets no container layout params and the caller must
        // add it itself.
        return ViewDataBinding.<IStatusEmptyBinding>inflateInternal(inflater, R.layout.i_status_empty, null, false, component);
    }

    public static IStatusEmptyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static IStatusEmptyBinding bind(@NonNull View view, @Nullable Object component) {
        // view must be the root of a layout inflated from R.layout.i_status_empty.
        return (IStatusEmptyBinding)bind(component, view, R.layout.i_status_empty);
    }
}
