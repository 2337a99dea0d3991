/*
 * Declares the view references and bindable values for the i_bundle layout, along with the static
 * entry points that inflate or bind it. The abstract setters, implemented in IBundleBindingImpl,
 * store each value and schedule the view updates. The getters here only read the stored fields.
 * Values should be changed through the setters, because the views are refreshed from these fields
 * only after a setter marks them.
 */
package co.syvitro.android.wind.f2g.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.syvitro.android.wind.f2g.R;
import co.syvitro.android.wind.f2g.view.LoadingButton;

public abstract class IBundleBinding extends ViewDataBinding {
  @NonNull
  public final LoadingButton buttonL;

  @NonNull
  public final TextView durationDetailsTV;

  @NonNull
  public final TextView durationTV;

  @NonNull
  public final ImageView favIV;

  @NonNull
  public final ImageView infoIV;

  @NonNull
  public final LinearLayout optionsLL;

  @NonNull
  public final LinearLayout rootL;

  @NonNull
  public final LinearLayout rowsContainer;

  @NonNull
  public final TextView titleTV;

  @NonNull
  public final ImageView unlimitedIV;

  @NonNull
  public final TextView unlimitedInfoTV;

  @NonNull
  public final LinearLayout unlimitedLL;

  @NonNull
  public final ImageView unlimitedLoadingIV;

  /**
   * The bindable fields are public, but assigning one directly sets no dirty bit and requests no
   * rebind. The views then keep their old content until something else triggers a pass.
   */
  @Bindable
  public String mPrice;

  @Bindable
  public String mAction;

  @Bindable
  public String mTitle;

  @Bindable
  public String mRowTitle;

  @Bindable
  public String mDuration;

  @Bindable
  public String mDurationDetails;

  /**
   * This is a primitive, so it defaults to false and getIsUnlimited never returns null.
   */
  @Bindable
  public boolean mIsUnlimited;

  @Bindable
  public View.OnClickListener mOnClickListener;

  /**
   * Keeps each view it is given in a final field. _localFieldCount is passed unchanged to
   * ViewDataBinding.
   */
  public IBundleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LoadingButton buttonL, TextView durationDetailsTV, TextView durationTV, ImageView favIV,
      ImageView infoIV, LinearLayout optionsLL, LinearLayout rootL, LinearLayout rowsContainer,
      TextView titleTV, ImageView unlimitedIV, TextView unlimitedInfoTV, LinearLayout unlimitedLL,
      ImageView unlimitedLoadingIV) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonL = buttonL;
    this.durationDetailsTV = durationDetailsTV;
    this.durationTV = durationTV;
    this.favIV = favIV;
    this.infoIV = infoIV;
    this.optionsLL = optionsLL;
    this.rootL = rootL;
    this.rowsContainer = rowsContainer;
    this.titleTV = titleTV;
    this.unlimitedIV = unlimitedIV;
    this.unlimitedInfoTV = unlimitedInfoTV;
    this.unlimitedLL = unlimitedLL;
    this.unlimitedLoadingIV = unlimitedLoadingIV;
  }

  public abstract void setPrice(@Nullable String Price);

  public abstract void setAction(@Nullable String Action);

  public abstract void setTitle(@Nullable String Title);

  public abstract void setRowTitle(@Nullable String RowTitle);

  public abstract void setDuration(@Nullable String Duration);

  public abstract void setDurationDetails(@Nullable String DurationDetails);

  /**
   * Unlike the other setters, this one takes a primitive, so it cannot receive null.
   */
  public abstract void setIsUnlimited(boolean IsUnlimited);

  public abstract void setOnClickListener(@Nullable View.OnClickListener OnClickListener);

  @Nullable
  public String getPrice() {
    return mPrice;
  }

  @Nullable
  public String getAction() {
    return mAction;
  }

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  @Nullable
  public String getRowTitle() {
    return mRowTitle;
  }

  @Nullable
  public String getDuration() {
    return mDuration;
  }

  @Nullable
  public String getDurationDetails() {
    return mDurationDetails;
  }

  public boolean getIsUnlimited() {
    return mIsUnlimited;
  }

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  /**
   * Uses the default component from DataBindingUtil. With attachToRoot true, the inflated
   * hierarchy is added to root.
   */
  @NonNull
  public static IBundleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes R.layout.i_bundle to inflateInternal together with the caller's component.
   */
  @Deprecated
  @NonNull
  public static IBundleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<IBundleBinding>inflateInternal(inflater, R.layout.i_bundle, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent and without attaching, the same as the overload below given the
   * default component.
   */
  @NonNull
  public static IBundleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IBundleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<IBundleBinding>inflateInternal(inflater, R.layout.i_bundle, null, false, component);
  }

  /**
   * Binds a view that was already inflated from i_bundle instead of inflating a new one.
   */
  public static IBundleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * If the binding returned is not an IBundleBinding, the cast throws ClassCastException.
   */
  @Deprecated
  public static IBundleBinding bind(@NonNull View view, @Nullable Object component) {
    return (IBundleBinding)bind(component, view, R.layout.i_bundle);
  }
}
