/*
 * Declares the typed binding for the i_status_bundles layout. It holds final references to a
 * LinearLayout, a TextView and the root RelativeLayout, plus a bindable string mPl that subclasses
 * set through setPl. The inflate overloads build the view tree from the layout and return this
 * binding, and the bind overloads wrap a view already inflated from it. Overloads without a
 * component argument delegate, passing DataBindingUtil's default component.
 */
package co.syvitro.android.wind.f2g.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import co.syvitro.android.wind.f2g.R;

public abstract class IStatusBundlesBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout balanceL;
    @NonNull
    public final TextView bundlesTV;
    @NonNull
    public final RelativeLayout cv;
  /**
   * Holds the last value stored through setPl; getPl returns it, or null until one is set.
   */
  @Bindable
  public String mPl;

    /**
     * Views arrive already cast by the implementation, in alphabetical field order: balanceL,
     * bundlesTV, cv.
     */
    public IStatusBundlesBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout balanceL, TextView bundlesTV, RelativeLayout cv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.balanceL = balanceL;
        this.bundlesTV = bundlesTV;
        this.cv = cv;
    }

  public abstract void setPl(@Nullable String Pl);

  @Nullable
  public String getPl() {
    return mPl;
  }

    @NonNull
    public static IStatusBundlesBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true, the inflated tree is added to root, as with LayoutInflater.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static IStatusBundlesBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // R.layout.i_status_bundles selects which binding type the library creates.
        return ((IStatusBundlesBinding)androidx.databinding.ViewDataBinding.<IStatusBundlesBinding>inflateInternal(inflater, R.layout.i_status_bundles, root, attachToRoot, component)
        );
    }
    @NonNull
    public static IStatusBundlesBinding inflate(@NonNull LayoutInflater inflater
) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static IStatusBundlesBinding inflate(@NonNull LayoutInflater inflater
        , @Nullable Object component) {
        // No parent and attachToRoot false, so the caller places the returned root view itself.
        return ((IStatusBundlesBinding)androidx.databinding.ViewDataBinding.<IStatusBundlesBinding>inflateInternal(inflater, R.layout.i_status_bundles, null, false, component)
        );
    }
  public static IStatusBundlesBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static IStatusBundlesBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast to this type relies on the library resolving R.layout.i_status_bundles to this
    // binding.
    return (IStatusBundlesBinding)bind(component, view, R.layout.i_status_bundles);
  }

}
