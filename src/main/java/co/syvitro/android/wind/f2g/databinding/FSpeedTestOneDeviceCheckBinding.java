/*
 * Binds the f_speed_test_one_device_check layout and follows the same pattern as the larger
 * device-check binding, with fewer rows. The constructor stores the views and four nested
 * LTermsItemBinding rows. The @Bindable fields hold four boolean flags, a nullable
 * network-technology string and a click listener. Setters are abstract for a subclass to
 * implement, and each getter returns its backing field unchanged. Callers obtain instances through
 * the static inflate and bind methods, all of which target that one layout id.
 */
package co.syvitro.android.wind.f2g.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.syvitro.android.wind.f2g.R;
import co.syvitro.android.wind.f2g.view.LoadingButton;

public abstract class FSpeedTestOneDeviceCheckBinding extends ViewDataBinding {
  @NonNull
  public final TextView infoTV;

  @NonNull
  public final NestedScrollView mainL;

  @NonNull
  public final LTermsItemBinding networkL;

  @NonNull
  public final LTermsItemBinding operatorL;

  @NonNull
  public final LTermsItemBinding phoneStatePermissionL;

  @NonNull
  public final LoadingButton saveB;

  @NonNull
  public final TextView titleTV;

  @NonNull
  public final LToolbarBinding toolbarL;

  @NonNull
  public final LTermsItemBinding wifiL;

  /**
   * Public backing field read by getOnClickListener. Writing it directly bypasses the abstract
   * setter, and null is a permitted value.
   */
  @Bindable
  public View.OnClickListener mOnClickListener;

  @Bindable
  public boolean mPhoneStatePermission;

  @Bindable
  public boolean mNetwork;

  @Bindable
  public String mNetworkTechnology;

  @Bindable
  public boolean mOperator;

  @Bindable
  public boolean mWifi;

  /**
   * Stores the views found in the inflated layout; the bindable state fields are left at their
   * Java defaults (false or null) until the setters run.
   */
  public FSpeedTestOneDeviceCheckBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView infoTV, NestedScrollView mainL, LTermsItemBinding networkL,
      LTermsItemBinding operatorL, LTermsItemBinding phoneStatePermissionL, LoadingButton saveB,
      TextView titleTV, LToolbarBinding toolbarL, LTermsItemBinding wifiL) {
    super(_bindingComponent, _root, _localFieldCount);
    this.infoTV = infoTV;
    this.mainL = mainL;
    this.networkL = networkL;
    this.operatorL = operatorL;
    this.phoneStatePermissionL = phoneStatePermissionL;
    this.saveB = saveB;
    this.titleTV = titleTV;
    this.toolbarL = toolbarL;
    this.wifiL = wifiL;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener OnClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  public abstract void setPhoneStatePermission(boolean phoneStatePermission);

  public boolean getPhoneStatePermission() {
    return mPhoneStatePermission;
  }

  public abstract void setNetwork(boolean network);

  public boolean getNetwork() {
    return mNetwork;
  }

  /**
   * This is the only setter here that takes a possibly null value. With no call,
   * getNetworkTechnology returns null.
   */
  public abstract void setNetworkTechnology(@Nullable String networkTechnology);

  @Nullable
  public String getNetworkTechnology() {
    return mNetworkTechnology;
  }

  public abstract void setOperator(boolean operator);

  public boolean getOperator() {
    return mOperator;
  }

  public abstract void setWifi(boolean wifi);

  public boolean getWifi() {
    return mWifi;
  }

  @NonNull
  public static FSpeedTestOneDeviceCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component and otherwise behaves like the deprecated
    // four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FSpeedTestOneDeviceCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FSpeedTestOneDeviceCheckBinding>inflateInternal(inflater, R.layout.f_speed_test_one_device_check, root, attachToRoot, component);
  }

  @NonNull
  public static FSpeedTestOneDeviceCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FSpeedTestOneDeviceCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must place the returned root view
    // in a hierarchy.
    return ViewDataBinding.<FSpeedTestOneDeviceCheckBinding>inflateInternal(inflater, R.layout.f_speed_test_one_device_check, null, false, component);
  }

  public static FSpeedTestOneDeviceCheckBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FSpeedTestOneDeviceCheckBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an f_speed_test_one_device_check layout for the cast to this
    // type to hold.
    return (FSpeedTestOneDeviceCheckBinding)bind(component, view, R.layout.f_speed_test_one_device_check);
  }
}
