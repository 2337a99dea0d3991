/*
 * Gives typed access to the f_bundles_page layout, exposing its RecyclerView as bundlesRV and
 * carrying one bindable WError. The inflate overloads resolve to inflateInternal with
 * R.layout.f_bundles_page, and bind wraps an existing view. Overloads without a component fill in
 * the default one. setError is abstract, and getError returns whatever the concrete class last
 * stored.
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

public abstract class FBundlesPageBinding extends ViewDataBinding {

  @NonNull
  public final RecyclerView bundlesRV;

  /**
   * Public backing field; writing it directly skips setError and anything that setter does.
   */
  @Bindable
  public WError mError;

  /**
   * bundlesRV is final, so the RecyclerView a binding refers to can never be swapped after
   * construction.
   */
  public FBundlesPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView bundlesRV) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bundlesRV = bundlesRV;
  }

  /**
   * Abstract so the subclass controls storage and any rebinding; null means no error.
   */
  public abstract void setError(@Nullable WError error);

  @Nullable
  public WError getError() {
    return mError;
  }

  @NonNull
  public static FBundlesPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FBundlesPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<FBundlesPageBinding>inflateInternal(inflater, R.layout.f_bundles_page, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FBundlesPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FBundlesPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Detached inflate: null parent and attachToRoot false, so the caller must add the root to a
    // container.
    return ViewDataBinding.<FBundlesPageBinding>inflateInternal(inflater, R.layout.f_bundles_page, null, false, bindingComponent);
  }

  public static FBundlesPageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FBundlesPageBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The view must come from f_bundles_page, otherwise the lookup by that layout id cannot yield
    // this type.
    return (FBundlesPageBinding)bind(bindingComponent, view, R.layout.f_bundles_page);
  }
}
