/*
 * Declares the typed view handles and the two bindable variables of the f_dashboard layout, plus
 * static factories that inflate or bind that layout. The concrete subclass FDashboardBindingImpl
 * fills every final field from its slot array in the constructor and implements the two abstract
 * setters that hold the state in mError and mOnClickListener. Callers first obtain an instance
 * through inflate or bind, then set the click listener and error. The subclass pushes the listener
 * to the clickable views on its next binding pass.
 */
package co.syvitro.android.wind.f2g.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.percentlayout.widget.PercentRelativeLayout;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import co.syvitro.android.wind.f2g.R;
import co.syvitro.android.wind.f2g.model.WError;

import me.crosswall.lib.coverflow.core.PagerContainer;

/**
 * Holds no binding logic itself: executeBindings, the setters and dirty tracking live in
 * FDashboardBindingImpl, while this class exposes the views and variables to callers.
 */
public abstract class FDashboardBinding extends ViewDataBinding {
  @NonNull
  public final PercentRelativeLayout accountSettingsL;

  @NonNull
  public final PagerContainer accountsPC;

  @NonNull
  public final ViewPager accountsVP;

  @NonNull
  public final PercentRelativeLayout bottomSheet;

  @NonNull
  public final ImageView campaignsIV;

  @NonNull
  public final TextView campaignsTV;

  /**
   * Each LSettingsBinding field is the binding of one included l_settings row, not a view; the
   * subclass sets its title and click listener and runs its bindings after its own.
   */
  @NonNull
  public final LSettingsBinding changeCommunicationSettings;

  @NonNull
  public final LSettingsBinding changeEmail;

  @NonNull
  public final LSettingsBinding changePassword;

  @NonNull
  public final LSettingsBinding changePicture;

  @NonNull
  public final ImageView chatIV;

  @NonNull
  public final ImageView closeIV;

  @NonNull
  public final ViewPager2 dashboardVP;

  @NonNull
  public final FrameLayout fakeL;

  @NonNull
  public final RelativeLayout headerL;

  @NonNull
  public final ImageView logoIV;

  @NonNull
  public final LSettingsBinding logout;

  @NonNull
  public final ImageView logoutIV;

  @NonNull
  public final TextView msisdnTV;

  @NonNull
  public final LSettingsBinding newsletterRegistration;

  @NonNull
  public final ImageView notifIV;

  @NonNull
  public final ImageView profileDitIV;

  @NonNull
  public final ImageView profilePicIV;

  /**
   * Root of the inflated hierarchy; the subclass takes it from slot 0 of the bindings array.
   */
  @NonNull
  public final CoordinatorLayout rootL;

  @NonNull
  public final NestedScrollView settingsL;

  @NonNull
  public final View shadowL;

  @NonNull
  public final ImageView speedTestsIV;

  @NonNull
  public final ImageView thumbIV;

  @NonNull
  public final TextView titleTV;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final PercentRelativeLayout topL;

  @NonNull
  public final TextView unreadTV;

  @NonNull
  public final TextView usernameTV;

  /**
   * Last value passed to setError; may be null.
   */
  @Bindable
  public WError mError;

  /**
   * One listener serves every clickable view and settings row; onClick receives the clicked View,
   * so the handler tells the targets apart by that view.
   */
  @Bindable
  public View.OnClickListener mOnClickListener;

  /**
   * Parameters come in the same order as the fields, and the subclass passes slot array entries in
   * exactly this order; swapping two arguments of the same type would wire a handle to the wrong
   * view without any error, while mismatched types fail at the cast.
   */
  public FDashboardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PercentRelativeLayout accountSettingsL, PagerContainer accountsPC, ViewPager accountsVP,
      PercentRelativeLayout bottomSheet, ImageView campaignsIV, TextView campaignsTV,
      LSettingsBinding changeCommunicationSettings, LSettingsBinding changeEmail,
      LSettingsBinding changePassword, LSettingsBinding changePicture, ImageView chatIV,
      ImageView closeIV, ViewPager2 dashboardVP, FrameLayout fakeL, RelativeLayout headerL,
      ImageView logoIV, LSettingsBinding logout, ImageView logoutIV, TextView msisdnTV,
      LSettingsBinding newsletterRegistration, ImageView notifIV, ImageView profileDitIV,
      ImageView profilePicIV, CoordinatorLayout rootL, NestedScrollView settingsL, View shadowL,
      ImageView speedTestsIV, ImageView thumbIV, TextView titleTV, Toolbar toolbar,
      PercentRelativeLayout topL, TextView unreadTV, TextView usernameTV) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountSettingsL = accountSettingsL;
    this.accountsPC = accountsPC;
    this.accountsVP = accountsVP;
    this.bottomSheet = bottomSheet;
    this.campaignsIV = campaignsIV;
    this.campaignsTV = campaignsTV;
    this.changeCommunicationSettings = changeCommunicationSettings;
    this.changeEmail = changeEmail;
    this.changePassword = changePassword;
    this.changePicture = changePicture;
    this.chatIV = chatIV;
    this.closeIV = closeIV;
    this.dashboardVP = dashboardVP;
    this.fakeL = fakeL;
    this.headerL = headerL;
    this.logoIV = logoIV;
    this.logout = logout;
    this.logoutIV = logoutIV;
    this.msisdnTV = msisdnTV;
    this.newsletterRegistration = newsletterRegistration;
    this.notifIV = notifIV;
    this.profileDitIV = profileDitIV;
    this.profilePicIV = profilePicIV;
    this.rootL = rootL;
    this.settingsL = settingsL;
    this.shadowL = shadowL;
    this.speedTestsIV = speedTestsIV;
    this.thumbIV = thumbIV;
    this.titleTV = titleTV;
    this.toolbar = toolbar;
    this.topL = topL;
    this.unreadTV = unreadTV;
    this.usernameTV = usernameTV;
  }

  public abstract void setError(@Nullable WError Error);

  /**
   * Returns the value last stored by setError, or null if none has been set.
   */
  @Nullable
  public WError getError() {
    return mError;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener OnClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  @NonNull
  public static FDashboardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates to the four-argument overload with the process-wide default component from
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FDashboardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FDashboardBinding>inflateInternal(inflater, R.layout.f_dashboard, root, attachToRoot, component);
  }

  @NonNull
  public static FDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FDashboardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflating with no parent and attachToRoot false leaves the layout root without parent
    // LayoutParams; the caller must add the returned root view itself.
    return ViewDataBinding.<FDashboardBinding>inflateInternal(inflater, R.layout.f_dashboard, null, false, component);
  }

  public static FDashboardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FDashboardBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an already inflated f_dashboard hierarchy instead of inflating a new one; the cast
    // assumes the view came from that layout.
    return (FDashboardBinding)bind(component, view, R.layout.f_dashboard);
  }
}
