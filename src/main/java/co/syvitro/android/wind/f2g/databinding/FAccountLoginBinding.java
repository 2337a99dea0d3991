/*
 * Declares the base binding for the f_account_login layout. It holds the three views that layout
 * exposes, plus a bindable click listener, and offers static inflate and bind entry points.
 * Overloads without a component fall back to DataBindingUtil.getDefaultComponent(). Each overload
 * ends in ViewDataBinding.inflateInternal or bind for R.layout.f_account_login. Storing the
 * listener is left to the abstract setter, so the concrete class can also mark itself dirty.
 */
package co.syvitro.android.wind.f2g.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.syvitro.android.wind.f2g.R;

public abstract class FAccountLoginBinding extends ViewDataBinding {
  @NonNull
  public final TextView msisdnTV;

  @NonNull
  public final ImageView profilePicIV;

  @NonNull
  public final TextView usernameTV;

  /**
   * getOnClickListener reads this field, so the getter only reflects values that a subclass stores
   * here in setOnClickListener.
   */
  @Bindable
  public View.OnClickListener mOnClickListener;

  public FAccountLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView msisdnTV, ImageView profilePicIV, TextView usernameTV) {
    // _localFieldCount is the number of observable fields the subclass tracks.
    // FAccountLoginBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.msisdnTV = msisdnTV;
    this.profilePicIV = profilePicIV;
    this.usernameTV = usernameTV;
  }

  /**
   * Implementations must store the value in mOnClickListener and request a rebind, or the getter
   * and the views fall out of step.
   */
  public abstract void setOnClickListener(@Nullable View.OnClickListener OnClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  @NonNull
  public static FAccountLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FAccountLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated view is added to root. Either way the result is the
    // binding, not the view.
    return ViewDataBinding.<FAccountLoginBinding>inflateInternal(inflater, R.layout.f_account_login, root, attachToRoot, component);
  }

  @NonNull
  public static FAccountLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FAccountLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the root view is created without a parent's layout params and is not
    // attached anywhere.
    return ViewDataBinding.<FAccountLoginBinding>inflateInternal(inflater, R.layout.f_account_login, null, false, component);
  }

  public static FAccountLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FAccountLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding is built for the view. The cast narrows the general
    // ViewDataBinding result to this type.
    return (FAccountLoginBinding)bind(component, view, R.layout.f_account_login);
  }
}
