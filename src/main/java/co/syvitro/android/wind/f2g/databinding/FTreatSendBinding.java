/*
 * Declares the typed view fields and the two bindable variables for the f_treat_send layout, and
 * leaves the setters to the generated implementation, which marks dirty bits and requests rebinds.
 * The static inflate and bind helpers go through ViewDataBinding with the given or default
 * component, so callers receive a binding already mapped to the layout's views.
 */
package co.syvitro.android.wind.f2g.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.percentlayout.widget.PercentRelativeLayout;

import co.syvitro.android.wind.f2g.view.LoadingButton;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Every view field is final and assigned once in the constructor from views the subclass has
 * already mapped.
 */
public abstract class FTreatSendBinding extends ViewDataBinding {
    @NonNull
    public final LoadingButton button;
    @NonNull
    public final CoordinatorLayout coordlayStations;
    @NonNull
    public final ImageView header;
    @NonNull
    public final VHeaderTitleBinding headerView;
    @NonNull
    public final TextView infoTV;
    @NonNull
    public final PercentRelativeLayout inputL;
    @NonNull
    public final TextInputEditText msisdnET;
    @NonNull
    public final TextInputLayout msisdnTF;
    @NonNull
    public final Toolbar toolbar;
    /**
     * Written only through the abstract setters; the getters below just read these fields.
     */
    @Bindable
    public boolean mLoading;
    @Bindable
    public View.OnClickListener mOnClickListener;

    /**
     * _localFieldCount is the number of observed child bindings and goes straight to
     * ViewDataBinding; the views and headerView arrive already located by the subclass.
     */
    public FTreatSendBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LoadingButton button, CoordinatorLayout coordlayStations, ImageView header,
            VHeaderTitleBinding headerView, TextView infoTV, PercentRelativeLayout inputL,
            TextInputEditText msisdnET, TextInputLayout msisdnTF, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.coordlayStations = coordlayStations;
        this.header = header;
        this.headerView = headerView;
        this.infoTV = infoTV;
        this.inputL = inputL;
        this.msisdnET = msisdnET;
        this.msisdnTF = msisdnTF;
        this.toolbar = toolbar;
    }

    /**
     * The implementation must set a dirty bit and request a rebind; assigning mLoading directly
     * does not refresh any view.
     */
    public abstract void setLoading(boolean loading);

    /**
     * Returns the same value as isLoading.
     */
    public boolean getLoading() {
        return mLoading;
    }

    /** Kotlin callers read and write this variable as isLoading. */
    public boolean isLoading() {
        return mLoading;
    }

    public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

    @Nullable
    public View.OnClickListener getOnClickListener() {
        return mOnClickListener;
    }

    @NonNull
    public static FTreatSendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FTreatSendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates f_treat_send and creates the matching binding; component may be
        // null.
        return ViewDataBinding.<FTreatSendBinding>inflateInternal(inflater, co.syvitro.android.wind.f2g.R.layout.f_treat_send, root, attachToRoot, component);
    }

    @NonNull
    public static FTreatSendBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FTreatSendBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FTreatSendBinding>inflateInternal(inflater, co.syvitro.android.wind.f2g.R.layout.f_treat_send, null, false, component);
    }

    /**
     * The view must be the root of an inflated f_treat_send layout, or the cast to
     * FTreatSendBinding fails.
     */
    public static FTreatSendBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FTreatSendBinding bind(@NonNull View view, @Nullable Object component) {
        return (FTreatSendBinding)bind(component, view, co.syvitro.android.wind.f2g.R.layout.f_treat_send);
    }
}
