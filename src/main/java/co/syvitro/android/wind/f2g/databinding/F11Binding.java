/*
 * Declares the typed view fields and the error variable for a layout of a top and a bottom ripple
 * frame inside a percent-based root, with static factories that inflate or bind it. A subclass
 * implements setError; each factory without a component argument forwards to its deprecated
 * overload using the default component.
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
import androidx.percentlayout.widget.PercentRelativeLayout;

import co.syvitro.android.wind.f2g.R;
import co.syvitro.android.wind.f2g.model.WError;
import co.syvitro.android.wind.f2g.view.RippleFrameLayout;

public abstract class F11Binding extends ViewDataBinding {
  @NonNull
  public final RippleFrameLayout bottom;

  /**
   * Set by setError and read back by getError.
   */
  @Bindable
  public WError mError;

  @NonNull
  public final PercentRelativeLayout rootL;

  @NonNull
  public final RippleFrameLayout top;

  /**
   * Views come already cast from the subclass's binding array, root included.
   */
  public F11Binding(Object _bindingComponent, View _root, int _localFieldCount,
      RippleFrameLayout bottom, PercentRelativeLayout rootL, RippleFrameLayout top) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottom = bottom;
    this.rootL = rootL;
    this.top = top;
  }

  public abstract void setError(@Nullable WError error);

  @Nullable
  public WError getError() {
    return mError;
  }

  @NonNull
  public static F11Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The default component comes from DataBindingUtil and is null unless the app set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static F11Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates f_1_1; attachToRoot decides whether the result is also added to root.
    return ViewDataBinding.<F11Binding>inflateInternal(inflater, R.layout.f_1_1, root, attachToRoot, component);
  }

  @NonNull
  public static F11Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static F11Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the root view is returned detached and without parent layout
    // parameters.
    return ViewDataBinding.<F11Binding>inflateInternal(inflater, R.layout.f_1_1, null, false, component);
  }

  public static F11Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static F11Binding bind(@NonNull View view, @Nullable Object component) {
    // Passing R.layout.f_1_1 lets data binding choose this layout's binding class for the view.
    return (F11Binding)bind(component, view, R.layout.f_1_1);
  }
}
