/*
 * Holds typed references to the thirteen views of the f_new_topup_bundles layout, plus two
 * bindable values: a loading flag and a click listener. The views include an app bar with a
 * collapsing toolbar, a bundles RecyclerView and two LoadingButton actions. Static inflate and
 * bind overloads without a component pass DataBindingUtil.getDefaultComponent() to the overloads
 * that give R.layout.f_new_topup_bundles to ViewDataBinding. The subclass implements both setters,
 * which store values here that the next rebind pushes into the views.
 */
package co.syvitro.android.wind.f2g.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.percentlayout.widget.PercentRelativeLayout;
import androidx.recyclerview.widget.RecyclerView;

import co.syvitro.android.wind.f2g.R;
import co.syvitro.android.wind.f2g.view.LoadingButton;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.SubtitleCollapsingToolbarLayout;

public abstract class FNewTopupBundlesBinding extends ViewDataBinding {
    @NonNull
    public final PercentRelativeLayout actionsPRL;
    /**
     * activateB and deactivateB are the views the subclass enables, disables and switches into
     * loading state from mLoading.
     */
    @NonNull
    public final LoadingButton activateB;
    @NonNull
    public final AppBarLayout appbarLayout;
    @NonNull
    public final RecyclerView bundlesRV;
    @NonNull
    public final SubtitleCollapsingToolbarLayout collapsingToolbar;
    @NonNull
    public final LoadingButton deactivateB;
    @NonNull
    public final ImageView header;
    @NonNull
    public final LinearLayout offerL;
    @NonNull
    public final NestedScrollView scrollV;
    @NonNull
    public final TextView subtitleTV;
    /**
     * termsTV receives the same listener as both buttons, so one shared listener sees clicks from
     * all three views.
     */
    @NonNull
    public final TextView termsTV;
    @NonNull
    public final TextView titleTV;
    @NonNull
    public final Toolbar toolbar;
    /**
     * true disables both buttons and shows them as loading, false re-enables them; it stays false
     * until setLoading is called, so the first rebind leaves the buttons enabled.
     */
    @Bindable
    public boolean mLoading;
    /**
     * Set on activateB, deactivateB and termsTV; null clears the listeners of all three.
     */
    @Bindable
    public View.OnClickListener mOnClickListener;

    /**
     * The subclass passes its bindings slots in exactly this parameter order, so changing a view
     * means updating both lists.
     */
    public FNewTopupBundlesBinding(Object _bindingComponent, View _root, int _localFieldCount, PercentRelativeLayout actionsPRL, LoadingButton activateB, AppBarLayout appbarLayout, RecyclerView bundlesRV, SubtitleCollapsingToolbarLayout collapsingToolbar, LoadingButton deactivateB, ImageView header, LinearLayout offerL, NestedScrollView scrollV, TextView subtitleTV, TextView termsTV, TextView titleTV, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionsPRL = actionsPRL;
        this.activateB = activateB;
        this.appbarLayout = appbarLayout;
        this.bundlesRV = bundlesRV;
        this.collapsingToolbar = collapsingToolbar;
        this.deactivateB = deactivateB;
        this.header = header;
        this.offerL = offerL;
        this.scrollV = scrollV;
        this.subtitleTV = subtitleTV;
        this.termsTV = termsTV;
        this.titleTV = titleTV;
        this.toolbar = toolbar;
    }
    /**
     * Left abstract so the subclass can mark its dirty bit and request a rebind when it stores the
     * value.
     */
    public abstract void setLoading(boolean loading);

    public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

    public boolean getLoading() {
        return mLoading;
    }

    @Nullable
    public View.OnClickListener getOnClickListener() {
        return mOnClickListener;
    }

    @NonNull
    public static FNewTopupBundlesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FNewTopupBundlesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FNewTopupBundlesBinding>inflateInternal(inflater, R.layout.f_new_topup_bundles, root, attachToRoot, component);
    }

    @NonNull
    public static FNewTopupBundlesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FNewTopupBundlesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the caller must add the returned binding's root to a
        // hierarchy.
        return ViewDataBinding.<FNewTopupBundlesBinding>inflateInternal(inflater, R.layout.f_new_topup_bundles, null, false, component);
    }

    public static FNewTopupBundlesBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FNewTopupBundlesBinding bind(@NonNull View view, @Nullable Object component) {
        return (FNewTopupBundlesBinding)bind(component, view, R.layout.f_new_topup_bundles);
    }
}
