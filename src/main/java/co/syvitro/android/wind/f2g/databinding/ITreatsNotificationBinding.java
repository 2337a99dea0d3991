/*
 * Declares the binding for the i_treats_notification layout: three view references set once in the
 * constructor and one bindable string, info, whose setter is abstract. A subclass writes info into
 * the views. The static inflate and bind methods all end in the library's inflateInternal or bind
 * call with R.layout.i_treats_notification.
 */
package co.syvitro.android.wind.f2g.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.syvitro.android.wind.f2g.R;

public abstract class ITreatsNotificationBinding extends ViewDataBinding {
  /**
   * The only bindable variable. getInfo returns it directly, so it reflects the last setInfo even
   * before a rebind.
   */
  @Bindable
  public String mInfo;

  @NonNull
  public final RelativeLayout headerL;
  @NonNull
  public final ImageView iconIV;
  @NonNull
  public final TextView titleTV;

  public ITreatsNotificationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout headerL, ImageView iconIV, TextView titleTV) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerL = headerL;
    this.iconIV = iconIV;
    this.titleTV = titleTV;
  }

  public abstract void setInfo(@Nullable String Info);

  @Nullable
  public String getInfo() {
    return mInfo;
  }

  @NonNull
  public static ITreatsNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ITreatsNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ITreatsNotificationBinding>inflateInternal(inflater, R.layout.i_treats_notification, root, attachToRoot, component);
  }

  @NonNull
  public static ITreatsNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ITreatsNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent, so the caller must attach the returned root.
    return ViewDataBinding.<ITreatsNotificationBinding>inflateInternal(inflater, R.layout.i_treats_notification, null, false, component);
  }

  public static ITreatsNotificationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ITreatsNotificationBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from i_treats_notification.
    return (ITreatsNotificationBinding)bind(component, view, R.layout.i_treats_notification);
  }
}
