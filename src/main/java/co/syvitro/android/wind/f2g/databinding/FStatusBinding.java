/*
 * Declares the typed view holder for the f_status layout. It covers a CoordinatorLayout with an
 * app bar, collapsing toolbar, header image and Toolbar, a TabLayout with a ViewPager2, a
 * LoadingView named lError, and username and msisdn TextViews. Its one bindable variable is a
 * nullable placeholder string, with an abstract setter implemented by a subclass and a getter that
 * returns the stored value. Instances come from the inflate overloads or from bind on an existing
 * view, each using R.layout.f_status with either the default or a given binding component.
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
import androidx.viewpager2.widget.ViewPager2;

import co.syvitro.android.wind.f2g.R;
import co.syvitro.android.wind.f2g.view.LoadingView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

public abstract class FStatusBinding extends ViewDataBinding {
    @NonNull
    public final AppBarLayout appbar;

    @NonNull
    public final CollapsingToolbarLayout collapsingToolbar;

    @NonNull
    public final ImageView header;

    @NonNull
    public final LoadingView lError;

    @NonNull
    public final CoordinatorLayout mainContent;

    @NonNull
    public final TextView msisdnTV;

    /**
     * Nullable placeholder variable; getPlaceholder returns null until a subclass setter stores a
     * value.
     */
    @Nullable
    @Bindable
    public String mPlaceholder;

    @NonNull
    public final TabLayout tabs;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView usernameTV;

    @NonNull
    public final ViewPager2 viewpager;

    /**
     * Each view is stored from its matching parameter, and _localFieldCount is passed to
     * ViewDataBinding unchanged.
     */
    public FStatusBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppBarLayout appbar, CollapsingToolbarLayout collapsingToolbar, ImageView header,
            LoadingView lError, CoordinatorLayout mainContent, TextView msisdnTV, TabLayout tabs,
            Toolbar toolbar, TextView usernameTV, ViewPager2 viewpager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appbar = appbar;
        this.collapsingToolbar = collapsingToolbar;
        this.header = header;
        this.lError = lError;
        this.mainContent = mainContent;
        this.msisdnTV = msisdnTV;
        this.tabs = tabs;
        this.toolbar = toolbar;
        this.usernameTV = usernameTV;
        this.viewpager = viewpager;
    }

    public abstract void setPlaceholder(@Nullable String placeholder);

    @Nullable
    public String getPlaceholder() {
        return mPlaceholder;
    }

    @NonNull
    public static FStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FStatusBinding>inflateInternal(inflater, R.layout.f_status, root, attachToRoot, component);
    }

    @NonNull
    public static FStatusBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the root gets no layout parameters from a parent and is not
        // attached.
        return ViewDataBinding.<FStatusBinding>inflateInternal(inflater, R.layout.f_status, null, false, component);
    }

    public static FStatusBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FStatusBinding bind(@NonNull View view, @Nullable Object component) {
        return (FStatusBinding)bind(component, view, R.layout.f_status);
    }
}
