/*
 * Declares the four views of the f_topup layout and gives ways to get an instance of it. The
 * inflate overloads inflate that layout through ViewDataBinding.inflateInternal, and bind wraps a
 * root that is already inflated. Overloads without a component use DataBindingUtil's default
 * component.
 */
package co.syvitro.android.wind.f2g.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.syvitro.android.wind.f2g.R;

import android.widget.ImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.tabs.TabLayout;

/**
 * Holds the views of f_topup: header image, toolbar, tabs and the pager they drive.
 * The layout has no variables.
 */
public abstract class FTopupBinding extends ViewDataBinding {
    @NonNull
    public final ImageView header;
    @NonNull
    public final TabLayout slidingTabs;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final ViewPager topupVP;

    /**
     * Only stores the views. _localFieldCount goes to ViewDataBinding unchanged.
     */
    public FTopupBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView header, TabLayout slidingTabs, Toolbar toolbar, ViewPager topupVP) {
        super(_bindingComponent, _root, _localFieldCount);
        this.header = header;
        this.slidingTabs = slidingTabs;
        this.toolbar = toolbar;
        this.topupVP = topupVP;
    }

    /**
     * With attachToRoot true the layout is added to root. With false, root only supplies layout
     * parameters.
     */
    @NonNull
    public static FTopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FTopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FTopupBinding>inflateInternal(inflater, R.layout.f_topup, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so no parent layout parameters reach the root.
     */
    @NonNull
    public static FTopupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FTopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FTopupBinding>inflateInternal(inflater, R.layout.f_topup, null, false, component);
    }

    /**
     * Uses the default component and casts the result to this type.
     */
    public static FTopupBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FTopupBinding bind(@NonNull View view, @Nullable Object component) {
        // view must be the root of a layout inflated from R.layout.f_topup.
        return (FTopupBinding)bind(component, view, R.layout.f_topup);
    }
}
