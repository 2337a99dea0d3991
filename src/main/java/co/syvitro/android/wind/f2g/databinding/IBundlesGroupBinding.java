/*
 * Typed handle for the i_bundles_group layout: it exposes an image view and the binding of an
 * included header, and its static factories either inflate the layout or attach to a view that is
 * already inflated. Every inflate path ends in inflateInternal with R.layout.i_bundles_group, and
 * bind looks up the same layout id through the base class, so the object returned is built by the
 * binding library. Overloads without a component pass DataBindingUtil.getDefaultComponent() to the
 * variants marked deprecated.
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

public abstract class IBundlesGroupBinding extends ViewDataBinding {
  @NonNull
  public final ImageView bundlesGroupIv;

  /**
   * This is the binding of the included header layout, not a plain View, and the subclass forwards
   * its own invalidation and pending checks to it.
   */
  @NonNull
  public final VHeaderTitleBinding headerView;

  public IBundlesGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView bundlesGroupIv, VHeaderTitleBinding headerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bundlesGroupIv = bundlesGroupIv;
    this.headerView = headerView;
  }

  @NonNull
  public static IBundlesGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IBundlesGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot are passed through unchanged, so with attachToRoot true the inflated
    // tree is added to root.
    return ViewDataBinding.<IBundlesGroupBinding>inflateInternal(inflater, R.layout.i_bundles_group, root, attachToRoot, component);
  }

  @NonNull
  public static IBundlesGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IBundlesGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and never attaches, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<IBundlesGroupBinding>inflateInternal(inflater, R.layout.i_bundles_group, null, false, component);
  }

  public static IBundlesGroupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IBundlesGroupBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup is keyed by the i_bundles_group layout id, and the result is cast to this type.
    return (IBundlesGroupBinding)bind(component, view, R.layout.i_bundles_group);
  }
}
