/*
 * Declares the seven views of one button page and its bindable click-listener variable, and gives
 * ways to get an instance. The inflate overloads inflate R.layout.f_the_button_page through
 * ViewDataBinding.inflateInternal, and bind wraps a root that is already inflated. Overloads
 * without a component use DataBindingUtil's default component. The subclass implements
 * setOnClickListener, and getOnClickListener returns mOnClickListener.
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
import android.widget.TextView;
import co.syvitro.countdownview.CountdownView;

/**
 * Holds the views of one page of the button screen: the countdown, its texts and the button with its
 * spinner, both of which get the onClickListener variable.
 */
public abstract class FTheButtonPageBinding extends ViewDataBinding {
    @NonNull
    public final ImageView buttonIV;
    @NonNull
    public final TextView buttonInfoTV;
    @NonNull
    public final ImageView buttonLoadingIV;
    @NonNull
    public final CountdownView cdv;
    @NonNull
    public final TextView infoTV;
    @NonNull
    public final TextView subTitleTV;
    @NonNull
    public final TextView titleTV;
    @Bindable
    public OnClickListener mOnClickListener;

    /**
     * Stores the views in the order given. A subclass must pass them in exactly this parameter
     * order.
     */
    public FTheButtonPageBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView buttonIV, TextView buttonInfoTV, ImageView buttonLoadingIV, CountdownView cdv, TextView infoTV, TextView subTitleTV, TextView titleTV) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonIV = buttonIV;
        this.buttonInfoTV = buttonInfoTV;
        this.buttonLoadingIV = buttonLoadingIV;
        this.cdv = cdv;
        this.infoTV = infoTV;
        this.subTitleTV = subTitleTV;
        this.titleTV = titleTV;
    }

    /**
     * The subclass decides how the listener reaches the views and how a rebind is requested.
     */
    public abstract void setOnClickListener(@Nullable OnClickListener OnClickListener);

    @Nullable
    public OnClickListener getOnClickListener() {
        return mOnClickListener;
    }

    /**
     * With attachToRoot true the layout is added to root. With false, root only supplies layout
     * parameters.
     */
    @NonNull
    public static FTheButtonPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FTheButtonPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FTheButtonPageBinding>inflateInternal(inflater, R.layout.f_the_button_page, root, attachToRoot, component);
    }

    /**
     * No parent is given, so the root keeps no layout parameters from one.
     */
    @NonNull
    public static FTheButtonPageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FTheButtonPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FTheButtonPageBinding>inflateInternal(inflater, R.layout.f_the_button_page, null, false, component);
    }

    /**
     * Uses the default component. The cast in the two-argument form depends on the layout id it
     * passes.
     */
    public static FTheButtonPageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FTheButtonPageBinding bind(@NonNull View view, @Nullable Object component) {
        // view must be the root of a layout inflated from R.layout.f_the_button_page.
        return (FTheButtonPageBinding)bind(component, view, R.layout.f_the_button_page);
    }
}
