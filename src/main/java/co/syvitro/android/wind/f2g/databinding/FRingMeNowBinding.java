/*
 * Declares the binding for the f_ring_me_now layout, holding final references to eleven views and
 * two bindable values: a click listener and a loading flag. The static inflate and bind factories
 * pass that layout id to ViewDataBinding, using DataBindingUtil's default component unless one is
 * given. Getters read the fields directly, while the abstract setters leave it to a subclass to
 * decide how each value reaches the views.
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

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.SubtitleCollapsingToolbarLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class FRingMeNowBinding extends ViewDataBinding {
    @NonNull
    public final AppBarLayout appbarLayout;
    @NonNull
    public final PercentRelativeLayout bundlesRV;
    @NonNull
    public final LoadingButton buttonL;
    @NonNull
    public final SubtitleCollapsingToolbarLayout collapsingToolbar;
    @NonNull
    public final CoordinatorLayout coordlayStations;
    @NonNull
    public final ImageView header;
    @NonNull
    public final ImageView headerPicture;
    @NonNull
    public final TextInputEditText msisdnET;
    @NonNull
    public final TextInputLayout msisdnTF;
    @NonNull
    public final TextView titleTV;
    @NonNull
    public final Toolbar toolbar;
    /**
     * Both fields are public and mutable and hold the last assigned value; the getters return them
     * unchanged.
     */
    @Bindable
    public View.OnClickListener mOnClickListener;
    @Bindable
    public boolean mLoading;
    /**
     * ViewDataBinding records the component, the root and the local field count; each view is then
     * stored exactly as passed.
     */
    public FRingMeNowBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppBarLayout appbarLayout, PercentRelativeLayout bundlesRV, LoadingButton buttonL,
        SubtitleCollapsingToolbarLayout collapsingToolbar, CoordinatorLayout coordlayStations,
        ImageView header, ImageView headerPicture, TextInputEditText msisdnET,
        TextInputLayout msisdnTF, TextView titleTV, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appbarLayout = appbarLayout;
        this.bundlesRV = bundlesRV;
        this.buttonL = buttonL;
        this.collapsingToolbar = collapsingToolbar;
        this.coordlayStations = coordlayStations;
        this.header = header;
        this.headerPicture = headerPicture;
        this.msisdnET = msisdnET;
        this.msisdnTF = msisdnTF;
        this.titleTV = titleTV;
        this.toolbar = toolbar;
    }

    @NonNull
    public static FRingMeNowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component, so the result matches the deprecated overload
        // called with that component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FRingMeNowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates f_ring_me_now under root, attaches it only when attachToRoot is true, and
        // returns its binding.
        return ViewDataBinding.<FRingMeNowBinding>inflateInternal(inflater, co.syvitro.android.wind.f2g.R.layout.f_ring_me_now, root, attachToRoot, component);
    }
    @NonNull
    public static FRingMeNowBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root view comes back unattached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FRingMeNowBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FRingMeNowBinding>inflateInternal(inflater, co.syvitro.android.wind.f2g.R.layout.f_ring_me_now, null, false, component);
    }
    public static FRingMeNowBinding bind(@NonNull View view) {
        // Binds a view already inflated from f_ring_me_now rather than inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FRingMeNowBinding bind(@NonNull View view, @Nullable Object component) {
        // The protected ViewDataBinding.bind works on the view with this layout id, and the result
        // is cast to this binding type.
        return (FRingMeNowBinding)bind(component, view, co.syvitro.android.wind.f2g.R.layout.f_ring_me_now);
    }

    @Nullable
    public View.OnClickListener getOnClickListener() {
        return mOnClickListener;
    }
    /**
     * Abstract, so a subclass decides how a new listener, possibly null, is applied.
     */
    public abstract void setOnClickListener(@Nullable View.OnClickListener OnClickListener);
    public boolean getLoading() {
        return mLoading;
    }
    /**
     * getLoading returns mLoading, so it shows a new value only if the subclass's setter stores it
     * there.
     */
    public abstract void setLoading(boolean Loading);
}
