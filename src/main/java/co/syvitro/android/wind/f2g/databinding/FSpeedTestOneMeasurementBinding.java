/*
 * Declares the abstract binding for a speed-test measurement screen. It holds final references to
 * the screen's views and to the included toolbar binding, plus eight bindable values that have
 * getters here and abstract setters for the implementing class. The static inflate and bind
 * helpers all load or check the f_speed_test_one_measurement layout through ViewDataBinding; the
 * overloads without a component argument pass DataBindingUtil's default component.
 */
package co.syvitro.android.wind.f2g.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.syvitro.android.wind.f2g.R;

/**
 * Subclasses supply the setters and the binding logic, and callers reach the views through the
 * public final fields.
 */
public abstract class FSpeedTestOneMeasurementBinding extends ViewDataBinding {
    @NonNull
    public final co.syvitro.android.wind.f2g.view.LoadingButton actionB;
    @NonNull
    public final ImageView coordinatesIV;
    @NonNull
    public final ConstraintLayout coordinatesL;
    @NonNull
    public final TextView coordinatesTV;
    @NonNull
    public final TextView coordinatesValueTV;
    @NonNull
    public final ImageView downloadIV;
    @NonNull
    public final ConstraintLayout downloadL;
    @NonNull
    public final TextView downloadTV;
    @NonNull
    public final TextView downloadValueTV;
    @NonNull
    public final TextView infoTV;
    @NonNull
    public final LinearLayout measurementL;
    @NonNull
    public final ImageView networkTypeIV;
    @NonNull
    public final ConstraintLayout networkTypeL;
    @NonNull
    public final TextView networkTypeTV;
    @NonNull
    public final TextView networkTypeValueTV;
    @NonNull
    public final ImageView pingIV;
    @NonNull
    public final ConstraintLayout pingL;
    @NonNull
    public final TextView pingTV;
    @NonNull
    public final TextView pingValueTV;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TextView progressTV;
    @NonNull
    public final co.syvitro.android.wind.f2g.view.LoadingButton resultsB;
    @NonNull
    public final ImageView testTimeIV;
    @NonNull
    public final ConstraintLayout testTimeL;
    @NonNull
    public final TextView testTimeTV;
    @NonNull
    public final TextView testTimeValueTV;
    @NonNull
    public final TextView titleTV;
    @NonNull
    public final co.syvitro.android.wind.f2g.databinding.LToolbarBinding toolbarL;
    @NonNull
    public final ImageView uploadIV;
    @NonNull
    public final ConstraintLayout uploadL;
    @NonNull
    public final TextView uploadTV;
    @NonNull
    public final TextView uploadValueTV;
    /**
     * Backing fields for the bindable values: one click listener, a loading flag, and six flags
     * for download, ping, upload, coordinates, type and local time; the getters return them
     * directly.
     */
    @Bindable
    public View.OnClickListener mOnClickListener;
    @Bindable
    public boolean mLoading;
    @Bindable
    public boolean mHasDownload;
    @Bindable
    public boolean mHasPing;
    @Bindable
    public boolean mHasUpload;
    @Bindable
    public boolean mHasCoordinates;
    @Bindable
    public boolean mHasType;
    @Bindable
    public boolean mHasLocalTime;

    /**
     * Receives the views already found by the subclass and stores each in its final field; the
     * field count goes to ViewDataBinding.
     */
    public FSpeedTestOneMeasurementBinding(Object _bindingComponent, View _root, int _localFieldCount
        , co.syvitro.android.wind.f2g.view.LoadingButton actionB
        , ImageView coordinatesIV
        , ConstraintLayout coordinatesL
        , TextView coordinatesTV
        , TextView coordinatesValueTV
        , ImageView downloadIV
        , ConstraintLayout downloadL
        , TextView downloadTV
        , TextView downloadValueTV
        , TextView infoTV
        , LinearLayout measurementL
        , ImageView networkTypeIV
        , ConstraintLayout networkTypeL
        , TextView networkTypeTV
        , TextView networkTypeValueTV
        , ImageView pingIV
        , ConstraintLayout pingL
        , TextView pingTV
        , TextView pingValueTV
        , ProgressBar progressBar
        , TextView progressTV
        , co.syvitro.android.wind.f2g.view.LoadingButton resultsB
        , ImageView testTimeIV
        , ConstraintLayout testTimeL
        , TextView testTimeTV
        , TextView testTimeValueTV
        , TextView titleTV
        , co.syvitro.android.wind.f2g.databinding.LToolbarBinding toolbarL
        , ImageView uploadIV
        , ConstraintLayout uploadL
        , TextView uploadTV
        , TextView uploadValueTV
    ) {
        // The superclass must be set up before the view fields are assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.actionB = actionB;
        this.coordinatesIV = coordinatesIV;
        this.coordinatesL = coordinatesL;
        this.coordinatesTV = coordinatesTV;
        this.coordinatesValueTV = coordinatesValueTV;
        this.downloadIV = downloadIV;
        this.downloadL = downloadL;
        this.downloadTV = downloadTV;
        this.downloadValueTV = downloadValueTV;
        this.infoTV = infoTV;
        this.measurementL = measurementL;
        this.networkTypeIV = networkTypeIV;
        this.networkTypeL = networkTypeL;
        this.networkTypeTV = networkTypeTV;
        this.networkTypeValueTV = networkTypeValueTV;
        this.pingIV = pingIV;
        this.pingL = pingL;
        this.pingTV = pingTV;
        this.pingValueTV = pingValueTV;
        this.progressBar = progressBar;
        this.progressTV = progressTV;
        this.resultsB = resultsB;
        this.testTimeIV = testTimeIV;
        this.testTimeL = testTimeL;
        this.testTimeTV = testTimeTV;
        this.testTimeValueTV = testTimeValueTV;
        this.titleTV = titleTV;
        this.toolbarL = toolbarL;
        this.uploadIV = uploadIV;
        this.uploadL = uploadL;
        this.uploadTV = uploadTV;
        this.uploadValueTV = uploadValueTV;
    }
    /**
     * The implementing class stores the listener and requests a rebind; the getter below returns
     * the stored value, which may be null.
     */
    public abstract void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener);
    @Nullable
    public android.view.View.OnClickListener getOnClickListener() {
        return mOnClickListener;
    }
    /**
     * The getter returns the last value stored through the implementing setter.
     */
    public abstract void setLoading(boolean Loading);
    public boolean getLoading() {
        return mLoading;
    }
    public abstract void setHasDownload(boolean HasDownload);
    public boolean getHasDownload() {
        return mHasDownload;
    }
    public abstract void setHasPing(boolean HasPing);
    public boolean getHasPing() {
        return mHasPing;
    }
    public abstract void setHasUpload(boolean HasUpload);
    public boolean getHasUpload() {
        return mHasUpload;
    }
    public abstract void setHasCoordinates(boolean HasCoordinates);
    public boolean getHasCoordinates() {
        return mHasCoordinates;
    }
    public abstract void setHasType(boolean HasType);
    public boolean getHasType() {
        return mHasType;
    }
    public abstract void setHasLocalTime(boolean HasLocalTime);
    public boolean getHasLocalTime() {
        return mHasLocalTime;
    }
    /**
     * Uses the default component and hands off to the four-argument overload.
     */
    @NonNull
    public static FSpeedTestOneMeasurementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates the layout into the given parent; attachToRoot decides whether the new view is
     * added to that parent.
     */
    @Deprecated
    @NonNull
    public static FSpeedTestOneMeasurementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FSpeedTestOneMeasurementBinding>inflateInternal(inflater, R.layout.f_speed_test_one_measurement, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent and without attaching, using the default component.
     */
    @NonNull
    public static FSpeedTestOneMeasurementBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Passes a null parent and false for attaching, so the caller must add the returned root view
     * to a hierarchy.
     */
    @Deprecated
    @NonNull
    public static FSpeedTestOneMeasurementBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FSpeedTestOneMeasurementBinding>inflateInternal(inflater, R.layout.f_speed_test_one_measurement, null, false, component);
    }
    /**
     * Binds to a view that already exists, using the default component.
     */
    public static FSpeedTestOneMeasurementBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Casts the result of ViewDataBinding.bind, which checks the view against this screen's layout
     * id.
     */
    @Deprecated
    public static FSpeedTestOneMeasurementBinding bind(@NonNull View view, @Nullable Object component) {
        return (FSpeedTestOneMeasurementBinding)bind(component, view, R.layout.f_speed_test_one_measurement);
    }
}
