/*
 * Abstract binding for the stores screen, with a Google Play services MapView, a TextView and two
 * included layouts, a toolbar and a stores panel, each held as its own binding. It carries two
 * bindable values, a click listener and a loading flag, whose setters the subclass implements. The
 * static inflate and bind overloads all resolve to R.layout.f_stores, and the shorter ones use the
 * default DataBindingComponent.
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

import com.google.android.gms.maps.MapView;

public abstract class FStoresBinding extends ViewDataBinding {
  /**
   * Child binding for the included l_stores layout; the subclass forwards the loading flag and the
   * click listener into it.
   */
  @NonNull
  public final LStoresBinding informationL;

  @NonNull
  public final TextView informationTV;

  @NonNull
  public final MapView mapV;

  /**
   * Child binding for the included l_toolbar layout; the subclass sets its title from a string
   * resource.
   */
  @NonNull
  public final LToolbarBinding toolbarL;

  @Bindable
  public View.OnClickListener mOnClickListener;

  /**
   * False until setLoading is called; getLoading returns this field.
   */
  @Bindable
  public boolean mLoading;

  public FStoresBinding(Object _bindingComponent, View _root, int _localFieldCount,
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
  public static FStoresBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FStoresBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates f_stores under root and returns its binding; with attachToRoot
    // false the view is not added to root.
    return ViewDataBinding.<FStoresBinding>inflateInternal(inflater, R.layout.f_stores, root, attachToRoot, component);
  }

  @NonNull
  public static FStoresBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FStoresBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must attach the root view.
    return ViewDataBinding.<FStoresBinding>inflateInternal(inflater, R.layout.f_stores, null, false, component);
  }

  public static FStoresBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FStoresBinding bind(@NonNull View view, @Nullable Object component) {
    return (FStoresBinding)ViewDataBinding.<FStoresBinding>bind(component, view, R.layout.f_stores);
  }
}
