/*
 * Holds typed references to the views of the v_countdown layout, plus one bindable string, t1. The
 * layout's views are four RelativeLayout panels, three separator Views, and a title and subtitle
 * TextView for each panel. The static factories either inflate that layout or attach to a view
 * tree that already exists. Each factory without a component argument passes
 * DataBindingUtil.getDefaultComponent() to the matching overload. That overload delegates to
 * ViewDataBinding.inflateInternal or bind with R.layout.v_countdown. Because setT1 is abstract,
 * the object they return must be a concrete subclass.
 */
package co.syvitro.countdownview.databinding;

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

import co.syvitro.countdownview.R;

public abstract class VCountdownBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout p1;

  @NonNull
  public final RelativeLayout p2;

  @NonNull
  public final RelativeLayout p3;

  @NonNull
  public final RelativeLayout p4;

  @NonNull
  public final View separator1;

  @NonNull
  public final View separator2;

  @NonNull
  public final View separator3;

  @NonNull
  public final TextView subtitle1TV;

  @NonNull
  public final TextView subtitle2TV;

  @NonNull
  public final TextView subtitle3TV;

  @NonNull
  public final TextView subtitle4TV;

  @NonNull
  public final TextView title1TV;

  @NonNull
  public final TextView title2TV;

  @NonNull
  public final TextView title3TV;

  @NonNull
  public final TextView title4TV;

  @Bindable
  public String mT1;

  /**
   * Takes views the caller has already located and stores each one in its final field.
   * _localFieldCount goes straight to ViewDataKbinding, and the subclass passes 0 here.
   */
  public VCountdownBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout p1, RelativeLayout p2, RelativeLayout p3, RelativeLayout p4, View separator1,
      View separator2, View separator3, TextView subtitle1TV, TextView subtitle2TV,
      TextView subtitle3TV, TextView subtitle4TV, TextView title1TV, TextView title2TV,
      TextView title3TV, TextView title4TV) {
    super(_bindingComponent, _root, _localFieldCount);
    this.p1 = p1;
    this.p2 = p2;
    this.p3 = p3;
    this.p4 = p4;
    this.separator1 = separator1;
    this.separator2 = separator2;
    this.separator3 = separator3;
    this.subtitle1TV = subtitle1TV;
    this.subtitle2TV = subtitle2TV;
    this.subtitle3TV = subtitle3TV;
    this.subtitle4TV = subtitle4TV;
    this.title1TV = title1TV;
    this.title2TV = title2TV;
    this.title3TV = title3TV;
    this.title4TV = title4TV;
  }

  @Nullable
  public String getT1() {
    return mT1;
  }

  /**
   * Left to the subclass, whose setVariable sends the t1 variable id to this method.
   */
  public abstract void setT1(@Nullable String t1);

  @NonNull
  public static VCountdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters, and the returned root view is
    // not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates the layout with the given binding component instead of the default one.
   */
  @Deprecated
  @NonNull
  public static VCountdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // Inflates R.layout.v_countdown and returns the binding built for that layout.
    return ViewDataBinding.<VCountdownBinding>inflateInternal(inflater, R.layout.v_countdown, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static VCountdownBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and attachToRoot false, so the root view gets no layout
    // parameters from a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates the layout with the given binding component instead of the default one.
   */
  @Deprecated
  @NonNull
  public static VCountdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<VCountdownBinding>inflateInternal(inflater, R.layout.v_countdown, null, false, bindingComponent);
  }

  public static VCountdownBinding bind(@NonNull View view) {
    // Attaches to a view already inflated from v_countdown instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds the view with the given binding component instead of the default one.
   */
  @Deprecated
  public static VCountdownBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The cast assumes the layout id resolves to this binding type; any other result throws
    // ClassCastException.
    return (VCountdownBinding)bind(bindingComponent, view, R.layout.v_countdown);
  }
}
