/*
 * Declares the binding type for the speed-test terms layout. It holds references to the layout's
 * views and to the included toolbar binding. It exposes two bindable values, a click listener and
 * a loading flag, whose setters a subclass must implement. Its static inflate and bind factories
 * all resolve to the f_speed_test_one_terms layout, and the typed result is built by the data
 * binding runtime.
 */
package co.syvitro.android.wind.f2g.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import co.syvitro.android.wind.f2g.view.LoadingButton;

public abstract class FSpeedTestOneTermsBinding extends ViewDataBinding {

    @NonNull
    public final LoadingButton actionB;
    @NonNull
    public final TextView infoTV;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView sameDeviceInfoIV;
    @NonNull
    public final TextView sameDeviceInfoTV;
    @NonNull
    public final RelativeLayout sameDeviceRL;
    @NonNull
    public final TextView sameDeviceTitleTV;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView screenOnInfoIV;
    @NonNull
    public final TextView screenOnInfoTV;
    @NonNull
    public final RelativeLayout screenOnRL;
    @NonNull
    public final TextView screenOnTitleTV;
    @NonNull
    public final com.google.android.material.materialswitch.MaterialSwitch termsSegmentedWind;
    @NonNull
    public final LToolbarBinding toolbarL;
    /**
     * Subclass setters write these fields and schedule a rebind. The getters below return them
     * without any side effect.
     */
    @Bindable
    public View.OnClickListener mOnClickListener;
    @Bindable
    public boolean mLoading;

    /**
     * Only stores the view references it is given. _localFieldCount is passed to ViewDataBinding
     * as the number of observed local fields.
     */
    public FSpeedTestOneTermsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LoadingButton actionB
        , TextView infoTV
        , androidx.appcompat.widget.AppCompatImageView sameDeviceInfoIV
        , TextView sameDeviceInfoTV
        , RelativeLayout sameDeviceRL
        , TextView sameDeviceTitleTV
        , androidx.appcompat.widget.AppCompatImageView screenOnInfoIV
        , TextView screenOnInfoTV
        , RelativeLayout screenOnRL
        , TextView screenOnTitleTV
        , com.google.android.material.materialswitch.MaterialSwitch termsSegmentedWind
        , LToolbarBinding toolbarL
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionB = actionB;
        this.infoTV = infoTV;
        this.sameDeviceInfoIV = sameDeviceInfoIV;
        this.sameDeviceInfoTV = sameDeviceInfoTV;
        this.sameDeviceRL = sameDeviceRL;
        this.sameDeviceTitleTV = sameDeviceTitleTV;
        this.screenOnInfoIV = screenOnInfoIV;
        this.screenOnInfoTV = screenOnInfoTV;
        this.screenOnRL = screenOnRL;
        this.screenOnTitleTV = screenOnTitleTV;
        this.termsSegmentedWind = termsSegmentedWind;
        this.toolbarL = toolbarL;
    }

    /**
     * Implementations must record a dirty bit and request a rebind; assigning the field alone
     * would not update the views.
     */
    public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);
    @Nullable
    public View.OnClickListener getOnClickListener() {
        return mOnClickListener;
    }

    public abstract void setLoading(boolean loading);
    public boolean getLoading() {
        return mLoading;
    }

    /**
     * The overloads that take no component use the default component from DataBindingUtil. The
     * overloads with the component parameter are the deprecated forms.
     */
    @NonNull
    public static FSpeedTestOneTermsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FSpeedTestOneTermsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<FSpeedTestOneTermsBinding>inflateInternal(inflater, co.syvitro.android.wind.f2g.R.layout.f_speed_test_one_terms, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates with no parent and attachToRoot set to false, so the caller must attach the
     * returned root view itself.
     */
    @NonNull
    public static FSpeedTestOneTermsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FSpeedTestOneTermsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return ViewDataBinding.<FSpeedTestOneTermsBinding>inflateInternal(inflater, co.syvitro.android.wind.f2g.R.layout.f_speed_test_one_terms, null, false, bindingComponent);
    }
    /**
     * Builds a binding over a view that already exists. The view must come from the
     * f_speed_test_one_terms layout for the cast to this type to hold.
     */
    public static FSpeedTestOneTermsBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FSpeedTestOneTermsBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (FSpeedTestOneTermsBinding)bind(bindingComponent, view, co.syvitro.android.wind.f2g.R.layout.f_speed_test_one_terms);
    }
}
