/*
 * Exposes the typed views of the f_dialog layout, including three LoadingButton fields, and the
 * loading flag and click listener as bindable variables. Static factories inflate a new f_dialog
 * hierarchy or bind an existing one. Its two setters are abstract and must be implemented by a
 * subclass that applies the state held in mLoading and mOnClickListener to the views.
 */
package co.syvitro.android.wind.f2g.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

public abstract class FDialogBinding extends ViewDataBinding {
  @NonNull
  public final PercentRelativeLayout bottomL;

  @NonNull
  public final ScrollView contentL;

  @NonNull
  public final RelativeLayout footerL;

  @NonNull
  public final RelativeLayout headerL;

  @NonNull
  public final ImageView imageIV;

  @NonNull
  public final ImageView logoIV;

  @NonNull
  public final LoadingButton noB;

  @NonNull
  public final LoadingButton shareB;

  @NonNull
  public final TextView subTitleTV;

  @NonNull
  public final TextView titleTV;

  @NonNull
  public final TextView userInfoTV;

  @NonNull
  public final LoadingButton yesB;

  /**
   * A primitive, so getLoading returns false until a subclass sets it.
   */
  @Bindable
  public boolean mLoading;

  @Bindable
  public View.OnClickListener mOnClickListener;

  /**
   * Parameters follow field order; a subclass passing views in another order would attach
   * same-typed handles, such as the three LoadingButton fields, to the wrong views without any
   * error.
   */
  public FDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PercentRelativeLayout bottomL, ScrollView contentL, RelativeLayout footerL,
      RelativeLayout headerL, ImageView imageIV, ImageView logoIV, LoadingButton noB,
      LoadingButton shareB, TextView subTitleTV, TextView titleTV, TextView userInfoTV,
      LoadingButton yesB) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomL = bottomL;
    this.contentL = contentL;
    this.footerL = footerL;
    this.headerL = headerL;
    this.imageIV = imageIV;
    this.logoIV = logoIV;
    this.noB = noB;
    this.shareB = shareB;
    this.subTitleTV = subTitleTV;
    this.titleTV = titleTV;
    this.userInfoTV = userInfoTV;
    this.yesB = yesB;
  }

  public abstract void setLoading(boolean Loading);

  public boolean getLoading() {
    return mLoading;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener OnClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  @NonNull
  public static FDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.f_dialog; when root is given, attachToRoot decides whether the new
    // hierarchy is added to it or only takes its LayoutParams.
    return ViewDataBinding.<FDialogBinding>inflateInternal(inflater, R.layout.f_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static FDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the dialog root gets no parent LayoutParams, and the caller attaches the
    // returned root itself.
    return ViewDataBinding.<FDialogBinding>inflateInternal(inflater, R.layout.f_dialog, null, false, component);
  }

  public static FDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing f_dialog hierarchy rather than inflating one; the cast assumes the view
    // was inflated from that layout.
    return (FDialogBinding)bind(component, view, R.layout.f_dialog);
  }
}
