/*
 * Holds the views and bindable strings for the i_product_details_row layout: a header
 * ConstraintLayout, an image, and subtitle and title TextViews. The static methods inflate that
 * layout or attach to an existing root view. IProductDetailsRowBindingImpl supplies the setters,
 * which store each string and push it into its TextView on the next binding pass.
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

import co.syvitro.android.wind.f2g.R;

public abstract class IProductDetailsRowBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout headerL;

  @NonNull
  public final ImageView imageIV;

  @NonNull
  public final TextView subTitleTV;

  @NonNull
  public final TextView titleTV;

  /**
   * Assigning mTitle or mSubtitle directly skips the dirty bit and rebind that the setters
   * trigger, so the TextViews keep their old text.
   */
  @Bindable
  public String mTitle;

  @Bindable
  public String mSubtitle;

  public IProductDetailsRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout headerL, ImageView imageIV, TextView subTitleTV, TextView titleTV) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerL = headerL;
    this.imageIV = imageIV;
    this.subTitleTV = subTitleTV;
    this.titleTV = titleTV;
  }

  public abstract void setTitle(@Nullable String Title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  public abstract void setSubtitle(@Nullable String Subtitle);

  @Nullable
  public String getSubtitle() {
    return mSubtitle;
  }

  @NonNull
  public static IProductDetailsRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; a non-null parent only supplies layout params unless
    // attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IProductDetailsRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IProductDetailsRowBinding>inflateInternal(inflater, R.layout.i_product_details_row, root, attachToRoot, component);
  }

  @NonNull
  public static IProductDetailsRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IProductDetailsRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and not attached, so the caller must add the returned root to a hierarchy.
    return ViewDataBinding.<IProductDetailsRowBinding>inflateInternal(inflater, R.layout.i_product_details_row, null, false, component);
  }

  public static IProductDetailsRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IProductDetailsRowBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root view of an inflated i_product_details_row layout; any other view makes the
    // cast fail.
    return (IProductDetailsRowBinding)bind(component, view, R.layout.i_product_details_row);
  }
}
