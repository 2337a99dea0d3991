/*
 * Declares the typed binding for the f_communication_settings layout. It holds an action
 * LoadingButton, two MaterialSwitch views, the included toolbar binding, and bindable
 * click-listener and loading variables whose setters a subclass supplies. The static helpers
 * inflate or bind the layout through ViewDataBinding and cast the result. Overloads without a
 * component argument use the default component from DataBindingUtil.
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

import com.google.android.material.materialswitch.MaterialSwitch;

public abstract class FCommunicationSettingsBinding extends ViewDataBinding {
  @NonNull
  public final LoadingButton actionB;

  @NonNull
  public final MaterialSwitch otherSW;

  @NonNull
  public final LToolbarBinding toolbarL;

  @NonNull
  public final MaterialSwitch windSW;

  /**
   * Read by getOnClickListener; the subclass setter assigns it and schedules the button update.
   */
  @Bindable
  public View.OnClickListener mOnClickListener;

  @Bindable
  public boolean mLoading;

  /**
   * The views are found by the subclass and passed in already cast; this constructor only assigns
   * them.
   */
  public FCommunicationSettingsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LoadingButton actionB, MaterialSwitch otherSW, LToolbarBinding toolbarL,
      MaterialSwitch windSW) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionB = actionB;
    this.otherSW = otherSW;
    this.toolbarL = toolbarL;
    this.windSW = windSW;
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
   * Delegates with the default component, so callers need not supply one.
   */
  @NonNull
  public static FCommunicationSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FCommunicationSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (FCommunicationSettingsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.f_communication_settings, root, attachToRoot, bindingComponent);
  }

  /**
   * Uses no parent and does not attach, leaving placement of the root view to the caller.
   */
  @NonNull
  public static FCommunicationSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FCommunicationSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (FCommunicationSettingsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.f_communication_settings, null, false, bindingComponent);
  }

  /**
   * Attaches a binding to a view that already exists from f_communication_settings.
   */
  public static FCommunicationSettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FCommunicationSettingsBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (FCommunicationSettingsBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.f_communication_settings);
  }
}
