/*
 * Declares the view references, three bindable values and the inflate and bind entry points for
 * the i_bundle_f2g layout. Values reach the views through the abstract setters, which a subclass
 * implements. The getters only return the stored fields, and assigning a public field directly
 * schedules no update.
 */
package co.syvitro.android.wind.f2g.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.syvitro.android.wind.f2g.R;

public abstract class IBundleF2gBinding extends ViewDataBinding {
  @NonNull
  public final TextView durationDetailsTV;

  @NonNull
  public final TextView durationTV;

  @NonNull
  public final ImageView unlimitedIV;

  @NonNull
  public final TextView unlimitedInfoTV;

  /**
   * Unlike in IBundleBinding, unlimitedLL is a ConstraintLayout here, so code shared between the
   * two bindings cannot use one field type for it.
   */
  @NonNull
  public final ConstraintLayout unlimitedLL;

  @NonNull
  public final ImageView unlimitedLoadingIV;

  @Bindable
  public String mDuration;

  @Bindable
  public String mDurationDetails;

  @Bindable
  public View.OnClickListener mOnClickListener;

  /**
   * Stores the six views passed in. _localFieldCount is passed unchanged to ViewDataBinding.
   */
  public IBundleF2gBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView durationDetailsTV, TextView durationTV, ImageView unlimitedIV,
      TextView unlimitedInfoTV, ConstraintLayout unlimitedLL, ImageView unlimitedLoadingIV) {
    super(_bindingComponent, _root, _localFieldCount);
    this.durationDetailsTV = durationDetailsTV;
    this.durationTV = durationTV;
    this.unlimitedIV = unlimitedIV;
    this.unlimitedInfoTV = unlimitedInfoTV;
    this.unlimitedLL = unlimitedLL;
    this.unlimitedLoadingIV = unlimitedLoadingIV;
  }

  public abstract void setDuration(@Nullable String Duration);

  public abstract void setDurationDetails(@Nullable String DurationDetails);

  public abstract void setOnClickListener(@Nullable View.OnClickListener OnClickListener);

  @Nullable
  public String getDuration() {
    return mDuration;
  }

  @Nullable
  public String getDurationDetails() {
    return mDurationDetails;
  }

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  /**
   * Uses DataBindingUtil's default component. With attachToRoot true, the new hierarchy is added
   * to root.
   */
  @NonNull
  public static IBundleF2gBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IBundleF2gBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // R.layout.i_bundle_f2g selects the layout that is inflated, and the result is cast to
    // IBundleF2gBinding.
    return ViewDataBinding.<IBundleF2gBinding>inflateInternal(inflater, R.layout.i_bundle_f2g, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, using the default component.
   */
  @NonNull
  public static IBundleF2gBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IBundleF2gBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<IBundleF2gBinding>inflateInternal(inflater, R.layout.i_bundle_f2g, null, false, component);
  }

  /**
   * Binds an existing view from i_bundle_f2g instead of inflating a new one.
   */
  public static IBundleF2gBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IBundleF2gBinding bind(@NonNull View view, @Nullable Object component) {
    // If the binding found is not an IBundleF2gBinding, the cast throws ClassCastException.
    return (IBundleF2gBinding)bind(component, view, R.layout.i_bundle_f2g);
  }
}
