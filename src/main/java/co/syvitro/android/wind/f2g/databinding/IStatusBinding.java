/*
 * Declares the typed binding for the i_status layout. It holds final references to its root
 * container, header, icon and two text views, plus a bindable click listener that subclasses must
 * store. The static inflate overloads build the view tree from the layout and return the binding,
 * and the bind overloads wrap a view already inflated from it. Overloads without a component
 * argument pass DataBindingUtil's default component to the ones that take it.
 */
package co.syvitro.android.wind.f2g.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import co.syvitro.android.wind.f2g.R;

public abstract class IStatusBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout cv;
    @NonNull
    public final RelativeLayout headerL;
    @NonNull
    public final ImageView iconIV;
    @NonNull
    public final TextView subTitleTV;
    @NonNull
    public final TextView titleTV;
  /**
   * Holds the listener that was last stored by the subclass's setter; getOnClickListener returns
   * it, or null until one is set.
   */
  @Bindable
  public View.OnClickListener mOnClickListener;

    /**
     * The implementation passes in views already cast from its mapped array, and this constructor
     * only stores them.
     */
    public IStatusBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RelativeLayout cv, RelativeLayout headerL, ImageView iconIV, TextView subTitleTV,
        TextView titleTV) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cv = cv;
        this.headerL = headerL;
        this.iconIV = iconIV;
        this.subTitleTV = subTitleTV;
        this.titleTV = titleTV;
    }

  public abstract void setOnClickListener(@Nullable View.OnClickListener OnClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

    @NonNull
    public static IStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // attachToRoot follows LayoutInflater: when true, the inflated tree is added to root.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static IStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return ((IStatusBinding)androidx.databinding.ViewDataBinding.<IStatusBinding>inflateInternal(inflater, R.layout.i_status, root, attachToRoot, component)
        );
    }
    @NonNull
    public static IStatusBinding inflate(@NonNull LayoutInflater inflater
) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static IStatusBinding inflate(@NonNull LayoutInflater inflater
        , @Nullable Object component) {
        // Inflates with no parent and without attaching it, so the caller must add the returned
        // root view itself.
        return ((IStatusBinding)androidx.databinding.ViewDataBinding.<IStatusBinding>inflateInternal(inflater, R.layout.i_status, null, false, component)
        );
    }
  public static IStatusBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static IStatusBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes R.layout.i_status so the library builds the binding type that belongs to this layout.
    return (IStatusBinding)bind(component, view, R.layout.i_status);
  }

}
