/*
 * Holds the binding for the i_topup_custom_amount layout: a TextInputLayout root containing a
 * TextInputEditText. It declares the same four bindable values as ITopupAmountBinding: loading,
 * disabled, a click listener and a hint. Those setters are abstract, so a concrete subclass
 * decides which views they reach. The inflate and bind factories resolve to ViewDataBinding with
 * R.layout.i_topup_custom_amount and fall back to DataBindingUtil's default component.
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

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class ITopupCustomAmountBinding extends ViewDataBinding {
  /**
   * The root is a text-input container, not a button, even though the bindable values match the
   * amount button binding.
   */
  @NonNull
  public final TextInputLayout rootL;

  /**
   * Typed as an edit field despite its name. It is the input inside rootL.
   */
  @NonNull
  public final TextInputEditText titleTV;

  /**
   * Public bindable fields; the getters below return them unchanged, and writing them directly
   * skips the subclass setters.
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
   * Both views are stored as passed, and _localFieldCount goes to ViewDataBinding.
   */
  public ITopupCustomAmountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputLayout rootL, TextInputEditText titleTV) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootL = rootL;
    this.titleTV = titleTV;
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
  public static ITopupCustomAmountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ITopupCustomAmountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated layout to root. Otherwise root only supplies layout
    // params.
    return ViewDataBinding.<ITopupCustomAmountBinding>inflateInternal(inflater, R.layout.i_topup_custom_amount, root, attachToRoot, component);
  }

  @NonNull
  public static ITopupCustomAmountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ITopupCustomAmountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent; the caller attaches the returned root.
    return ViewDataBinding.<ITopupCustomAmountBinding>inflateInternal(inflater, R.layout.i_topup_custom_amount, null, false, component);
  }

  public static ITopupCustomAmountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ITopupCustomAmountBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from i_topup_custom_amount for the cast to ITopupCustomAmountBinding to
    // succeed.
    return (ITopupCustomAmountBinding)bind(component, view, R.layout.i_topup_custom_amount);
  }
}
