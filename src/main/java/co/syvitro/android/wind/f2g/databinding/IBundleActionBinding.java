/*
 * Declares the binding contract for the i_bundle_action layout: five bindable values (price,
 * action, duration, duration details and a click listener) held in public fields, plus final
 * references to the button and two text views, supplied once through the constructor. Subclasses
 * implement the setters and decide how the values reach the views; the getters only return
 * whatever was last stored. The static inflate and bind overloads all resolve to the
 * i_bundle_action layout and cast the result to this type, and the shorter overloads fill in the
 * default binding component.
 */
package co.syvitro.android.wind.f2g.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class IBundleActionBinding extends ViewDataBinding {
    @Bindable
    public String mPrice;
    @Bindable
    public String mAction;
    @Bindable
    public String mDuration;
    @Bindable
    public android.view.View.OnClickListener mOnClickListener;
    @Bindable
    public String mDurationDetails;
  @NonNull
  public final co.syvitro.android.wind.f2g.view.LoadingButton buttonL;
  @NonNull
  public final TextView durationDetailsTV;
  @NonNull
  public final TextView durationTV;
  /**
   * _localFieldCount goes straight to ViewDataBinding; the view arguments are stored as given and
   * cannot be reassigned afterwards.
   */
  public IBundleActionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      co.syvitro.android.wind.f2g.view.LoadingButton buttonL, TextView durationDetailsTV,
      TextView durationTV) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonL = buttonL;
    this.durationDetailsTV = durationDetailsTV;
    this.durationTV = durationTV;
  }
  public abstract void setPrice(@Nullable String Price);
    public abstract void setAction(@Nullable String Action);
    public abstract void setDuration(@Nullable String Duration);
    public abstract void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener);
    public abstract void setDurationDetails(@Nullable String DurationDetails);
    @Nullable
    public String getPrice() {
        return mPrice;
    }
    @Nullable
    public String getAction() {
        return mAction;
    }
    @Nullable
    public String getDuration() {
        return mDuration;
    }
    @Nullable
    public android.view.View.OnClickListener getOnClickListener() {
        return mOnClickListener;
    }
    @Nullable
    public String getDurationDetails() {
        return mDurationDetails;
    }
    @NonNull
    public static IBundleActionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static IBundleActionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (IBundleActionBinding)inflateInternal(inflater, co.syvitro.android.wind.f2g.R.layout.i_bundle_action, root, attachToRoot, component);
    }
    @NonNull
    public static IBundleActionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static IBundleActionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false, so the returned root has no parent and gets no layout
        // params from one.
        return (IBundleActionBinding)inflateInternal(inflater, co.syvitro.android.wind.f2g.R.layout.i_bundle_action, null, false, component);
    }
    public static IBundleActionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static IBundleActionBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes view is the root of an i_bundle_action layout; the base bind is given
        // that layout id to pick the matching binding.
        return (IBundleActionBinding)bind(component, view, co.syvitro.android.wind.f2g.R.layout.i_bundle_action);
    }
}
