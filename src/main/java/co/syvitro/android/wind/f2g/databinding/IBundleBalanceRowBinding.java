/*
 * Declares the binding contract for the i_bundle_balance_row layout: two bindable strings, title
 * and subtitle, kept in public fields, and final references to the header layout, the icon and two
 * text views. Subclasses implement the two setters; the getters simply return the last stored
 * values. Every static inflate and bind overload resolves to the i_bundle_balance_row layout, and
 * the shorter forms use the default binding component.
 */
package co.syvitro.android.wind.f2g.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class IBundleBalanceRowBinding extends ViewDataBinding {
    @Bindable
    public String mTitle;
    @Bindable
    public String mSubtitle;
  @NonNull
  public final ConstraintLayout headerL;
  @NonNull
  public final ImageView iconIV;
  @NonNull
  public final TextView subTitleTV;
  @NonNull
  public final TextView titleTV;
  /**
   * The four views are handed in by the subclass constructor after it maps the layout, and stay
   * fixed for the binding's lifetime.
   */
  public IBundleBalanceRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout headerL, ImageView iconIV, TextView subTitleTV, TextView titleTV) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerL = headerL;
    this.iconIV = iconIV;
    this.subTitleTV = subTitleTV;
    this.titleTV = titleTV;
  }
  public abstract void setTitle(@Nullable String Title);
    public abstract void setSubtitle(@Nullable String Subtitle);
    @Nullable
    public String getTitle() {
        return mTitle;
    }
    @Nullable
    public String getSubtitle() {
        return mSubtitle;
    }
    @NonNull
    public static IBundleBalanceRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static IBundleBalanceRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast relies on the layout id resolving to this binding type; root and attachToRoot
        // behave as in LayoutInflater.inflate.
        return (IBundleBalanceRowBinding)inflateInternal(inflater, co.syvitro.android.wind.f2g.R.layout.i_bundle_balance_row, root, attachToRoot, component);
    }
    @NonNull
    public static IBundleBalanceRowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static IBundleBalanceRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (IBundleBalanceRowBinding)inflateInternal(inflater, co.syvitro.android.wind.f2g.R.layout.i_bundle_balance_row, null, false, component);
    }
    public static IBundleBalanceRowBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static IBundleBalanceRowBinding bind(@NonNull View view, @Nullable Object component) {
        // Expects view to be the root of an i_bundle_balance_row layout.
        return (IBundleBalanceRowBinding)bind(component, view, co.syvitro.android.wind.f2g.R.layout.i_bundle_balance_row);
    }
}
