/*
 * Declares the typed binding for the f_order_sim layout. It holds final references to a collapsing
 * app bar, a scroll view, text inputs that each have a same-named TextInputLayout field, three
 * MaterialSwitch controls, texts, a header image, two loading buttons and a plain Toolbar. Four
 * bindable variables, a click listener, a loading flag, an enabled flag and a secondary loading
 * flag, live in fields that the getters read and the subclass's setters write. The static inflate
 * and bind calls pass the layout id to ViewDataBinding, which creates that subclass.
 */
package co.syvitro.android.wind.f2g.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.syvitro.android.wind.f2g.R;
import co.syvitro.android.wind.f2g.view.ControllableAppBarLayout;
import co.syvitro.android.wind.f2g.view.LoadingButton;

import com.google.android.material.appbar.SubtitleCollapsingToolbarLayout;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class FOrderSimBinding extends ViewDataBinding {
  @NonNull
  public final LoadingButton actionB;

  @NonNull
  public final ControllableAppBarLayout appbarLayout;

  /**
   * Each input field has its edit text and its TextInputLayout held as separate references, so
   * code can reach either one without searching the view tree.
   */
  @NonNull
  public final TextInputEditText cityET;

  @NonNull
  public final TextInputLayout cityTF;

  @NonNull
  public final SubtitleCollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final MaterialSwitch contactSegmented;

  @NonNull
  public final MaterialSwitch directoriesSegmented;

  @NonNull
  public final TextView disclaimerTV;

  @NonNull
  public final ImageView header;

  @NonNull
  public final TextView infoCallTV;

  @NonNull
  public final TextInputEditText nameET;

  @NonNull
  public final TextInputLayout nameTF;

  @NonNull
  public final TextInputEditText postalCodeET;

  @NonNull
  public final TextInputLayout postalCodeTF;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final LoadingButton secondaryActionB;

  @NonNull
  public final TextInputEditText streetET;

  @NonNull
  public final LinearLayout streetLL;

  @NonNull
  public final TextInputEditText streetNumberET;

  @NonNull
  public final TextInputLayout streetNumberTF;

  @NonNull
  public final TextInputLayout streetTF;

  @NonNull
  public final TextView subtitleTV;

  @NonNull
  public final TextInputEditText surnameET;

  @NonNull
  public final TextInputLayout surnameTF;

  @NonNull
  public final TextInputEditText telephoneET;

  @NonNull
  public final TextInputLayout telephoneTF;

  @NonNull
  public final MaterialSwitch termsSegmented;

  @NonNull
  public final TextView titleTV;

  /**
   * Unlike toolbarL in the newsletter and offers bindings, this is a Toolbar view rather than an
   * included binding, so there is no child binding to invalidate or rebind.
   */
  @NonNull
  public final Toolbar toolbarL;

  /**
   * Null until setOnClickListener runs in the subclass.
   */
  @Bindable
  public View.OnClickListener mOnClickListener;

  @Bindable
  public boolean mLoading;

  /**
   * A binding variable rather than the enabled state of any view; it defaults to false, and the
   * subclass decides which views follow it.
   */
  @Bindable
  public boolean mEnabled;

  /**
   * Defaults to false and is kept separate from mLoading, so the two flags can be set
   * independently.
   */
  @Bindable
  public boolean mLoadingSecondary;

  /**
   * Stores the 29 view references once. The subclass must pass them in this exact order, because
   * many share a type and a swapped pair would still compile.
   */
  public FOrderSimBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LoadingButton actionB, ControllableAppBarLayout appbarLayout, TextInputEditText cityET,
      TextInputLayout cityTF, SubtitleCollapsingToolbarLayout collapsingToolbar,
      MaterialSwitch contactSegmented, MaterialSwitch directoriesSegmented,
      TextView disclaimerTV, ImageView header, TextView infoCallTV, TextInputEditText nameET,
      TextInputLayout nameTF, TextInputEditText postalCodeET, TextInputLayout postalCodeTF,
      NestedScrollView scrollView, LoadingButton secondaryActionB, TextInputEditText streetET,
      LinearLayout streetLL, TextInputEditText streetNumberET, TextInputLayout streetNumberTF,
      TextInputLayout streetTF, TextView subtitleTV, TextInputEditText surnameET,
      TextInputLayout surnameTF, TextInputEditText telephoneET, TextInputLayout telephoneTF,
      MaterialSwitch termsSegmented, TextView titleTV, Toolbar toolbarL) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionB = actionB;
    this.appbarLayout = appbarLayout;
    this.cityET = cityET;
    this.cityTF = cityTF;
    this.collapsingToolbar = collapsingToolbar;
    this.contactSegmented = contactSegmented;
    this.directoriesSegmented = directoriesSegmented;
    this.disclaimerTV = disclaimerTV;
    this.header = header;
    this.infoCallTV = infoCallTV;
    this.nameET = nameET;
    this.nameTF = nameTF;
    this.postalCodeET = postalCodeET;
    this.postalCodeTF = postalCodeTF;
    this.scrollView = scrollView;
    this.secondaryActionB = secondaryActionB;
    this.streetET = streetET;
    this.streetLL = streetLL;
    this.streetNumberET = streetNumberET;
    this.streetNumberTF = streetNumberTF;
    this.streetTF = streetTF;
    this.subtitleTV = subtitleTV;
    this.surnameET = surnameET;
    this.surnameTF = surnameTF;
    this.telephoneET = telephoneET;
    this.telephoneTF = telephoneTF;
    this.termsSegmented = termsSegmented;
    this.titleTV = titleTV;
    this.toolbarL = toolbarL;
  }

  /**
   * Implemented by the subclass, which stores the value in mOnClickListener that
   * getOnClickListener returns.
   */
  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  public abstract void setLoading(boolean loading);

  public boolean getLoading() {
    return mLoading;
  }

  /** Kotlin callers read and write this variable as isX. */
  public boolean isLoading() {
    // Reads the same field as getLoading, so both accessors return the same value.
    return mLoading;
  }

  /**
   * Implemented by the subclass; getEnabled returns whatever it stores in mEnabled.
   */
  public abstract void setEnabled(boolean enabled);

  public boolean getEnabled() {
    return mEnabled;
  }

  /**
   * Implemented by the subclass; both getLoadingSecondary and isLoadingSecondary read the field it
   * writes.
   */
  public abstract void setLoadingSecondary(boolean loadingSecondary);

  public boolean getLoadingSecondary() {
    return mLoadingSecondary;
  }

  /** Kotlin callers read and write this variable as isX. */
  public boolean isLoadingSecondary() {
    // Reads the same field as getLoadingSecondary, so the two accessors return the same value.
    return mLoadingSecondary;
  }

  /**
   * Uses the default binding component. With attachToRoot true, the root is added to root.
   */
  @NonNull
  public static FOrderSimBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FOrderSimBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FOrderSimBinding>inflateInternal(inflater, R.layout.f_order_sim, root, attachToRoot, component);
  }

  @NonNull
  public static FOrderSimBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and passes the given component through to inflateInternal.
   */
  @Deprecated
  @NonNull
  public static FOrderSimBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FOrderSimBinding>inflateInternal(inflater, R.layout.f_order_sim, null, false, component);
  }

  /**
   * Uses the default component; the result is cast to FOrderSimBinding, so the view is expected to
   * come from f_order_sim.
   */
  public static FOrderSimBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes the layout id so that ViewDataBinding binds the view as f_order_sim and returns this
   * type after the cast.
   */
  @Deprecated
  public static FOrderSimBinding bind(@NonNull View view, @Nullable Object component) {
    return (FOrderSimBinding)bind(component, view, R.layout.f_order_sim);
  }
}
