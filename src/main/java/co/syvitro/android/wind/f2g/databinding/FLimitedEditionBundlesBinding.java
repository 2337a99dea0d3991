/*
 * Declares the views of the limited-edition bundles layout and one bindable click-listener
 * variable, and gives ways to get an instance. The inflate overloads inflate
 * R.layout.f_limited_edition_bundles through ViewDataBinding.inflateInternal, and the bind
 * overloads wrap a root that is already inflated. Overloads without a component pass
 * DataBindingUtil's default component. A subclass implements setOnClickListener, and
 * getOnClickListener only returns mOnClickListener, so the getter shows a new value only if that
 * setter writes the field.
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
import android.widget.LinearLayout;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import co.syvitro.countdownview.CountdownView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.SubtitleCollapsingToolbarLayout;

/**
 * Holds the views of f_limited_edition_bundles: the collapsing header, the countdown and the list
 * of bundles.
 */
public abstract class FLimitedEditionBundlesBinding extends ViewDataBinding {
    /**
     * Each view field is set once, in the constructor, and is marked NonNull.
     */
    @NonNull
    public final AppBarLayout appbarLayout;
    @NonNull
    public final RecyclerView bundlesRV;
    @NonNull
    public final CountdownView cdv;
    @NonNull
    public final SubtitleCollapsingToolbarLayout collapsingToolbar;
    @NonNull
    public final ImageView header;
    @NonNull
    public final LinearLayout offerL;
    @NonNull
    public final NestedScrollView scrollV;
    @NonNull
    public final Toolbar toolbar;
    @Bindable
    public OnClickListener mOnClickListener;

    /**
     * The views arrive already found, in this parameter order, which a subclass must match.
     * _localFieldCount goes to ViewDataBinding unchanged.
     */
    public FLimitedEditionBundlesBinding(Object _bindingComponent, View _root, int _localFieldCount, AppBarLayout appbarLayout, RecyclerView bundlesRV, CountdownView cdv, SubtitleCollapsingToolbarLayout collapsingToolbar, ImageView header, LinearLayout offerL, NestedScrollView scrollV, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appbarLayout = appbarLayout;
        this.bundlesRV = bundlesRV;
        this.cdv = cdv;
        this.collapsingToolbar = collapsingToolbar;
        this.header = header;
        this.offerL = offerL;
        this.scrollV = scrollV;
        this.toolbar = toolbar;
    }

    /**
     * Left to the subclass, which decides how the new listener reaches the views.
     */
    public abstract void setOnClickListener(@Nullable OnClickListener OnClickListener);

    @Nullable
    public OnClickListener getOnClickListener() {
        return mOnClickListener;
    }

    /**
     * With attachToRoot true the inflated layout is added to root. With false, root only supplies
     * layout parameters.
     */
    @NonNull
    public static FLimitedEditionBundlesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * component may be null. It is handed to inflateInternal along with the layout id.
     */
    @Deprecated
    @NonNull
    public static FLimitedEditionBundlesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FLimitedEditionBundlesBinding>inflateInternal(inflater, R.layout.f_limited_edition_bundles, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the root gets no layout parameters from a parent.
     */
    @NonNull
    public static FLimitedEditionBundlesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FLimitedEditionBundlesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FLimitedEditionBundlesBinding>inflateInternal(inflater, R.layout.f_limited_edition_bundles, null, false, component);
    }

    /**
     * Uses the default component. The cast in the two-argument form relies on the layout id that
     * it passes.
     */
    public static FLimitedEditionBundlesBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FLimitedEditionBundlesBinding bind(@NonNull View view, @Nullable Object component) {
        // view must be the root of a layout inflated from R.layout.f_limited_edition_bundles.
        return (FLimitedEditionBundlesBinding)bind(component, view, R.layout.f_limited_edition_bundles);
    }
}
