/*
 * Declares the typed handle for the loading layout: a RelativeLayout container, a message TextView
 * and three ImageViews, plus a bindable click listener and an int status. Both setters are
 * abstract, so how the status and listener reach the views is left to a subclass, and the getters
 * here return only the stored fields. Static inflate and bind methods pass R.layout.v_loading and
 * the default or given component to the data binding library.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.syvitro.android.wind.f2g.R;

public abstract class VLoadingBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeIV;

  @NonNull
  public final ImageView loadingIV;

  @NonNull
  public final RelativeLayout loadingL;

  @NonNull
  public final TextView messageTV;

  @NonNull
  public final ImageView refreshIV;

  /**
   * Stored listener; null until setOnClickListener is called.
   */
  @Bindable
  public View.OnClickListener mOnClickListener;

  /**
   * A primitive int, so getStatus returns 0 before any setStatus call rather than null.
   */
  @Bindable
  public int mStatus;

  /**
   * The five views arrive in the order close, loading image, container, message, refresh, and each
   * is stored as given.
   */
  public VLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView closeIV, ImageView loadingIV, RelativeLayout loadingL, TextView messageTV,
      ImageView refreshIV) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeIV = closeIV;
    this.loadingIV = loadingIV;
    this.loadingL = loadingL;
    this.messageTV = messageTV;
    this.refreshIV = refreshIV;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener OnClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  public abstract void setStatus(int Status);

  public int getStatus() {
    return mStatus;
  }

  @NonNull
  public static VLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<VLoadingBinding>inflateInternal(inflater, R.layout.v_loading, root, attachToRoot, component);
  }

  @NonNull
  public static VLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated views are not attached; the caller adds getRoot() itself.
    return ViewDataBinding.<VLoadingBinding>inflateInternal(inflater, R.layout.v_loading, null, false, component);
  }

  public static VLoadingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VLoadingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view having been inflated from R.layout.v_loading.
    return (VLoadingBinding)bind(component, view, R.layout.v_loading);
  }
}
