/*
 * Declares the typed binding for the f_topup_code layout. It exposes final references to the
 * layout's button, code input and text field container, plus the binding of an included header. It
 * also holds three bindable values (loading, mode and click listener) whose setters are abstract
 * and left to a subclass. The inflate and bind overloads without a component pass
 * DataBindingUtil's default component to the Object-typed overloads. Those overloads hand
 * R.layout.f_topup_code to ViewDataBinding to build the binding or attach it to existing views.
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

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

@SuppressWarnings("unchecked")
public abstract class FTopupCodeBinding extends ViewDataBinding {
  /**
   * The four view references are fixed at construction and never reassigned, so they always point
   * at the views of this one inflated layout.
   */
  @NonNull
  public final LoadingButton actionB;

  @NonNull
  public final TextInputEditText codeET;

  /**
   * This is an included layout's binding rather than a view; its root and its own values are
   * reached through it.
   */
  @NonNull
  public final LTopupHeaderBinding header;

  @NonNull
  public final TextInputLayout textField;

  /**
   * The getters below only return these fields. Writing a field directly marks nothing dirty in
   * FTopupCodeBindingImpl, because there only setLoading and setOnClickListener flag a rebind.
   */
  @Bindable
  public boolean mLoading;

  @Bindable
  public int mMode;

  @Bindable
  public View.OnClickListener mOnClickListener;

  /**
   * The constructor only stores the references. _localFieldCount goes up to ViewDataBinding, which
   * sizes its table of observed local fields with it.
   */
  public FTopupCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LoadingButton actionB, TextInputEditText codeET, LTopupHeaderBinding header,
      TextInputLayout textField) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionB = actionB;
    this.codeET = codeET;
    this.header = header;
    this.textField = textField;
  }

  public abstract void setLoading(boolean loading);

  public boolean getLoading() {
    return mLoading;
  }

  public abstract void setMode(int mode);

  public int getMode() {
    return mMode;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  /**
   * attachToRoot decides whether the new layout is added to root. root may be null, as the
   * single-argument overload below passes null and false.
   */
  @NonNull
  public static FTopupCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FTopupCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FTopupCodeBinding>inflateInternal(inflater, R.layout.f_topup_code, root, attachToRoot, component);
  }

  /**
   * The layout is inflated with no parent and no attachment, so the caller adds getRoot() to a
   * container itself.
   */
  @NonNull
  public static FTopupCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FTopupCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FTopupCodeBinding>inflateInternal(inflater, R.layout.f_topup_code, null, false, component);
  }

  /**
   * This wraps a view already inflated from f_topup_code instead of inflating a new one.
   */
  public static FTopupCodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  public static FTopupCodeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding found for this view and layout id is of this type.
    return (FTopupCodeBinding)bind(component, view, R.layout.f_topup_code);
  }
}
