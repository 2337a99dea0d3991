/*
 * Declares the views of layout f_bundles, a header with an image and a video, a collapsing app bar
 * with a toolbar, a RecyclerView, a share area, a terms text and an error LoadingView. It has a
 * single bindable click listener. Static inflate and bind methods create the binding, and
 * setOnClickListener is left abstract for the subclass that applies the listener to views.
 */
package co.syvitro.android.wind.f2g.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import co.syvitro.android.wind.f2g.R;
import co.syvitro.android.wind.f2g.view.ControllableAppBarLayout;
import co.syvitro.android.wind.f2g.view.LoadingView;
import co.syvitro.android.wind.f2g.view.TextureVideoView;

import com.google.android.material.appbar.SubtitleCollapsingToolbarLayout;

public abstract class FBundlesBinding extends ViewDataBinding {
  @NonNull
  public final ControllableAppBarLayout appbarLayout;

  @NonNull
  public final RecyclerView bundlesRV;

  @NonNull
  public final SubtitleCollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final ImageView header;

  @NonNull
  public final ImageView headerPicture;

  @NonNull
  public final TextureVideoView headerVideo;

  @NonNull
  public final LoadingView lError;

  /**
   * The only bindable value, shared by every view the subclass wires a click to. The getter
   * returns it before any rebind.
   */
  @Bindable
  public View.OnClickListener mOnClickListener;

  @NonNull
  public final ImageView shareIV;

  @NonNull
  public final RelativeLayout shareL;

  @NonNull
  public final TextView termsTV;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Stores views that the caller has already resolved from the layout. The root view is not among
   * them.
   */
  public FBundlesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ControllableAppBarLayout appbarLayout, RecyclerView bundlesRV,
      SubtitleCollapsingToolbarLayout collapsingToolbar, ImageView header, ImageView headerPicture,
      TextureVideoView headerVideo, LoadingView lError, ImageView shareIV, RelativeLayout shareL,
      TextView termsTV, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbarLayout = appbarLayout;
    this.bundlesRV = bundlesRV;
    this.collapsingToolbar = collapsingToolbar;
    this.header = header;
    this.headerPicture = headerPicture;
    this.headerVideo = headerVideo;
    this.lError = lError;
    this.shareIV = shareIV;
    this.shareL = shareL;
    this.termsTV = termsTV;
    this.toolbar = toolbar;
  }

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @NonNull
  public static FBundlesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. The deprecated overload takes an explicit one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FBundlesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FBundlesBinding) inflateInternal(inflater, R.layout.f_bundles, root, attachToRoot, component);
  }

  @NonNull
  public static FBundlesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FBundlesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with a null parent and attachToRoot false.
    return (FBundlesBinding) inflateInternal(inflater, R.layout.f_bundles, null, false, component);
  }

  public static FBundlesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FBundlesBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that is already inflated, with the layout given as f_bundles.
    return (FBundlesBinding) bind(component, view, R.layout.f_bundles);
  }
}
