/*
 * Typed handle for the i_magic_number_disabled layout: it exposes a content LinearLayout, three
 * text views, a plain View shadowL and one bindable string, the index. getIndex returns the stored
 * field, and the abstract setIndex is implemented by the subclass, which flags the change and
 * schedules a rebind. Static factories inflate R.layout.i_magic_number_disabled or attach to an
 * existing view of it, and the overloads that lack a component delegate through
 * DataBindingUtil.getDefaultComponent().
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

public abstract class IMagicNumberDisabledBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout contentL;

  @NonNull
  public final TextView indexTV;

  @NonNull
  public final TextView infoTV;

  @NonNull
  public final TextView msisdnTV;

  /**
   * Declared as View rather than a layout type, so callers can use only View methods on it.
   */
  @NonNull
  public final View shadowL;

  /**
   * Only setIndex should write this field, and the subclass's pass copies it into indexTV.
   */
  @Bindable
  public String mIndex;

  /**
   * Receives the views in the order contentL, indexTV, infoTV, msisdnTV, shadowL, and the subclass
   * picks each one from its slot array.
   */
  public IMagicNumberDisabledBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout contentL, TextView indexTV, TextView infoTV, TextView msisdnTV, View shadowL) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentL = contentL;
    this.indexTV = indexTV;
    this.infoTV = infoTV;
    this.msisdnTV = msisdnTV;
    this.shadowL = shadowL;
  }

  public abstract void setIndex(@Nullable String index);

  @Nullable
  public String getIndex() {
    return mIndex;
  }

  @NonNull
  public static IMagicNumberDisabledBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IMagicNumberDisabledBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IMagicNumberDisabledBinding>inflateInternal(inflater, R.layout.i_magic_number_disabled, root, attachToRoot, component);
  }

  @NonNull
  public static IMagicNumberDisabledBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IMagicNumberDisabledBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent and no attach, so the caller adds the returned root.
    return ViewDataBinding.<IMagicNumberDisabledBinding>inflateInternal(inflater, R.layout.i_magic_number_disabled, null, false, component);
  }

  public static IMagicNumberDisabledBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IMagicNumberDisabledBinding bind(@NonNull View view, @Nullable Object component) {
    return (IMagicNumberDisabledBinding)bind(component, view, R.layout.i_magic_number_disabled);
  }
}
