/*
 * Declares the views and the two bindable values of layout f_bonus_info, and the static entry
 * points that create a binding for it. inflate builds the view tree from the layout, and bind
 * wraps a view that is already inflated. Both cast the library's result to this type. Setting a
 * value and updating the views is left to the subclass through the two abstract setters.
 */
package co.syvitro.android.wind.f2g.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.percentlayout.widget.PercentRelativeLayout;

import co.syvitro.android.wind.f2g.R;
import co.syvitro.android.wind.f2g.view.LoadingButton;

public abstract class FBonusInfoBinding extends ViewDataBinding {
  @NonNull
  public final PercentRelativeLayout bottomL;

  @NonNull
  public final LoadingButton buttonL;

  @NonNull
  public final RelativeLayout rootL;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView titleTV;

  /**
   * Written by the subclass setters. The getters return the last stored value, even before the
   * views have been rebound.
   */
  @Bindable
  public boolean mLoading;

  @Bindable
  public View.OnClickListener mOnClickListener;

  /**
   * This is a nested binding for an included layout, not a View.
   */
  @NonNull
  public final LToolbarBinding toolbarL;

  /**
   * Only stores views that the caller has already resolved. _localFieldCount tells ViewDataBinding
   * how many observed fields the subclass watches.
   */
  public FBonusInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PercentRelativeLayout bottomL, LoadingButton buttonL, RelativeLayout rootL,
      ScrollView scrollView, TextView titleTV, LToolbarBinding toolbarL) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomL = bottomL;
    this.buttonL = buttonL;
    this.rootL = rootL;
    this.scrollView = scrollView;
    this.titleTV = titleTV;
    this.toolbarL = toolbarL;
  }

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  public boolean getLoading() {
    return mLoading;
  }

  public abstract void setLoading(boolean loading);

  @NonNull
  public static FBonusInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component. The deprecated overload below takes an explicit
    // one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FBonusInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FBonusInfoBinding) inflateInternal(inflater, R.layout.f_bonus_info, root, attachToRoot, component);
  }

  @NonNull
  public static FBonusInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FBonusInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the view tree comes back detached and without parent layout params.
    return (FBonusInfoBinding) inflateInternal(inflater, R.layout.f_bonus_info, null, false, component);
  }

  public static FBonusInfoBinding bind(@NonNull View view) {
    // Wraps an existing view instead of inflating one, with the layout given as f_bonus_info.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FBonusInfoBinding bind(@NonNull View view, @Nullable Object component) {
    return (FBonusInfoBinding) bind(component, view, R.layout.f_bonus_info);
  }
}
