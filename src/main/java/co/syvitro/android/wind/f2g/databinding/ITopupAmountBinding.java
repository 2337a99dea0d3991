/*
 * Holds the binding for the i_topup_amount layout, whose only view is a LoadingButton that is also
 * the root. Four bindable values are declared: loading, disabled, a click listener and a hint.
 * Their setters are abstract and are implemented in ITopupAmountBindingImpl. The inflate and bind
 * factories all resolve to ViewDataBinding with R.layout.i_topup_amount, using DataBindingUtil's
 * default component when none is passed.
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

import co.syvitro.android.wind.f2g.R;
import co.syvitro.android.wind.f2g.view.LoadingButton;

public abstract class ITopupAmountBinding extends ViewDataBinding {
  /**
   * The button is the layout root, so enabling it or attaching a listener applies to the whole
   * item.
   */
  @NonNull
  public final LoadingButton rootL;

  /**
   * Public bindable fields; writing them directly skips the setters, so nothing is rebound.
   */
  @Bindable
  public boolean mLoading;

  @Bindable
  public boolean mDisabled;

  @Bindable
  public View.OnClickListener mOnClickListener;

  @Bindable
  public String mHint;

  /**
   * rootL is kept as passed. _localFieldCount is forwarded to ViewDataBinding.
   */
  public ITopupAmountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LoadingButton rootL) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootL = rootL;
  }

  public abstract void setLoading(boolean loading);

  public boolean getLoading() {
    return mLoading;
  }

  public abstract void setDisabled(boolean disabled);

  public boolean getDisabled() {
    return mDisabled;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  public abstract void setHint(@Nullable String hint);

  @Nullable
  public String getHint() {
    return mHint;
  }

  @NonNull
  public static ITopupAmountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ITopupAmountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated button to root. Otherwise root only supplies layout
    // params.
    return ViewDataBinding.<ITopupAmountBinding>inflateInternal(inflater, R.layout.i_topup_amount, root, attachToRoot, component);
  }

  @NonNull
  public static ITopupAmountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ITopupAmountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must attach the returned root itself.
    return ViewDataBinding.<ITopupAmountBinding>inflateInternal(inflater, R.layout.i_topup_amount, null, false, component);
  }

  public static ITopupAmountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ITopupAmountBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from i_topup_amount for the cast to hold.
    return (ITopupAmountBinding)bind(component, view, R.layout.i_topup_amount);
  }
}
