/*
 * Gives typed access to the views of the f_change_email layout, along with two bindable variables:
 * a click listener and a loading flag. The views are an action LoadingButton, an email input with
 * its TextInputLayout and an info TextView. The included toolbar is reached through its own
 * binding, toolbarL. The static inflate and bind methods produce the binding for
 * R.layout.f_change_email, using the default component when none is passed. The setters are
 * abstract, and the getters read the public fields that the concrete class writes.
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

public abstract class FChangeEmailBinding extends ViewDataBinding {

  @NonNull
  public final LoadingButton actionB;

  @NonNull
  public final TextInputEditText emailET;

  @NonNull
  public final TextView infoTV;

  @NonNull
  public final TextInputLayout textField;

  /**
   * A nested binding rather than a View; reach the toolbar's views and variables through it.
   */
  @NonNull
  public final LToolbarBinding toolbarL;

  /**
   * Null leaves the target without a click listener once bound.
   */
  @Bindable
  public View.OnClickListener mOnClickListener;

  /**
   * Defaults to false until setLoading runs; writing the field directly skips the rebind the
   * setter requests.
   */
  @Bindable
  public boolean mLoading;

  /**
   * Views arrive resolved and are stored final; _localFieldCount sizes the set of fields the base
   * class observes.
   */
  public FChangeEmailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LoadingButton actionB, TextInputEditText emailET, TextView infoTV,
      TextInputLayout textField, LToolbarBinding toolbarL) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionB = actionB;
    this.emailET = emailET;
    this.infoTV = infoTV;
    this.textField = textField;
    this.toolbarL = toolbarL;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  /**
   * Abstract so the subclass can mark state dirty and refresh the button and input.
   */
  public abstract void setLoading(boolean loading);

  public boolean getLoading() {
    return mLoading;
  }

  @NonNull
  public static FChangeEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FChangeEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // Inflates R.layout.f_change_email, attaching to root only when attachToRoot is true.
    return ViewDataBinding.<FChangeEmailBinding>inflateInternal(inflater, R.layout.f_change_email, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FChangeEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FChangeEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<FChangeEmailBinding>inflateInternal(inflater, R.layout.f_change_email, null, false, bindingComponent);
  }

  public static FChangeEmailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FChangeEmailBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Valid only for a view inflated from f_change_email, since the lookup is by that layout id.
    return (FChangeEmailBinding)bind(bindingComponent, view, R.layout.f_change_email);
  }
}
