/*
 * Declares the four views of the f_the_button layout and gives ways to get an instance of it. The
 * inflate overloads inflate that layout through ViewDataBinding.inflateInternal, and bind wraps a
 * root that is already inflated. Overloads without a component pass DataBindingUtil's default
 * component, and the overloads that take one are deprecated.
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
 * Holds the views of f_the_button: header image, toolbar, tabs and the pager they drive.
 * The layout has no variables.
 */
public abstract class FTheButtonBinding extends ViewDataBinding {
    @NonNull
    public final ViewPager VP;
    @NonNull
    public final ImageView header;
    @NonNull
    public final TabLayout slidingTabs;
    @NonNull
    public final Toolbar toolbar;

    /**
     * Only stores the views it receives. _localFieldCount is passed to ViewDataBinding.
     */
    public FTheButtonBinding(Object _bindingComponent, View _root, int _localFieldCount, ViewPager VP, ImageView header, TabLayout slidingTabs, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.VP = VP;
        this.header = header;
        this.slidingTabs = slidingTabs;
        this.toolbar = toolbar;
    }

    /**
     * With attachToRoot true the layout is added to root. With false, root only supplies layout
     * parameters.
     */
    @NonNull
    public static FTheButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FTheButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FTheButtonBinding>inflateInternal(inflater, R.layout.f_the_button, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so no parent layout parameters are applied to the root.
     */
    @NonNull
    public static FTheButtonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FTheButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FTheButtonBinding>inflateInternal(inflater, R.layout.f_the_button, null, false, component);
    }

    /**
     * Uses the default component and casts the result to this type.
     */
    public static FTheButtonBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FTheButtonBinding bind(@NonNull View view, @Nullable Object component) {
        // view must be the root of a layout inflated from R.layout.f_the_button.
        return (FTheButtonBinding)bind(component, view, R.layout.f_the_button);
    }
}
