/*
 * Declares the binding for the l_about layout: an icon view and a text view held as final
 * references, plus three bindable variables (title, click listener, icon). Their setters are
 * abstract, so a subclass must push them into the views. The static inflate and bind methods all
 * route to the library's inflateInternal or bind call with R.layout.l_about, using
 * DataBindingUtil's default component unless one is given.
 */
package co.syvitro.android.wind.f2g.databinding;

import android.graphics.drawable.Drawable;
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

public abstract class LAboutBinding extends ViewDataBinding {
  @Bindable
  public String mTitle;

  @Bindable
  public View.OnClickListener mOnClickListener;

  /**
   * Held as a Drawable, not a resource id, so callers must resolve the drawable before setting it.
   */
  @Bindable
  public Drawable mIcon;
  @NonNull
  public final ImageView iconIV;
  @NonNull
  public final TextView titleTV;

  /**
   * Only two views are referenced, so the other views in l_about stay reachable only through the
   * root.
   */
  public LAboutBinding(Object _bindingComponent, View _root, int _localFieldCount,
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

  public abstract void setOnClickListener(@Nullable View.OnClickListener OnClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  public abstract void setIcon(@Nullable Drawable Icon);

  @Nullable
  public Drawable getIcon() {
    return mIcon;
  }

  @NonNull
  public static LAboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LAboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LAboutBinding>inflateInternal(inflater, R.layout.l_about, root, attachToRoot, component);
  }

  @NonNull
  public static LAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LAboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attaching, so the caller must place the returned root.
    return ViewDataBinding.<LAboutBinding>inflateInternal(inflater, R.layout.l_about, null, false, component);
  }

  public static LAboutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LAboutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from l_about.
    return (LAboutBinding)bind(component, view, R.layout.l_about);
  }
}
