/*
 * Typed handle for the i_inbox layout: it exposes an image view and the binding of an included
 * header, and its static factories inflate that layout or bind an existing view to it. Its fields
 * and constructor match the bundles-group binding, including the bundlesGroupIv name; only the
 * layout id passed to inflateInternal and bind differs. Overloads without a component supply
 * DataBindingUtil.getDefaultComponent().
 */
package co.syvitro.android.wind.f2g.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.syvitro.android.wind.f2g.R;

public abstract class IInboxBinding extends ViewDataBinding {
  @NonNull
  public final ImageView bundlesGroupIv;

  @NonNull
  public final VHeaderTitleBinding headerView;

  /**
   * Stores the views that the subclass resolved from its slot array; nothing is inflated here.
   */
  public IInboxBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView bundlesGroupIv, VHeaderTitleBinding headerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bundlesGroupIv = bundlesGroupIv;
    this.headerView = headerView;
  }

  @NonNull
  public static IInboxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IInboxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IInboxBinding>inflateInternal(inflater, R.layout.i_inbox, root, attachToRoot, component);
  }

  @NonNull
  public static IInboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IInboxBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // There is no parent and no attach, so the caller adds the returned root view.
    return ViewDataBinding.<IInboxBinding>inflateInternal(inflater, R.layout.i_inbox, null, false, component);
  }

  public static IInboxBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IInboxBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup is keyed by R.layout.i_inbox, and the result is cast to IInboxBinding.
    return (IInboxBinding)bind(component, view, R.layout.i_inbox);
  }
}
