/*
 * Declares the view references and the name value for the status detail tile layout. The four
 * views are supplied by a subclass constructor, and the name is read and written through getName
 * and the abstract setName. Every static inflate and bind overload resolves to the
 * v_status_detail_tile layout. The shorter overloads pass the default binding component to the
 * component-taking ones, which delegate to ViewDataBinding and cast the result.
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

import co.syvitro.android.wind.f2g.R;
import co.syvitro.android.wind.f2g.view.CircleView;

public abstract class VStatusDetailTileBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout balanceL;

  @NonNull
  public final TextView balanceTV;

  @NonNull
  public final TextView balanceToTV;

  @NonNull
  public final CircleView colorIndicator;

  /**
   * Holds whatever setName last stored, and is null until then.
   */
  @Bindable
  public String mName;

  /**
   * _localFieldCount is passed straight to the base class; VStatusDetailTileBindingImpl passes 0.
   */
  public VStatusDetailTileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout balanceL, TextView balanceTV, TextView balanceToTV, CircleView colorIndicator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.balanceL = balanceL;
    this.balanceTV = balanceTV;
    this.balanceToTV = balanceToTV;
    this.colorIndicator = colorIndicator;
  }

  @Nullable
  public String getName() {
    return mName;
  }

  public abstract void setName(@Nullable String name);

  @NonNull
  public static VStatusDetailTileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VStatusDetailTileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<VStatusDetailTileBinding>inflateInternal(inflater, R.layout.v_status_detail_tile, root, attachToRoot, component);
  }

  @NonNull
  public static VStatusDetailTileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VStatusDetailTileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must attach the returned root view itself.
    return ViewDataBinding.<VStatusDetailTileBinding>inflateInternal(inflater, R.layout.v_status_detail_tile, null, false, component);
  }

  public static VStatusDetailTileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VStatusDetailTileBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind result is cast to this type, keyed by the same layout id used for inflation.
    return (VStatusDetailTileBinding)bind(component, view, R.layout.v_status_detail_tile);
  }
}
