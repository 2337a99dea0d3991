/*
 * Declares the typed handle for the header-title layout: a LinearLayout container and two
 * AnimatedTextView fields, with bindable title and subtitle strings. The setters are abstract and
 * the getters return the stored fields, not the views' text. Instances come from the static
 * inflate and bind methods, which hand R.layout.v_header_title and the default or given component
 * to the data binding library.
 */
package co.syvitro.android.wind.f2g.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.syvitro.android.wind.f2g.R;
import co.syvitro.android.wind.f2g.view.AnimatedTextView;

public abstract class VHeaderTitleBinding extends ViewDataBinding {
  /**
   * The subclass passes bindings[0] here, which is the layout root.
   */
  @NonNull
  public final LinearLayout floatHeaderView;

  @NonNull
  public final AnimatedTextView headerViewSubTitle;

  @NonNull
  public final AnimatedTextView headerViewTitle;

  @Bindable
  public String mTitle;

  @Bindable
  public String mSubtitle;

  /**
   * Parameter order is container, subtitle, title; passing title before subtitle would bind each
   * string to the other view.
   */
  public VHeaderTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout floatHeaderView, AnimatedTextView headerViewSubTitle,
      AnimatedTextView headerViewTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.floatHeaderView = floatHeaderView;
    this.headerViewSubTitle = headerViewSubTitle;
    this.headerViewTitle = headerViewTitle;
  }

  public abstract void setTitle(@Nullable String Title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  public abstract void setSubtitle(@Nullable String Subtitle);

  /**
   * Returns null until setSubtitle has been called.
   */
  @Nullable
  public String getSubtitle() {
    return mSubtitle;
  }

  @NonNull
  public static VHeaderTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VHeaderTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<VHeaderTitleBinding>inflateInternal(inflater, R.layout.v_header_title, root, attachToRoot, component);
  }

  @NonNull
  public static VHeaderTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VHeaderTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Leaves the inflated views without a parent; the caller adds getRoot() where needed.
    return ViewDataBinding.<VHeaderTitleBinding>inflateInternal(inflater, R.layout.v_header_title, null, false, component);
  }

  public static VHeaderTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VHeaderTitleBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the library's result, relying on view coming from R.layout.v_header_title.
    return (VHeaderTitleBinding)bind(component, view, R.layout.v_header_title);
  }
}
