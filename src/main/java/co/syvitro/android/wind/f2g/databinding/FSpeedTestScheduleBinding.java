/*
 * Declares the typed view holder for the f_speed_test_schedule layout: three TestRunView rows, an
 * info TextView and the included toolbar binding, plus two bindable variables, a click listener
 * and a loading flag. Callers get an instance from an inflate overload or from bind, and each path
 * reaches the ViewDataBinding helpers with R.layout.f_speed_test_schedule. Variables are then set
 * through the abstract setters, which a concrete subclass implements, and the getters return
 * whatever those setters stored.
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
import co.syvitro.android.wind.f2g.view.TestRunView;

public abstract class FSpeedTestScheduleBinding extends ViewDataBinding {
    @NonNull
    public final TestRunView dayOneL;

    @NonNull
    public final TestRunView dayThreeL;

    @NonNull
    public final TestRunView dayTwoL;

    @NonNull
    public final TextView infoTV;

    /**
     * Nullable listener variable; getOnClickListener returns null here until a setter stores a
     * value.
     */
    @Nullable
    @Bindable
    public View.OnClickListener mOnClickListener;

    @Bindable
    public boolean mLoading;

    @NonNull
    public final LToolbarBinding toolbarL;

    /**
     * Each view argument is kept as given, while _localFieldCount is passed to ViewDataBinding
     * unchanged to size its table of observed local fields.
     */
    public FSpeedTestScheduleBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TestRunView dayOneL, TestRunView dayThreeL, TestRunView dayTwoL, TextView infoTV,
            LToolbarBinding toolbarL) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dayOneL = dayOneL;
        this.dayThreeL = dayThreeL;
        this.dayTwoL = dayTwoL;
        this.infoTV = infoTV;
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
    public static FSpeedTestScheduleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FSpeedTestScheduleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FSpeedTestScheduleBinding>inflateInternal(inflater, R.layout.f_speed_test_schedule, root, attachToRoot, component);
    }

    @NonNull
    public static FSpeedTestScheduleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FSpeedTestScheduleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FSpeedTestScheduleBinding>inflateInternal(inflater, R.layout.f_speed_test_schedule, null, false, component);
    }

    /**
     * Wraps a view that is already inflated instead of inflating a new one; the cast holds only
     * for a view built from R.layout.f_speed_test_schedule.
     */
    public static FSpeedTestScheduleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FSpeedTestScheduleBinding bind(@NonNull View view, @Nullable Object component) {
        return (FSpeedTestScheduleBinding)bind(component, view, R.layout.f_speed_test_schedule);
    }
}
