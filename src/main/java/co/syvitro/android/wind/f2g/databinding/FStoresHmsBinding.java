/*
 * Abstract binding for the stores screen variant built on the HMS maps MapView, with the same
 * child bindings, TextView, bindable click listener, loading flag and abstract setters as
 * FStoresBinding. Every inflate and bind overload resolves to R.layout.f_stores_hms, and the
 * shorter ones pass the default DataBindingComponent; the subclass for that layout implements the
 * setters.
 */
package co.syvitro.android.wind.f2g.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.syvitro.android.wind.f2g.R;

import com.huawei.hms.maps.MapView;

public abstract class FStoresHmsBinding extends ViewDataBinding {
  /**
   * Binding of the included stores panel; it is public and final, so callers reach its views
   * through it.
   */
  @NonNull
  public final LStoresBinding informationL;

  @NonNull
  public final TextView informationTV;

  @NonNull
  public final MapView mapV;

  /**
   * Binding of the included toolbar layout, fixed at construction like the other view fields.
   */
  @NonNull
  public final LToolbarBinding toolbarL;

  /**
   * Backing field for the listener, read by getOnClickListener and written by the subclass setter.
   */
  @Bindable
  public View.OnClickListener mOnClickListener;

  @Bindable
  public boolean mLoading;

  public FStoresHmsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LStoresBinding informationL, TextView informationTV, MapView mapV, LToolbarBinding toolbarL) {
    super(_bindingComponent, _root, _localFieldCount);
    this.informationL = informationL;
    this.informationTV = informationTV;
    this.mapV = mapV;
    this.toolbarL = toolbarL;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener OnClickListener);

  public abstract void setLoading(boolean Loading);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  public boolean getLoading() {
    return mLoading;
  }

  @NonNull
  public static FStoresHmsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FStoresHmsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates f_stores_hms under root; with attachToRoot false the view is returned without being
    // added to root.
    return ViewDataBinding.<FStoresHmsBinding>inflateInternal(inflater, R.layout.f_stores_hms, root, attachToRoot, component);
  }

  @NonNull
  public static FStoresHmsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FStoresHmsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the caller must attach the returned root view.
    return ViewDataBinding.<FStoresHmsBinding>inflateInternal(inflater, R.layout.f_stores_hms, null, false, component);
  }

  public static FStoresHmsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FStoresHmsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from f_stores_hms.
    return (FStoresHmsBinding)ViewDataBinding.<FStoresHmsBinding>bind(component, view, R.layout.f_stores_hms);
  }
}
