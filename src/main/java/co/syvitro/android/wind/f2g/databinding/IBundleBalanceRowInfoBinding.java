/*
 * Declares the binding contract for the i_bundle_balance_row_info layout: bindable title and
 * subtitle strings in public fields, and final references to a dynamic title text view, the header
 * layout, an icon and a subtitle text view. The setters are left to a subclass, which decides how
 * the two values reach the views; the getters return the last stored values. All static inflate
 * and bind overloads resolve to the i_bundle_balance_row_info layout and cast the result to this
 * type, and the shorter overloads supply the default binding component.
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

public abstract class IBundleBalanceRowInfoBinding extends ViewDataBinding {
    @Bindable
    public String mTitle;
    @Bindable
    public String mSubtitle;
  @NonNull
  public final TextView dynamicTitleTV;
  @NonNull
  public final ConstraintLayout headerL;
  @NonNull
  public final ImageView iconIV;
  @NonNull
  public final TextView subTitleTV;
  /**
   * Subclasses must pass the views in this parameter order; each is stored unchanged and stays
   * final.
   */
  public IBundleBalanceRowInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView dynamicTitleTV, ConstraintLayout headerL, ImageView iconIV, TextView subTitleTV) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dynamicTitleTV = dynamicTitleTV;
    this.headerL = headerL;
    this.iconIV = iconIV;
    this.subTitleTV = subTitleTV;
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
    public static IBundleBalanceRowInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static IBundleBalanceRowInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (IBundleBalanceRowInfoBinding)inflateInternal(inflater, co.syvitro.android.wind.f2g.R.layout.i_bundle_balance_row_info, root, attachToRoot, component);
    }
    @NonNull
    public static IBundleBalanceRowInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static IBundleBalanceRowInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // to a view hierarchy itself.
        return (IBundleBalanceRowInfoBinding)inflateInternal(inflater, co.syvitro.android.wind.f2g.R.layout.i_bundle_balance_row_info, null, false, component);
    }
    public static IBundleBalanceRowInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static IBundleBalanceRowInfoBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an i_bundle_balance_row_info layout for the cast to
        // succeed.
        return (IBundleBalanceRowInfoBinding)bind(component, view, co.syvitro.android.wind.f2g.R.layout.i_bundle_balance_row_info);
    }
}
