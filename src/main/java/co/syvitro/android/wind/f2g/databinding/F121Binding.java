/*
 * Declares the typed view fields and the error variable for a layout of a top frame, a left and a
 * right middle frame and a bottom frame inside a percent-based root, along with static factories
 * that inflate or bind it. A generated subclass must implement setError; the factories without a
 * component argument call the deprecated overloads with the default component from
 * DataBindingUtil.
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

public abstract class F121Binding extends ViewDataBinding {
  @NonNull
  public final RippleFrameLayout bottom;

  @NonNull
  public final RippleFrameLayout midLeft;

  @NonNull
  public final RippleFrameLayout midRight;

  /**
   * Value last passed to setError, returned by getError.
   */
  @Bindable
  public WError mError;

  @NonNull
  public final PercentRelativeLayout rootL;

  @NonNull
  public final RippleFrameLayout top;

  /**
   * Each view is handed over already resolved; _localFieldCount is the number of observable fields
   * the binding watches.
   */
  public F121Binding(Object _bindingComponent, View _root, int _localFieldCount,
      RippleFrameLayout bottom, RippleFrameLayout midLeft, RippleFrameLayout midRight,
      PercentRelativeLayout rootL, RippleFrameLayout top) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottom = bottom;
    this.midLeft = midLeft;
    this.midRight = midRight;
    this.rootL = rootL;
    this.top = top;
  }

  public abstract void setError(@Nullable WError error);

  @Nullable
  public WError getError() {
    return mError;
  }

  @NonNull
  public static F121Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The default component is null unless the app registered one with DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static F121Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates f_1_2_1; with attachToRoot true the new view is also added to root.
    return ViewDataBinding.<F121Binding>inflateInternal(inflater, R.layout.f_1_2_1, root, attachToRoot, component);
  }

  @NonNull
  public static F121Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static F121Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Without a parent the root view is returned unattached and gets no parent layout parameters.
    return ViewDataBinding.<F121Binding>inflateInternal(inflater, R.layout.f_1_2_1, null, false, component);
  }

  public static F121Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static F121Binding bind(@NonNull View view, @Nullable Object component) {
    // The layout id f_1_2_1 tells data binding which binding class to build for the view.
    return (F121Binding)bind(component, view, R.layout.f_1_2_1);
  }
}
