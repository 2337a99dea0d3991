/*
 * Declares the typed view fields and the error variable for a layout of top, middle and bottom
 * ripple frames inside a percent-based root, plus static factories that inflate or bind that
 * layout. A subclass supplies setError; the factories without a component argument delegate to the
 * deprecated ones, passing the default binding component.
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

public abstract class F111Binding extends ViewDataBinding {
  @NonNull
  public final RippleFrameLayout bottom;

  @NonNull
  public final RippleFrameLayout mid;

  /**
   * Holds the value given to setError and returned by getError.
   */
  @Bindable
  public WError mError;

  @NonNull
  public final PercentRelativeLayout rootL;

  @NonNull
  public final RippleFrameLayout top;

  /**
   * The views arrive already resolved from the binding array; _localFieldCount is how many
   * observable fields the binding tracks.
   */
  public F111Binding(Object _bindingComponent, View _root, int _localFieldCount,
      RippleFrameLayout bottom, RippleFrameLayout mid, PercentRelativeLayout rootL,
      RippleFrameLayout top) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottom = bottom;
    this.mid = mid;
    this.rootL = rootL;
    this.top = top;
  }

  public abstract void setError(@Nullable WError error);

  @Nullable
  public WError getError() {
    return mError;
  }

  @NonNull
  public static F111Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the component set through DataBindingUtil, null unless the app installed one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static F111Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates f_1_1_1 and returns its binding; with attachToRoot false the parent only supplies
    // layout parameters.
    return ViewDataBinding.<F111Binding>inflateInternal(inflater, R.layout.f_1_1_1, root, attachToRoot, component);
  }

  @NonNull
  public static F111Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static F111Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the inflated root gets no layout parameters until it is added to a view
    // group.
    return ViewDataBinding.<F111Binding>inflateInternal(inflater, R.layout.f_1_1_1, null, false, component);
  }

  public static F111Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static F111Binding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells data binding which binding class to build for the given view.
    return (F111Binding)bind(component, view, R.layout.f_1_1_1);
  }
}
