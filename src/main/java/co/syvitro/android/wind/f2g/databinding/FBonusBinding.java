/*
 * Base binding for the f_bonus layout. It holds eleven views, among them an app bar, a collapsing
 * toolbar, a coordinator layout, two header images and two LoadingButtons, plus a bindable click
 * listener and a loading flag. The getters read the fields directly and the setters are abstract.
 * A subclass therefore has to store each value in mOnClickListener or mLoading and schedule a
 * rebind for the getters and views to agree. Every inflate and bind overload targets
 * R.layout.f_bonus and defaults to DataBindingUtil.getDefaultComponent() when no component is
 * given.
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
import androidx.percentlayout.widget.PercentRelativeLayout;

import co.syvitro.android.wind.f2g.R;
import co.syvitro.android.wind.f2g.view.ControllableAppBarLayout;
import co.syvitro.android.wind.f2g.view.LoadingButton;

import com.google.android.material.appbar.SubtitleCollapsingToolbarLayout;

public abstract class FBonusBinding extends ViewDataBinding {
  @NonNull
  public final ControllableAppBarLayout appbarLayout;

  @NonNull
  public final PercentRelativeLayout bottomL;

  @NonNull
  public final PercentRelativeLayout bundlesRV;

  @NonNull
  public final SubtitleCollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final CoordinatorLayout coordlayStations;

  @NonNull
  public final ImageView header;

  @NonNull
  public final ImageView headerPicture;

  @NonNull
  public final LoadingButton surfB;

  @NonNull
  public final LoadingButton talkB;

  @NonNull
  public final TextView titleTV;

  @NonNull
  public final Toolbar toolbar;

  /**
   * getOnClickListener returns null until a subclass stores a listener here.
   */
  @Bindable
  public View.OnClickListener mOnClickListener;

  /**
   * Java's default makes this false on a new binding, so getLoading reports false until setLoading
   * runs.
   */
  @Bindable
  public boolean mLoading;

  public FBonusBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ControllableAppBarLayout appbarLayout, PercentRelativeLayout bottomL,
      PercentRelativeLayout bundlesRV, SubtitleCollapsingToolbarLayout collapsingToolbar,
      CoordinatorLayout coordlayStations, ImageView header, ImageView headerPicture,
      LoadingButton surfB, LoadingButton talkB, TextView titleTV, Toolbar toolbar) {
    // The local field count goes to ViewDataBinding unchanged. Each view argument is then kept in
    // a final field, so the references are fixed for the binding's lifetime.
    super(_bindingComponent, _root, _localFieldCount);
    this.appbarLayout = appbarLayout;
    this.bottomL = bottomL;
    this.bundlesRV = bundlesRV;
    this.collapsingToolbar = collapsingToolbar;
    this.coordlayStations = coordlayStations;
    this.header = header;
    this.headerPicture = headerPicture;
    this.surfB = surfB;
    this.talkB = talkB;
    this.titleTV = titleTV;
    this.toolbar = toolbar;
  }

  /**
   * The contract is the same as for setLoading: store the value in the matching field, then
   * request a rebind.
   */
  public abstract void setOnClickListener(@Nullable View.OnClickListener OnClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  public abstract void setLoading(boolean loading);

  public boolean getLoading() {
    return mLoading;
  }

  @NonNull
  public static FBonusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default binding component, so any component-specific adapters come from
    // DataBindingUtil's global setting.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FBonusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated view is added to root. The return value is the
    // binding in both cases.
    return ViewDataBinding.<FBonusBinding>inflateInternal(inflater, R.layout.f_bonus, root, attachToRoot, component);
  }

  @NonNull
  public static FBonusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FBonusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and no attachment, leaving placement of the root view to the
    // caller.
    return ViewDataBinding.<FBonusBinding>inflateInternal(inflater, R.layout.f_bonus, null, false, component);
  }

  public static FBonusBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FBonusBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id decides which binding is created for the view. The cast narrows the general
    // ViewDataBinding result to FBonusBinding.
    return (FBonusBinding)bind(component, view, R.layout.f_bonus);
  }
}
