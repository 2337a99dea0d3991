/*
 * Holds final references to five views of the f_account layout, one of them a LoadingButton, and
 * provides inflate and bind factories that delegate to ViewDataBinding. Its one bindable variable
 * is a click listener, read back through getOnClickListener and set through an abstract
 * setOnClickListener that a subclass implements.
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
import co.syvitro.android.wind.f2g.view.LoadingButton;

public abstract class FAccountBinding extends ViewDataBinding {
  @NonNull
  public final ImageView activeIV;

  @NonNull
  public final TextView msisdnTV;

  @NonNull
  public final ImageView profilePicIV;

  @NonNull
  public final LoadingButton settingsIV;

  @NonNull
  public final TextView usernameTV;

  /**
   * Public and bindable. Writing it directly skips the subclass setter, so no rebind is scheduled.
   */
  @Bindable
  public View.OnClickListener mOnClickListener;

  /**
   * Only stores the supplied views; _localFieldCount is passed unchanged to ViewDataBinding.
   */
  public FAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView activeIV, TextView msisdnTV, ImageView profilePicIV, LoadingButton settingsIV,
      TextView usernameTV) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activeIV = activeIV;
    this.msisdnTV = msisdnTV;
    this.profilePicIV = profilePicIV;
    this.settingsIV = settingsIV;
    this.usernameTV = usernameTV;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  /**
   * Returns null until a listener has been stored.
   */
  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  /**
   * The three-argument inflate fills in DataBindingUtil's default component and otherwise matches
   * the deprecated four-argument form.
   */
  @NonNull
  public static FAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FAccountBinding>inflateInternal(inflater, R.layout.f_account, root, attachToRoot, component);
  }

  /**
   * With no parent and attachToRoot false, the returned root view is not added to any container;
   * the caller has to add it.
   */
  @NonNull
  public static FAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FAccountBinding>inflateInternal(inflater, R.layout.f_account, null, false, component);
  }

  /**
   * The view has to be the root of an inflated f_account layout, because the two-argument form
   * casts the result to FAccountBinding.
   */
  public static FAccountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FAccountBinding bind(@NonNull View view, @Nullable Object component) {
    return (FAccountBinding)bind(component, view, R.layout.f_account);
  }
}
