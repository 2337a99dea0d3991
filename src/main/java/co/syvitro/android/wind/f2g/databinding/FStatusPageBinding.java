/*
 * Abstract binding for the status page layout that exposes its RecyclerView and a bindable WError.
 * The static inflate and bind overloads all resolve to R.layout.f_status_page, and the shorter
 * ones fill in the default DataBindingComponent; the concrete subclass supplies setError.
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

public abstract class FStatusPageBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView statusRV;

  /**
   * Backing field for the error variable; getError returns it and the subclass setter writes it.
   */
  @Bindable
  public WError mError;

  public FStatusPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView statusRV) {
    super(_bindingComponent, _root, _localFieldCount);
    this.statusRV = statusRV;
  }

  public abstract void setError(@Nullable WError Error);

  @Nullable
  public WError getError() {
    return mError;
  }

  @NonNull
  public static FStatusPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FStatusPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates f_status_page under root and returns the binding built for that
    // layout; with attachToRoot false the view is returned without being added to root.
    return ViewDataBinding.<FStatusPageBinding>inflateInternal(inflater, R.layout.f_status_page, root, attachToRoot, component);
  }

  @NonNull
  public static FStatusPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FStatusPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the caller must add the returned root view to a
    // hierarchy itself.
    return ViewDataBinding.<FStatusPageBinding>inflateInternal(inflater, R.layout.f_status_page, null, false, component);
  }

  public static FStatusPageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FStatusPageBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated; the cast assumes the view came from f_status_page.
    return (FStatusPageBinding)ViewDataBinding.<FStatusPageBinding>bind(component, view, R.layout.f_status_page);
  }
}
