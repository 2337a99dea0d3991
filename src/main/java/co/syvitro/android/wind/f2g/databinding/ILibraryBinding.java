/*
 * Typed handle for the i_library layout: it exposes a LinearLayout, three text views and two
 * bindable values, a title string and a click listener. The getters return the stored fields
 * directly, while the abstract setters are implemented by the subclass, which also marks each
 * change dirty and schedules a rebind. The static factories inflate R.layout.i_library or bind an
 * existing view of it, and the default-component overloads delegate to the deprecated ones.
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

public abstract class ILibraryBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout licenceL;

  @NonNull
  public final TextView licenceTV;

  @NonNull
  public final TextView titleTV;

  @NonNull
  public final TextView urlTV;

  /**
   * Written only through setTitle in the subclass, and read back by getTitle and by the binding
   * pass that puts it into titleTV.
   */
  @Bindable
  public String mTitle;

  /**
   * A single listener that the subclass's binding pass sets on both licenceL and urlTV.
   */
  @Bindable
  public View.OnClickListener mOnClickListener;

  public ILibraryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout licenceL, TextView licenceTV, TextView titleTV, TextView urlTV) {
    super(_bindingComponent, _root, _localFieldCount);
    this.licenceL = licenceL;
    this.licenceTV = licenceTV;
    this.titleTV = titleTV;
    this.urlTV = urlTV;
  }

  /**
   * Implementations must store the value and flag it dirty so the next pass applies it; assigning
   * mTitle directly would not schedule that.
   */
  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  @NonNull
  public static ILibraryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ILibraryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ILibraryBinding>inflateInternal(inflater, R.layout.i_library, root, attachToRoot, component);
  }

  @NonNull
  public static ILibraryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ILibraryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ILibraryBinding>inflateInternal(inflater, R.layout.i_library, null, false, component);
  }

  public static ILibraryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ILibraryBinding bind(@NonNull View view, @Nullable Object component) {
    return (ILibraryBinding)bind(component, view, R.layout.i_library);
  }
}
