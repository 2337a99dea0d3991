/*
 * Gives typed access to the views of the small status widget screen, including a nested toolbar
 * binding. Also declares a bindable loading flag and click listener whose setters a concrete
 * subclass implements. Each static inflate and bind overload passes the
 * activity_status_small_widget layout id to ViewDataBinding and casts the result to this type. The
 * getters return the stored fields only. Views change when a setter runs and the binding is then
 * executed.
 */
package co.syvitro.android.wind.f2g.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.percentlayout.widget.PercentRelativeLayout;

import co.syvitro.android.wind.f2g.R;
import co.syvitro.android.wind.f2g.view.AccountsViewPager;
import co.syvitro.android.wind.f2g.view.LoadingButton;

import com.etiennelawlor.discreteslider.library.ui.DiscreteSlider;

import me.crosswall.lib.coverflow.core.PagerContainer;

public abstract class ActivityStatusSmallWidgetBinding extends ViewDataBinding {

    /**
     * Last value given to setLoading. Writing the field directly skips the dirty marking, so no
     * view would refresh.
     */
    @Bindable
    public boolean mLoading;
    @Bindable
    public View.OnClickListener mOnClickListener;
    @NonNull
    public final PagerContainer accountsPC;
    @NonNull
    public final AccountsViewPager accountsVP;
    @NonNull
    public final PercentRelativeLayout actionL;
    @NonNull
    public final LoadingButton loginButton;
    @NonNull
    public final FrameLayout mainL;
    @NonNull
    public final DiscreteSlider slider;
    @NonNull
    public final LinearLayout tickMarkLabelsRl;
    @NonNull
    public final TextView titleTV;
    /**
     * This is a binding of its own rather than a view, so its views are reached through it, and
     * its bindings run as part of this one's.
     */
    @NonNull
    public final LToolbarBinding toolbarL;

    /**
     * _localFieldCount sizes ViewDataBinding's tracking of observable fields. The subclass passes
     * 1 here, for the nested toolbar binding.
     */
    public ActivityStatusSmallWidgetBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                            PagerContainer accountsPC, AccountsViewPager accountsVP, PercentRelativeLayout actionL, LoadingButton loginButton,
                                            FrameLayout mainL, DiscreteSlider slider, LinearLayout tickMarkLabelsRl, TextView titleTV,
                                            LToolbarBinding toolbarL) {
        super(_bindingComponent, _root, _localFieldCount);
        this.accountsPC = accountsPC;
        this.accountsVP = accountsVP;
        this.actionL = actionL;
        this.loginButton = loginButton;
        this.mainL = mainL;
        this.slider = slider;
        this.tickMarkLabelsRl = tickMarkLabelsRl;
        this.titleTV = titleTV;
        this.toolbarL = toolbarL;
    }

    /**
     * Abstract so the subclass can mark the change and schedule a rebind after storing the value.
     */
    public abstract void setLoading(boolean Loading);

    public abstract void setOnClickListener(@Nullable View.OnClickListener OnClickListener);

    @Nullable
    public View.OnClickListener getOnClickListener() {
        return mOnClickListener;
    }

    public boolean getLoading() {
        return mLoading;
    }

    /**
     * Uses the default binding component. attachToRoot keeps its LayoutInflater meaning of adding
     * the new view to root at once.
     */
    @NonNull
    public static ActivityStatusSmallWidgetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityStatusSmallWidgetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityStatusSmallWidgetBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_status_small_widget, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the root element's layout parameters are not resolved against a
     * container.
     */
    @NonNull
    public static ActivityStatusSmallWidgetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityStatusSmallWidgetBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ActivityStatusSmallWidgetBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_status_small_widget, null, false, component);
    }

    /**
     * Wraps a view already inflated from this layout instead of inflating a new one.
     */
    public static ActivityStatusSmallWidgetBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityStatusSmallWidgetBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityStatusSmallWidgetBinding) ViewDataBinding.bind(component, view, R.layout.activity_status_small_widget);
    }
}
