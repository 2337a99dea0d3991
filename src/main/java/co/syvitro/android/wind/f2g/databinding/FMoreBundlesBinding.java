/*
 * Holds typed references to the four views of the f_more_bundles layout, plus a bindable WError.
 * Static factories either inflate that layout or attach to a view that was already inflated from
 * it. The overloads without a component pass DataBindingUtil.getDefaultComponent() to the
 * overloads that take one, and those hand R.layout.f_more_bundles to ViewDataBinding. The concrete
 * subclass supplies setError.
 */
package co.syvitro.android.wind.f2g.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import co.syvitro.android.wind.f2g.R;
import co.syvitro.android.wind.f2g.model.WError;

import com.google.android.material.tabs.TabLayout;

public abstract class FMoreBundlesBinding extends ViewDataBinding {
    @NonNull
    public final ViewPager VP;
    @NonNull
    public final ImageView header;
    @NonNull
    public final TabLayout slidingTabs;
    @NonNull
    public final Toolbar toolbar;
    /**
     * Read by getError and written by the subclass's setError; the field is public, so other code
     * can also assign it without going through that setter.
     */
    @Bindable
    public WError mError;

    public FMoreBundlesBinding(Object _bindingComponent, View _root, int _localFieldCount, ViewPager VP, ImageView header, TabLayout slidingTabs, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.VP = VP;
        this.header = header;
        this.slidingTabs = slidingTabs;
        this.toolbar = toolbar;
    }

    public abstract void setError(@Nullable WError strings);

    @Nullable
    public WError getError() {
        return mError;
    }

    @NonNull
    public static FMoreBundlesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FMoreBundlesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FMoreBundlesBinding>inflateInternal(inflater, R.layout.f_more_bundles, root, attachToRoot, component);
    }

    @NonNull
    public static FMoreBundlesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FMoreBundlesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FMoreBundlesBinding>inflateInternal(inflater, R.layout.f_more_bundles, null, false, component);
    }

    /**
     * Wraps a view tree already inflated from f_more_bundles instead of inflating a new one, using
     * the default component.
     */
    public static FMoreBundlesBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FMoreBundlesBinding bind(@NonNull View view, @Nullable Object component) {
        return (FMoreBundlesBinding)bind(component, view, R.layout.f_more_bundles);
    }
}
