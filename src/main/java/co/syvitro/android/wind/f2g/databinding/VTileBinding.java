/*
 * Declares the view references and the Item value for the tile layout. A subclass constructor
 * supplies six views, among them a percent-based image container, a placeholder and three text
 * views. The Item is read through getItem and written through the abstract setItem. Every static
 * inflate and bind overload resolves to the v_tile layout. The shorter overloads pass the default
 * binding component to the component-taking ones, which delegate to ViewDataBinding and cast the
 * result.
 */
package co.syvitro.android.wind.f2g.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.percentlayout.widget.PercentRelativeLayout;

import co.syvitro.android.wind.f2g.R;
import co.syvitro.android.wind.f2g.configuration.model.Item;

public abstract class VTileBinding extends ViewDataBinding {
  @NonNull
  public final PercentRelativeLayout imgContainerL;

  @NonNull
  public final View placeholderV;

  @NonNull
  public final RelativeLayout rootL;

  @NonNull
  public final TextView subTitleTV;

  @NonNull
  public final TextView superTitleTV;

  @NonNull
  public final TextView titleTV;

  /**
   * Holds the Item last passed to setItem, and is null before any call.
   */
  @Bindable
  public Item mItem;

  /**
   * The view arguments arrive in the order the fields are declared and are stored unchanged.
   * _localFieldCount goes to the base class.
   */
  public VTileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PercentRelativeLayout imgContainerL, View placeholderV, RelativeLayout rootL, TextView subTitleTV,
      TextView superTitleTV, TextView titleTV) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgContainerL = imgContainerL;
    this.placeholderV = placeholderV;
    this.rootL = rootL;
    this.subTitleTV = subTitleTV;
    this.superTitleTV = superTitleTV;
    this.titleTV = titleTV;
  }

  @Nullable
  public Item getItem() {
    return mItem;
  }

  public abstract void setItem(@Nullable Item item);

  @NonNull
  public static VTileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies the default component from DataBindingUtil to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VTileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the view is not added to
    // it.
    return ViewDataBinding.<VTileBinding>inflateInternal(inflater, R.layout.v_tile, root, attachToRoot, component);
  }

  @NonNull
  public static VTileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VTileBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the caller must attach the returned root view itself.
    return ViewDataBinding.<VTileBinding>inflateInternal(inflater, R.layout.v_tile, null, false, component);
  }

  public static VTileBinding bind(@NonNull View view) {
    // Binds an already-inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VTileBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind result is cast to VTileBinding, keyed by the v_tile layout id.
    return (VTileBinding)bind(component, view, R.layout.v_tile);
  }
}
