/*
 * Declares the typed binding for the f_chat layout. It holds a container for child fragments, the
 * included toolbar binding, and two bindable variables, a click listener and a loading flag, whose
 * setters a subclass supplies. The static inflate and bind helpers create or attach the layout
 * through ViewDataBinding and cast the result. The overloads without a component argument pass the
 * default component from DataBindingUtil.
 */
package co.syvitro.android.wind.f2g.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.syvitro.android.wind.f2g.R;

public abstract class FChatBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout childFragmentContainer;

  @NonNull
  public final LToolbarBinding toolbarL;

  @Bindable
  public View.OnClickListener mOnClickListener;

  @Bindable
  public boolean mLoading;

  /**
   * The views arrive already found and cast by the subclass constructor; this class only keeps
   * them in final fields.
   */
  public FChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout childFragmentContainer, LToolbarBinding toolbarL) {
    super(_bindingComponent, _root, _localFieldCount);
    this.childFragmentContainer = childFragmentContainer;
    this.toolbarL = toolbarL;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  public abstract void setLoading(boolean loading);

  public boolean getLoading() {
    return mLoading;
  }

  @NonNull
  public static FChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object bindingComponent) {
    return (FChatBinding) ViewDataBinding.inflateInternal(inflater, R.layout.f_chat, root, attachToRoot, bindingComponent);
  }

  /**
   * Inflates with no parent and without attaching, so the caller adds the root view to a container
   * itself.
   */
  @NonNull
  public static FChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (FChatBinding) ViewDataBinding.inflateInternal(inflater, R.layout.f_chat, null, false, bindingComponent);
  }

  /**
   * Binds a view that is already inflated from f_chat instead of inflating a new one.
   */
  public static FChatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FChatBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (FChatBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.f_chat);
  }
}
