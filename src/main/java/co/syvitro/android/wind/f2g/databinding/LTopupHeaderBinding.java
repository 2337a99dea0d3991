/*
 * Declares the typed handle for the top-up header layout: an icon ImageView, two TextViews and
 * three bindable values (title, info text and an icon Integer). The setters are abstract, so a
 * subclass stores each value and refreshes the views, while the getters here only return the
 * stored fields. Static inflate and bind methods pass R.layout.l_topup_header and the default
 * component, or the one given, to the data binding library.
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

public abstract class LTopupHeaderBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconIV;

  @NonNull
  public final TextView infoTV;

  @NonNull
  public final TextView titleTV;

  @Bindable
  public String mTitle;

  @Bindable
  public String mInfo;

  /**
   * Kept boxed so null can be stored; getIcon returns it exactly as set.
   */
  @Bindable
  public Integer mIcon;

  /**
   * Views are taken as given; the parameter order icon, info, title must match what a subclass
   * passes, or each string would land in the wrong view.
   */
  public LTopupHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconIV, TextView infoTV, TextView titleTV) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconIV = iconIV;
    this.infoTV = infoTV;
    this.titleTV = titleTV;
  }

  public abstract void setTitle(@Nullable String Title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  public abstract void setInfo(@Nullable String Info);

  @Nullable
  public String getInfo() {
    return mInfo;
  }

  public abstract void setIcon(@Nullable Integer Icon);

  @Nullable
  public Integer getIcon() {
    return mIcon;
  }

  @NonNull
  public static LTopupHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LTopupHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LTopupHeaderBinding>inflateInternal(inflater, R.layout.l_topup_header, root, attachToRoot, component);
  }

  @NonNull
  public static LTopupHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LTopupHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller attaches getRoot() itself.
    return ViewDataBinding.<LTopupHeaderBinding>inflateInternal(inflater, R.layout.l_topup_header, null, false, component);
  }

  public static LTopupHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LTopupHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view was inflated from R.layout.l_topup_header.
    return (LTopupHeaderBinding)bind(component, view, R.layout.l_topup_header);
  }
}
