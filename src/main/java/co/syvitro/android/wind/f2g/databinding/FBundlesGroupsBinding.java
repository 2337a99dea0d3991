/*
 * Gives typed access to the views of the f_bundles_groups layout and carries one bindable value,
 * the title. The fields hold an app bar, a collapsing toolbar, two header images, a LoadingView, a
 * coordinator, tabs, a toolbar and a ViewPager2, all fixed at construction. Every inflate overload
 * ends in ViewDataBinding.inflateInternal with R.layout.f_bundles_groups, and the bind overloads
 * wrap a view that is already inflated. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). setTitle is abstract, so a concrete subclass decides how
 * mTitle reaches the views, while getTitle only reads the field.
 */
package co.syvitro.android.wind.f2g.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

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

public abstract class FBundlesGroupsBinding extends ViewDataBinding {

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final ImageView headerA;

  @NonNull
  public final ImageView headerB;

  @NonNull
  public final LoadingView lError;

  @NonNull
  public final CoordinatorLayout mainContent;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewPager2 viewpager;

  /**
   * Backing value for getTitle; assigning it directly bypasses setTitle, so whatever rebind that
   * setter schedules would not happen.
   */
  @Bindable
  public String mTitle;

  /**
   * Views are received already resolved and kept in final fields, so callers reach them without
   * findViewById; _localFieldCount is handed to ViewDataBinding as the number of observed fields
   * the subclass tracks.
   */
  public FBundlesGroupsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbar, CollapsingToolbarLayout collapsingToolbar, ImageView headerA,
      ImageView headerB, LoadingView lError, CoordinatorLayout mainContent, TabLayout tabs,
      Toolbar toolbar, ViewPager2 viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.collapsingToolbar = collapsingToolbar;
    this.headerA = headerA;
    this.headerB = headerB;
    this.lError = lError;
    this.mainContent = mainContent;
    this.tabs = tabs;
    this.toolbar = toolbar;
    this.viewpager = viewpager;
  }

  /**
   * Abstract so the concrete binding can store the title and refresh the views; null is accepted.
   */
  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  @NonNull
  public static FBundlesGroupsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Follows LayoutInflater rules: with attachToRoot true the new hierarchy is added to root;
    // with a null root and false it comes back detached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FBundlesGroupsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // Inflates R.layout.f_bundles_groups and returns its binding, typed by the explicit type
    // argument.
    return ViewDataBinding.<FBundlesGroupsBinding>inflateInternal(inflater, R.layout.f_bundles_groups, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FBundlesGroupsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FBundlesGroupsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // No parent and no attach, so the returned root has no layout params from a container until
    // the caller adds it somewhere.
    return ViewDataBinding.<FBundlesGroupsBinding>inflateInternal(inflater, R.layout.f_bundles_groups, null, false, bindingComponent);
  }

  public static FBundlesGroupsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FBundlesGroupsBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The cast holds only if the view was inflated from f_bundles_groups, because bind looks up
    // the binding by that layout id.
    return (FBundlesGroupsBinding)bind(bindingComponent, view, R.layout.f_bundles_groups);
  }
}
