/*
 * Declares the typed binding for the f_newsletter_registration layout. It holds final references
 * to the layout's email input, its text field, an info text, a loading button and an included
 * toolbar binding, plus two bindable variables: a click listener and a loading flag. The static
 * inflate and bind methods pass the layout id to ViewDataBinding, which creates the concrete
 * subclass that implements the abstract setters. The getters read the fields directly.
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

public abstract class FNewsletterRegistrationBinding extends ViewDataBinding {
  @NonNull
  public final LoadingButton actionB;

  @NonNull
  public final TextInputEditText emailET;

  @NonNull
  public final TextView infoTV;

  @NonNull
  public final TextInputLayout textField;

  /**
   * toolbarL is a nested binding rather than a view, so the toolbar's own variables are set
   * through it.
   */
  @NonNull
  public final LToolbarBinding toolbarL;

  /**
   * Only the subclass setter writes this field, so getOnClickListener returns null until a
   * listener is set.
   */
  @Bindable
  public View.OnClickListener mOnClickListener;

  /**
   * Stays false until setLoading runs in the subclass.
   */
  @Bindable
  public boolean mLoading;

  /**
   * The first three arguments go unchanged to ViewDataBinding. The view arguments are views that
   * were already located, and each is stored once and never reassigned.
   */
  public FNewsletterRegistrationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LoadingButton actionB, TextInputEditText emailET, TextView infoTV, TextInputLayout textField,
      LToolbarBinding toolbarL) {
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

  public abstract void setLoading(boolean loading);

  public boolean getLoading() {
    return mLoading;
  }

  /**
   * Uses the process-wide default binding component. With attachToRoot true, the inflated root is
   * added to root.
   */
  @NonNull
  public static FNewsletterRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FNewsletterRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FNewsletterRegistrationBinding>inflateInternal(inflater, R.layout.f_newsletter_registration, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so no parent's layout params are applied to the root.
   */
  @NonNull
  public static FNewsletterRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FNewsletterRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FNewsletterRegistrationBinding>inflateInternal(inflater, R.layout.f_newsletter_registration, null, false, component);
  }

  /**
   * Meant for a view already inflated from f_newsletter_registration, because the result is cast
   * to this binding type.
   */
  public static FNewsletterRegistrationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FNewsletterRegistrationBinding bind(@NonNull View view, @Nullable Object component) {
    return (FNewsletterRegistrationBinding)bind(component, view, R.layout.f_newsletter_registration);
  }
}
