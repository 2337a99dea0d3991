/*
 * Declares the typed binding for the f_recyclerview layout. It holds the list view and the nested
 * toolbar binding and stores the bindable title. It offers static inflate and bind entry points
 * that all resolve to that layout, while title changes go through the abstract setTitle.
 */
package co.syvitro.android.wind.f2g.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import co.syvitro.android.wind.f2g.R;

public abstract class FRecyclerviewBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerV;

  /**
   * The included toolbar layout has its own binding, so toolbar views are reached through this
   * object rather than as direct fields.
   */
  @NonNull
  public final LToolbarBinding toolbarL;

  /**
   * Returned by getTitle; it stays null until a title is stored.
   */
  @Bindable
  public String mTitle;

  public FRecyclerviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerV, LToolbarBinding toolbarL) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerV = recyclerV;
    this.toolbarL = toolbarL;
  }

  public abstract void setTitle(@Nullable String Title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  @NonNull
  public static FRecyclerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Overloads without a component pass the default one; those that take a component explicitly
    // are deprecated.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FRecyclerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FRecyclerviewBinding>inflateInternal(inflater, R.layout.f_recyclerview, root, attachToRoot, component);
  }

  @NonNull
  public static FRecyclerviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FRecyclerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated root comes back unattached and the caller must add it to
    // a container.
    return ViewDataBinding.<FRecyclerviewBinding>inflateInternal(inflater, R.layout.f_recyclerview, null, false, component);
  }

  public static FRecyclerviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FRecyclerviewBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of an f_recyclerview layout, since the result is cast to this
    // type.
    return (FRecyclerviewBinding)bind(component, view, R.layout.f_recyclerview);
  }
}
