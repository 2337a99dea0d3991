/*
 * Holds an icon ImageView, a title TextView and a bindable title for the i_raf_ineligible_row
 * layout. The static methods inflate that layout or attach to an existing root view.
 * IRafIneligibleRowBindingImpl implements setTitle, so the string reaches titleTV on the next
 * binding pass.
 */
package co.syvitro.android.wind.f2g.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.syvitro.android.wind.f2g.R;

public abstract class IRafIneligibleRowBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconIV;

  @NonNull
  public final TextView titleTV;

  /**
   * Writing mTitle directly bypasses setTitle and leaves titleTV unchanged.
   */
  @Bindable
  public String mTitle;

  public IRafIneligibleRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconIV, TextView titleTV) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconIV = iconIV;
    this.titleTV = titleTV;
  }

  public abstract void setTitle(@Nullable String Title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  @NonNull
  public static IRafIneligibleRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; a parent supplies layout params even when attachToRoot
    // is false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IRafIneligibleRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IRafIneligibleRowBinding>inflateInternal(inflater, R.layout.i_raf_ineligible_row, root, attachToRoot, component);
  }

  @NonNull
  public static IRafIneligibleRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IRafIneligibleRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and not attached, so the caller must place the returned root in a hierarchy.
    return ViewDataBinding.<IRafIneligibleRowBinding>inflateInternal(inflater, R.layout.i_raf_ineligible_row, null, false, component);
  }

  public static IRafIneligibleRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IRafIneligibleRowBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated i_raf_ineligible_row layout, or the cast fails.
    return (IRafIneligibleRowBinding)bind(component, view, R.layout.i_raf_ineligible_row);
  }
}
