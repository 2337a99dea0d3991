/*
 * Declares the binding for the i_treat layout: nine view references fixed at construction plus
 * four bindable variables (duration, title, row title, click listener). Their setters are
 * abstract, so a subclass must push the values into the views. All the static inflate and bind
 * methods end in the library's inflateInternal or bind call with R.layout.i_treat, so callers get
 * whatever binding the library maps to that layout.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.syvitro.android.wind.f2g.R;
import co.syvitro.android.wind.f2g.view.LoadingButton;

public abstract class ITreatBinding extends ViewDataBinding {
  /**
   * Written only through the abstract setters. The getters return these fields directly, so a
   * value reads back as soon as it is set, even before the views are rebound.
   */
  @Bindable
  public String mDuration;

  @Bindable
  public String mTitle;

  @Bindable
  public String mRowTitle;

  @Bindable
  public View.OnClickListener mOnClickListener;
  @NonNull
  public final ImageView activeIV;
  @NonNull
  public final LoadingButton buttonGetL;
  @NonNull
  public final LoadingButton buttonSendL;
  @NonNull
  public final TextView durationTV;
  @NonNull
  public final ConstraintLayout headerL;
  @NonNull
  public final ImageView iconIV;
  @NonNull
  public final TextView infoTV;
  @NonNull
  public final LinearLayout rootL;
  @NonNull
  public final TextView titleTV;

  /**
   * _localFieldCount goes straight to the library. ITreatBindingImpl passes 0 because none of its
   * variables are observed objects.
   */
  public ITreatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView activeIV, LoadingButton buttonGetL, LoadingButton buttonSendL, TextView durationTV,
      ConstraintLayout headerL, ImageView iconIV, TextView infoTV, LinearLayout rootL,
      TextView titleTV) {
    // Views are assigned after super and are final, so they can't be swapped after construction.
    super(_bindingComponent, _root, _localFieldCount);
    this.activeIV = activeIV;
    this.buttonGetL = buttonGetL;
    this.buttonSendL = buttonSendL;
    this.durationTV = durationTV;
    this.headerL = headerL;
    this.iconIV = iconIV;
    this.infoTV = infoTV;
    this.rootL = rootL;
    this.titleTV = titleTV;
  }

  public abstract void setDuration(@Nullable String Duration);

  @Nullable
  public String getDuration() {
    return mDuration;
  }

  public abstract void setTitle(@Nullable String Title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  public abstract void setRowTitle(@Nullable String RowTitle);

  @Nullable
  public String getRowTitle() {
    return mRowTitle;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener OnClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  @NonNull
  public static ITreatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Falls back to the default DataBindingComponent held by DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ITreatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated tree is added to root, following the usual
    // LayoutInflater rules.
    return ViewDataBinding.<ITreatBinding>inflateInternal(inflater, R.layout.i_treat, root, attachToRoot, component);
  }

  @NonNull
  public static ITreatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ITreatBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a container itself.
    return ViewDataBinding.<ITreatBinding>inflateInternal(inflater, R.layout.i_treat, null, false, component);
  }

  public static ITreatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ITreatBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated. The cast assumes the view came from i_treat.
    return (ITreatBinding)bind(component, view, R.layout.i_treat);
  }
}
