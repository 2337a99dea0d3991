/*
 * Declares the typed binding for the f_offers layout: a RecyclerView, an included toolbar binding,
 * and two bindable variables, a WError error and a loading flag. The static inflate and bind calls
 * pass the layout id to ViewDataBinding, which creates the concrete subclass that implements the
 * abstract setters. The getters read the fields directly.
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
import androidx.recyclerview.widget.RecyclerView;

import co.syvitro.android.wind.f2g.R;
import co.syvitro.android.wind.f2g.model.WError;

public abstract class FOffersBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView bundlesRV;

  @NonNull
  public final LToolbarBinding toolbarL;

  /**
   * Null until setError stores a value.
   */
  @Bindable
  public WError mError;

  /**
   * Stays false until setLoading runs.
   */
  @Bindable
  public boolean mLoading;

  /**
   * Stores views that were already located; the first three arguments go unchanged to
   * ViewDataBinding.
   */
  public FOffersBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView bundlesRV, LToolbarBinding toolbarL) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bundlesRV = bundlesRV;
    this.toolbarL = toolbarL;
  }

  public abstract void setError(@Nullable WError error);

  @Nullable
  public WError getError() {
    return mError;
  }

  public abstract void setLoading(boolean loading);

  public boolean getLoading() {
    return mLoading;
  }

  /**
   * Uses the default binding component. With attachToRoot true, the root is added to root.
   */
  @NonNull
  public static FOffersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FOffersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FOffersBinding>inflateInternal(inflater, R.layout.f_offers, root, attachToRoot, component);
  }

  @NonNull
  public static FOffersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and passes the given component through to inflateInternal.
   */
  @Deprecated
  @NonNull
  public static FOffersBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FOffersBinding>inflateInternal(inflater, R.layout.f_offers, null, false, component);
  }

  /**
   * The result is cast to FOffersBinding, so the view is expected to come from f_offers.
   */
  public static FOffersBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FOffersBinding bind(@NonNull View view, @Nullable Object component) {
    return (FOffersBinding)bind(component, view, R.layout.f_offers);
  }
}
