/*
 * Declares the typed binding for the f_topup_paypal layout. It exposes final references to four
 * loading buttons, an amount list, a custom amount area, separators, notes and promo text views
 * and a mode switch. It also holds the bindings of five included layouts: one custom amount and
 * four headers. Five bindable values (error, click listener, loading, top-up enabled and secondary
 * loading) live in fields with plain getters, while their setters are abstract. The inflate and
 * bind overloads without a component pass DataBindingUtil's default component to the Object-typed
 * overloads, which give R.layout.f_topup_paypal to ViewDataBinding.
 */
package co.syvitro.android.wind.f2g.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.percentlayout.widget.PercentRelativeLayout;
import androidx.recyclerview.widget.RecyclerView;

import co.syvitro.android.wind.f2g.R;
import co.syvitro.android.wind.f2g.model.WError;
import co.syvitro.android.wind.f2g.view.LoadingButton;

import com.google.android.material.materialswitch.MaterialSwitch;

@SuppressWarnings("unchecked")
public abstract class FTopupPaypalBinding extends ViewDataBinding {
  @NonNull
  public final LoadingButton actionAutoB;

  @NonNull
  public final LoadingButton actionB;

  @NonNull
  public final LoadingButton actionDataJumpB;

  @NonNull
  public final LoadingButton actionNewTariffB;

  /**
   * PercentRelativeLayout comes from androidx.percentlayout, so its children's percent sizes are
   * read from that layout's attributes.
   */
  @NonNull
  public final PercentRelativeLayout actionsPRL;

  @NonNull
  public final RelativeLayout ammountsRL;

  /**
   * Nothing in this class sets an adapter or layout manager on the list.
   */
  @NonNull
  public final RecyclerView ammountsRV;

  /**
   * This is an included layout's binding rather than a view; its container is reached through
   * amountL.getRoot().
   */
  @NonNull
  public final ITopupCustomAmountBinding amountL;

  @NonNull
  public final LinearLayout autoAmountL;

  /**
   * It is typed as a plain View, so only View methods such as setVisibility apply without a cast.
   */
  @NonNull
  public final View autoSeparatorL;

  @NonNull
  public final TextView customAmountInfoTV;

  @NonNull
  public final PercentRelativeLayout customAmountL;

  @NonNull
  public final LinearLayout dataJumpAmountL;

  @NonNull
  public final TextView dataJumpNotesTV;

  /**
   * This is one of four LTopupHeaderBinding includes, along with header, newTariffHeader and
   * recurringHeader. Each is a separate instance with its own icon, title and info, so setting one
   * leaves the others unchanged.
   */
  @NonNull
  public final LTopupHeaderBinding dataJumpRecurringHeader;

  @NonNull
  public final View dataJumpSeparatorL;

  @NonNull
  public final LTopupHeaderBinding header;

  @NonNull
  public final MaterialSwitch modeSwitch;

  @NonNull
  public final LTopupHeaderBinding newTariffHeader;

  @NonNull
  public final LinearLayout newTariffL;

  @NonNull
  public final TextView notesTV;

  @NonNull
  public final TextView promoInfoDetailsTV;

  @NonNull
  public final LinearLayout promoInfoL;

  @NonNull
  public final TextView promoInfoTV;

  @NonNull
  public final LTopupHeaderBinding recurringHeader;

  @NonNull
  public final TextView termsTV;

  /**
   * The error may be null, while the three boolean values default to false until their setters
   * run.
   */
  @Bindable
  public WError mError;

  @Bindable
  public View.OnClickListener mOnClickListener;

  /**
   * mLoading and mLoadingSecondary are separate flags with separate setters, so both can be true
   * at once.
   */
  @Bindable
  public boolean mLoading;

  @Bindable
  public boolean mIsTopupEnabled;

  @Bindable
  public boolean mLoadingSecondary;

  /**
   * The constructor stores the twenty-six view and include references in parameter order.
   * _localFieldCount goes to ViewDataBinding to size its table of observed local fields.
   */
  public FTopupPaypalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LoadingButton actionAutoB, LoadingButton actionB, LoadingButton actionDataJumpB,
      LoadingButton actionNewTariffB, PercentRelativeLayout actionsPRL, RelativeLayout ammountsRL,
      RecyclerView ammountsRV, ITopupCustomAmountBinding amountL, LinearLayout autoAmountL,
      View autoSeparatorL, TextView customAmountInfoTV, PercentRelativeLayout customAmountL,
      LinearLayout dataJumpAmountL, TextView dataJumpNotesTV,
      LTopupHeaderBinding dataJumpRecurringHeader, View dataJumpSeparatorL,
      LTopupHeaderBinding header, MaterialSwitch modeSwitch,
      LTopupHeaderBinding newTariffHeader, LinearLayout newTariffL, TextView notesTV,
      TextView promoInfoDetailsTV, LinearLayout promoInfoL, TextView promoInfoTV,
      LTopupHeaderBinding recurringHeader, TextView termsTV) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionAutoB = actionAutoB;
    this.actionB = actionB;
    this.actionDataJumpB = actionDataJumpB;
    this.actionNewTariffB = actionNewTariffB;
    this.actionsPRL = actionsPRL;
    this.ammountsRL = ammountsRL;
    this.ammountsRV = ammountsRV;
    this.amountL = amountL;
    this.autoAmountL = autoAmountL;
    this.autoSeparatorL = autoSeparatorL;
    this.customAmountInfoTV = customAmountInfoTV;
    this.customAmountL = customAmountL;
    this.dataJumpAmountL = dataJumpAmountL;
    this.dataJumpNotesTV = dataJumpNotesTV;
    this.dataJumpRecurringHeader = dataJumpRecurringHeader;
    this.dataJumpSeparatorL = dataJumpSeparatorL;
    this.header = header;
    this.modeSwitch = modeSwitch;
    this.newTariffHeader = newTariffHeader;
    this.newTariffL = newTariffL;
    this.notesTV = notesTV;
    this.promoInfoDetailsTV = promoInfoDetailsTV;
    this.promoInfoL = promoInfoL;
    this.promoInfoTV = promoInfoTV;
    this.recurringHeader = recurringHeader;
    this.termsTV = termsTV;
  }

  /**
   * Each setter is abstract. The matching getter just returns the field, so it reports whatever
   * the implementing subclass stored there.
   */
  public abstract void setError(@Nullable WError error);

  @Nullable
  public WError getError() {
    return mError;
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

  public abstract void setIsTopupEnabled(boolean isTopupEnabled);

  public boolean getIsTopupEnabled() {
    return mIsTopupEnabled;
  }

  public abstract void setLoadingSecondary(boolean loadingSecondary);

  public boolean getLoadingSecondary() {
    return mLoadingSecondary;
  }

  /**
   * attachToRoot chooses whether the new layout is added to root, and root may be null.
   */
  @NonNull
  public static FTopupPaypalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FTopupPaypalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FTopupPaypalBinding>inflateInternal(inflater, R.layout.f_topup_paypal, root, attachToRoot, component);
  }

  /**
   * The layout is inflated with no parent and no attachment, so the caller adds getRoot() to a
   * container itself.
   */
  @NonNull
  public static FTopupPaypalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FTopupPaypalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FTopupPaypalBinding>inflateInternal(inflater, R.layout.f_topup_paypal, null, false, component);
  }

  /**
   * This wraps a view already inflated from f_topup_paypal instead of creating one.
   */
  public static FTopupPaypalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  public static FTopupPaypalBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding found for this view and layout id is of this type.
    return (FTopupPaypalBinding)bind(component, view, R.layout.f_topup_paypal);
  }
}
