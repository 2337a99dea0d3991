/*
 * Holds the views and bindable values for the i_product layout: a LoadingButton, a duration
 * TextView, the root LinearLayout and a rows container. The static factories either inflate that
 * layout or attach to an existing root view, and return an instance whose setters are implemented
 * in IProductBindingImpl. Callers hand title, row title, duration and click listener to those
 * setters, and the binding later pushes the changed values into the views; the getters only read
 * the stored fields back.
 */
package co.syvitro.android.wind.f2g.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.syvitro.android.wind.f2g.R;
import co.syvitro.android.wind.f2g.view.LoadingButton;

public abstract class IProductBinding extends ViewDataBinding {
  @NonNull
  public final LoadingButton buttonL;

  @NonNull
  public final TextView durationTV;

  @NonNull
  public final LinearLayout rootL;

  /**
   * No bound value feeds this container; IProductBindingImpl locates it by its view id rather than
   * by a binding tag.
   */
  @NonNull
  public final LinearLayout rowsContainer;

  /**
   * These fields are public, but assigning one directly skips the dirty bit and rebind that the
   * listener and duration setters in IProductBindingImpl trigger, so the views would not change.
   */
  @Bindable
  public String mTitle;

  @Bindable
  public String mRowTitle;

  @Bindable
  public android.text.SpannableString mDuration;

  @Bindable
  public View.OnClickListener mOnClickListener;

  public IProductBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LoadingButton buttonL, TextView durationTV, LinearLayout rootL, LinearLayout rowsContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonL = buttonL;
    this.durationTV = durationTV;
    this.rootL = rootL;
    this.rowsContainer = rowsContainer;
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

  public abstract void setDuration(@Nullable android.text.SpannableString Duration);

  @Nullable
  public android.text.SpannableString getDuration() {
    return mDuration;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener OnClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  @NonNull
  public static IProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default binding component; the deprecated overload lets a caller pass one
    // explicitly.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing a parent lets the inflater build layout params from it even when attachToRoot is
    // false.
    return ViewDataBinding.<IProductBinding>inflateInternal(inflater, R.layout.i_product, root, attachToRoot, component);
  }

  @NonNull
  public static IProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the returned root is detached and the
    // caller must add it to a view hierarchy.
    return ViewDataBinding.<IProductBinding>inflateInternal(inflater, R.layout.i_product, null, false, component);
  }

  public static IProductBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IProductBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated i_product layout, because the cast assumes the
    // binding created for that layout id is an IProductBinding.
    return (IProductBinding)bind(component, view, R.layout.i_product);
  }
}
