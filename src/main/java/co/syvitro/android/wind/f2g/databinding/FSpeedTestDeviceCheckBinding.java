/*
 * Binds the f_speed_test_device_check layout to a typed object. The constructor keeps the layout's
 * views and nested item bindings as final fields. The @Bindable fields hold the state the layout
 * reads: eight boolean flags, a nullable network-technology string and one click listener. Each
 * state value has an abstract setter for a subclass to implement and a concrete getter that just
 * returns the backing field. Callers get an instance through the static inflate or bind methods,
 * which all resolve to the same layout id, and then push state through the setters.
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

public abstract class FSpeedTestDeviceCheckBinding extends ViewDataBinding {
  @NonNull
  public final TextView infoTV;

  @NonNull
  public final LTermsItemBinding locationL;

  @NonNull
  public final LTermsItemBinding locationPermissionL;

  @NonNull
  public final NestedScrollView mainL;

  @NonNull
  public final LTermsItemBinding myLocationL;

  @NonNull
  public final LTermsItemBinding networkL;

  @NonNull
  public final LTermsItemBinding notificationsL;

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
   * Backing field for getOnClickListener. It is public, so assigning it directly changes what the
   * getter returns without going through the abstract setter.
   */
  @Bindable
  public View.OnClickListener mOnClickListener;

  @Bindable
  public boolean mLocationPermission;

  @Bindable
  public boolean mPhoneStatePermission;

  @Bindable
  public boolean mLocation;

  @Bindable
  public boolean mMyLocation;

  @Bindable
  public boolean mNetwork;

  @Bindable
  public String mNetworkTechnology;

  @Bindable
  public boolean mOperator;

  @Bindable
  public boolean mWifi;

  @Bindable
  public boolean mNotifications;

  /**
   * Receives the views already found in the inflated layout and passes _localFieldCount straight
   * to ViewDataBinding. The view fields are final, so they stay fixed for the life of the binding.
   */
  public FSpeedTestDeviceCheckBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView infoTV, LTermsItemBinding locationL, LTermsItemBinding locationPermissionL,
      NestedScrollView mainL, LTermsItemBinding myLocationL, LTermsItemBinding networkL,
      LTermsItemBinding notificationsL, LTermsItemBinding operatorL,
      LTermsItemBinding phoneStatePermissionL, LoadingButton saveB, TextView titleTV,
      LToolbarBinding toolbarL, LTermsItemBinding wifiL) {
    super(_bindingComponent, _root, _localFieldCount);
    this.infoTV = infoTV;
    this.locationL = locationL;
    this.locationPermissionL = locationPermissionL;
    this.mainL = mainL;
    this.myLocationL = myLocationL;
    this.networkL = networkL;
    this.notificationsL = notificationsL;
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

  public abstract void setLocationPermission(boolean locationPermission);

  public boolean getLocationPermission() {
    return mLocationPermission;
  }

  public abstract void setPhoneStatePermission(boolean phoneStatePermission);

  public boolean getPhoneStatePermission() {
    return mPhoneStatePermission;
  }

  public abstract void setLocation(boolean location);

  public boolean getLocation() {
    return mLocation;
  }

  public abstract void setMyLocation(boolean myLocation);

  public boolean getMyLocation() {
    return mMyLocation;
  }

  public abstract void setNetwork(boolean network);

  public boolean getNetwork() {
    return mNetwork;
  }

  /**
   * Unlike the boolean setters, this one accepts null. getNetworkTechnology returns null until a
   * value is set, because a String field starts as null.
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

  public abstract void setNotifications(boolean notifications);

  public boolean getNotifications() {
    return mNotifications;
  }

  /**
   * Delegates to the four-argument overload with DataBindingUtil's default component; attachToRoot
   * decides whether the inflated root is added to root.
   */
  @NonNull
  public static FSpeedTestDeviceCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FSpeedTestDeviceCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FSpeedTestDeviceCheckBinding>inflateInternal(inflater, R.layout.f_speed_test_device_check, root, attachToRoot, component);
  }

  @NonNull
  public static FSpeedTestDeviceCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FSpeedTestDeviceCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the returned binding's root is not attached
    // to any view group and the caller must add it to a hierarchy itself.
    return ViewDataBinding.<FSpeedTestDeviceCheckBinding>inflateInternal(inflater, R.layout.f_speed_test_device_check, null, false, component);
  }

  public static FSpeedTestDeviceCheckBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FSpeedTestDeviceCheckBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view that must come from the f_speed_test_device_check layout. The cast
    // assumes ViewDataBinding.bind returns a binding for that layout id.
    return (FSpeedTestDeviceCheckBinding)bind(component, view, R.layout.f_speed_test_device_check);
  }
}
