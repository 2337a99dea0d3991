/*
 * Gives typed access to the views of the f_change_password layout and carries two bindable
 * variables: a click listener and a loading flag. The views are an action LoadingButton, an info
 * TextView, current and new password inputs each with its TextInputLayout, and the included
 * toolbar's binding toolbarL. The inflate methods all resolve to inflateInternal with
 * R.layout.f_change_password, and bind wraps an existing view. Overloads without a component use
 * DataBindingUtil.getDefaultComponent(). The setters are abstract, so a concrete subclass applies
 * the values to the views, and the getters return the public fields as last stored.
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
import co.syvitro.android.wind.f2g.view.LoadingButton;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class FChangePasswordBinding extends ViewDataBinding {

  @NonNull
  public final LoadingButton actionB;

  @NonNull
  public final TextView infoTV;

  @NonNull
  public final TextInputEditText newPasswordET;

  @NonNull
  public final TextInputLayout newPasswordL;

  @NonNull
  public final TextInputEditText passwordET;

  @NonNull
  public final TextInputLayout passwordL;

  /**
   * A nested binding, not a View; the toolbar's own views and variables are reached through it.
   */
  @NonNull
  public final LToolbarBinding toolbarL;

  /**
   * Null means the bound target gets no click listener.
   */
  @Bindable
  public View.OnClickListener mOnClickListener;

  /**
   * False until setLoading runs; assigning the field directly bypasses the setter and its refresh.
   */
  @Bindable
  public boolean mLoading;

  /**
   * All views are resolved before construction and kept final; _localFieldCount tells the base
   * class how many fields it observes.
   */
  public FChangePasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LoadingButton actionB, TextView infoTV, TextInputEditText newPasswordET,
      TextInputLayout newPasswordL, TextInputEditText passwordET, TextInputLayout passwordL,
      LToolbarBinding toolbarL) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionB = actionB;
    this.infoTV = infoTV;
    this.newPasswordET = newPasswordET;
    this.newPasswordL = newPasswordL;
    this.passwordET = passwordET;
    this.passwordL = passwordL;
    this.toolbarL = toolbarL;
  }

  /**
   * Abstract so the subclass can store the listener and schedule the view update.
   */
  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  /**
   * Abstract so the subclass can store the flag and refresh the dependent views.
   */
  public abstract void setLoading(boolean loading);

  public boolean getLoading() {
    return mLoading;
  }

  @NonNull
  public static FChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // Inflates R.layout.f_change_password, adding it to root only when attachToRoot is true.
    return ViewDataBinding.<FChangePasswordBinding>inflateInternal(inflater, R.layout.f_change_password, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Null parent and no attach: the root is returned detached for the caller to place.
    return ViewDataBinding.<FChangePasswordBinding>inflateInternal(inflater, R.layout.f_change_password, null, false, bindingComponent);
  }

  public static FChangePasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FChangePasswordBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The cast holds only for a view inflated from f_change_password, since the binding is looked
    // up by that layout id.
    return (FChangePasswordBinding)bind(bindingComponent, view, R.layout.f_change_password);
  }
}
