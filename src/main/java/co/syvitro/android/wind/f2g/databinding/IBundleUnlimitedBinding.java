/*
 * Declares the binding type for the i_bundle_unlimited layout. It has six view fields, three
 * bindable values (two strings and a click listener) with getters, and abstract setters. The
 * subclass implements those setters to schedule view updates. The static factories inflate or bind
 * that layout, filling in DataBindingUtil.getDefaultComponent() when no component is given, and
 * cast the ViewDataBinding result to this type.
 */
package co.syvitro.android.wind.f2g.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.syvitro.android.wind.f2g.R;

public abstract class IBundleUnlimitedBinding extends ViewDataBinding {
    @NonNull
    public final TextView durationDetailsTV;
    @NonNull
    public final TextView durationTV;
    @NonNull
    public final ImageView unlimitedIV;
    @NonNull
    public final TextView unlimitedInfoTV;
    @NonNull
    public final ConstraintLayout unlimitedLL;
    @NonNull
    public final ImageView unlimitedLoadingIV;
    /**
     * These fields hold the values last handed to the setters. The views change later, when the
     * subclass's binding pass runs.
     */
    @Bindable
    public String mDuration;
    @Bindable
    public String mDurationDetails;
    @Bindable
    public View.OnClickListener mOnClickListener;
    /**
     * The parameters follow alphabetical field order, not slot order. The subclass passes each one
     * from its own bindings slot.
     */
    public IBundleUnlimitedBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView durationDetailsTV
        , TextView durationTV
        , ImageView unlimitedIV
        , TextView unlimitedInfoTV
        , ConstraintLayout unlimitedLL
        , ImageView unlimitedLoadingIV
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.durationDetailsTV = durationDetailsTV;
        this.durationTV = durationTV;
        this.unlimitedIV = unlimitedIV;
        this.unlimitedInfoTV = unlimitedInfoTV;
        this.unlimitedLL = unlimitedLL;
        this.unlimitedLoadingIV = unlimitedLoadingIV;
    }
    public abstract void setDuration(@Nullable String Duration);
    @Nullable
    public String getDuration() {
        return mDuration;
    }
    public abstract void setDurationDetails(@Nullable String DurationDetails);
    @Nullable
    public String getDurationDetails() {
        return mDurationDetails;
    }
    /**
     * null is accepted, as annotated. The subclass binding pass decides which views receive the
     * listener.
     */
    public abstract void setOnClickListener(@Nullable View.OnClickListener OnClickListener);
    @Nullable
    public View.OnClickListener getOnClickListener() {
        return mOnClickListener;
    }

    @NonNull
    public static IBundleUnlimitedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static IBundleUnlimitedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (IBundleUnlimitedBinding)ViewDataBinding.inflateInternal(inflater, R.layout.i_bundle_unlimited, root, attachToRoot, component);
    }
    @NonNull
    public static IBundleUnlimitedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static IBundleUnlimitedBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates detached, with no parent, so the caller adds the root view wherever it is
        // needed.
        return (IBundleUnlimitedBinding)ViewDataBinding.inflateInternal(inflater, R.layout.i_bundle_unlimited, null, false, component);
    }
    public static IBundleUnlimitedBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static IBundleUnlimitedBinding bind(@NonNull View view, @Nullable Object component) {
        // Binding a view from another layout makes this cast throw ClassCastException.
        return (IBundleUnlimitedBinding)bind(component, view, R.layout.i_bundle_unlimited);
    }
}
