/*
 * Declares the typed view holder for the f_speed_test_terms layout. It holds an action
 * LoadingButton, a MaterialSwitch, the included toolbar binding and an info TextView. It also
 * holds four rows, sameDevice, samePlace, sameTime and screenOn, each made of a RelativeLayout, an
 * info icon, a title and an info text. Like the schedule holder, it exposes a click listener and a
 * loading flag as bindable variables whose setters a concrete subclass implements. Instances come
 * from the inflate or bind overloads, all using R.layout.f_speed_test_terms.
 */
package co.syvitro.android.wind.f2g.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.syvitro.android.wind.f2g.R;
import co.syvitro.android.wind.f2g.view.LoadingButton;

import com.google.android.material.materialswitch.MaterialSwitch;

public abstract class FSpeedTestTermsBinding extends ViewDataBinding {
    /**
     * Button that receives both the loading state and the click listener when the subclass binds
     * its variables.
     */
    @NonNull
    public final LoadingButton actionB;

    @NonNull
    public final TextView infoTV;

    @NonNull
    public final AppCompatImageView sameDeviceInfoIV;

    @NonNull
    public final TextView sameDeviceInfoTV;

    @NonNull
    public final RelativeLayout sameDeviceRL;

    @NonNull
    public final TextView sameDeviceTitleTV;

    @NonNull
    public final AppCompatImageView samePlaceInfoIV;

    @NonNull
    public final TextView samePlaceInfoTV;

    @NonNull
    public final RelativeLayout samePlaceRL;

    @NonNull
    public final TextView samePlaceTitleTV;

    @NonNull
    public final AppCompatImageView sameTimeInfoIV;

    @NonNull
    public final TextView sameTimeInfoTV;

    @NonNull
    public final RelativeLayout sameTimeRL;

    @NonNull
    public final TextView sameTimeTitleTV;

    @NonNull
    public final AppCompatImageView screenOnInfoIV;

    @NonNull
    public final TextView screenOnInfoTV;

    @NonNull
    public final RelativeLayout screenOnRL;

    @NonNull
    public final TextView screenOnTitleTV;

    /**
     * Listener variable, null until set; the getter returns it exactly as stored.
     */
    @Nullable
    @Bindable
    public View.OnClickListener mOnClickListener;

    /**
     * Loading variable, false until a setter stores a value.
     */
    @Bindable
    public boolean mLoading;

    /**
     * Switch whose enabled state the subclass ties to the inverse of mLoading.
     */
    @NonNull
    public final MaterialSwitch termsSegmentedWind;

    @NonNull
    public final LToolbarBinding toolbarL;

    /**
     * Parameters follow the fields in alphabetical order of their names. A subclass must pass each
     * view in the matching position, because many parameters share a type, such as the eight
     * TextViews, so a swap would still compile.
     */
    public FSpeedTestTermsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LoadingButton actionB, TextView infoTV, AppCompatImageView sameDeviceInfoIV,
            TextView sameDeviceInfoTV, RelativeLayout sameDeviceRL, TextView sameDeviceTitleTV,
            AppCompatImageView samePlaceInfoIV, TextView samePlaceInfoTV, RelativeLayout samePlaceRL,
            TextView samePlaceTitleTV, AppCompatImageView sameTimeInfoIV, TextView sameTimeInfoTV,
            RelativeLayout sameTimeRL, TextView sameTimeTitleTV, AppCompatImageView screenOnInfoIV,
            TextView screenOnInfoTV, RelativeLayout screenOnRL, TextView screenOnTitleTV,
            MaterialSwitch termsSegmentedWind, LToolbarBinding toolbarL) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionB = actionB;
        this.infoTV = infoTV;
        this.sameDeviceInfoIV = sameDeviceInfoIV;
        this.sameDeviceInfoTV = sameDeviceInfoTV;
        this.sameDeviceRL = sameDeviceRL;
        this.sameDeviceTitleTV = sameDeviceTitleTV;
        this.samePlaceInfoIV = samePlaceInfoIV;
        this.samePlaceInfoTV = samePlaceInfoTV;
        this.samePlaceRL = samePlaceRL;
        this.samePlaceTitleTV = samePlaceTitleTV;
        this.sameTimeInfoIV = sameTimeInfoIV;
        this.sameTimeInfoTV = sameTimeInfoTV;
        this.sameTimeRL = sameTimeRL;
        this.sameTimeTitleTV = sameTimeTitleTV;
        this.screenOnInfoIV = screenOnInfoIV;
        this.screenOnInfoTV = screenOnInfoTV;
        this.screenOnRL = screenOnRL;
        this.screenOnTitleTV = screenOnTitleTV;
        this.termsSegmentedWind = termsSegmentedWind;
        this.toolbarL = toolbarL;
    }

    public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

    public abstract void setLoading(boolean loading);

    @Nullable
    public View.OnClickListener getOnClickListener() {
        return mOnClickListener;
    }

    public boolean getLoading() {
        return mLoading;
    }

    @NonNull
    public static FSpeedTestTermsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FSpeedTestTermsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FSpeedTestTermsBinding>inflateInternal(inflater, R.layout.f_speed_test_terms, root, attachToRoot, component);
    }

    @NonNull
    public static FSpeedTestTermsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FSpeedTestTermsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FSpeedTestTermsBinding>inflateInternal(inflater, R.layout.f_speed_test_terms, null, false, component);
    }

    /**
     * Binds an existing view of R.layout.f_speed_test_terms rather than inflating; a view from
     * another layout fails the cast.
     */
    public static FSpeedTestTermsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FSpeedTestTermsBinding bind(@NonNull View view, @Nullable Object component) {
        return (FSpeedTestTermsBinding)bind(component, view, R.layout.f_speed_test_terms);
    }
}
