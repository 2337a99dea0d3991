/*
 * Declares the typed binding for the i_status_details layout. The layout has five sections
 * (blender, bonus, bundles, happyNights and other), each a RelativeLayout with five TextViews,
 * plus a root RelativeLayout cv and a TextView sumTV. The constructor stores the 32 view
 * references it receives. mPlaceholder is a bindable string that subclasses set through
 * setPlaceholder. The static inflate overloads build the view tree from the layout and return this
 * binding, the bind overloads wrap a view already inflated from it, and overloads without a
 * component argument pass DataBindingUtil's default component on.
 */
package co.syvitro.android.wind.f2g.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import co.syvitro.android.wind.f2g.R;

public abstract class IStatusDetailsBinding extends ViewDataBinding {
    /**
     * Each section has six fields sharing one prefix: a RelativeLayout ending in L, and TextViews
     * ending in BalacneTV, DetailsTV, ExpirDateTV, ExpirTV and SubTitleTV.
     */
    @NonNull
    public final TextView blenderBalacneTV;
    @NonNull
    public final TextView blenderDetailsTV;
    @NonNull
    public final TextView blenderExpirDateTV;
    @NonNull
    public final TextView blenderExpirTV;
    @NonNull
    public final RelativeLayout blenderL;
    @NonNull
    public final TextView blenderSubTitleTV;
    @NonNull
    public final TextView bonusBalacneTV;
    @NonNull
    public final TextView bonusDetailsTV;
    @NonNull
    public final TextView bonusExpirDateTV;
    @NonNull
    public final TextView bonusExpirTV;
    @NonNull
    public final RelativeLayout bonusL;
    @NonNull
    public final TextView bonusSubTitleTV;
    @NonNull
    public final TextView bundlesBalacneTV;
    @NonNull
    public final TextView bundlesDetailsTV;
    @NonNull
    public final TextView bundlesExpirDateTV;
    @NonNull
    public final TextView bundlesExpirTV;
    @NonNull
    public final RelativeLayout bundlesL;
    @NonNull
    public final TextView bundlesSubTitleTV;
    /**
     * cv sits between the bundles and happyNights groups because fields and parameters follow
     * alphabetical order.
     */
    @NonNull
    public final RelativeLayout cv;
    @NonNull
    public final TextView happyNightsBalacneTV;
    @NonNull
    public final TextView happyNightsDetailsTV;
    @NonNull
    public final TextView happyNightsExpirDateTV;
    @NonNull
    public final TextView happyNightsExpirTV;
    @NonNull
    public final RelativeLayout happyNightsL;
    @NonNull
    public final TextView happyNightsSubTitleTV;
    @NonNull
    public final TextView otherBalacneTV;
    @NonNull
    public final TextView otherDetailsTV;
    @NonNull
    public final TextView otherExpirDateTV;
    @NonNull
    public final TextView otherExpirTV;
    @NonNull
    public final RelativeLayout otherL;
    @NonNull
    public final TextView otherSubTitleTV;
    /**
     * sumTV belongs to no section and comes last in alphabetical order.
     */
    @NonNull
    public final TextView sumTV;
  /**
   * Holds the last string stored through setPlaceholder; getPlaceholder returns it, or null until
   * one is set.
   */
  @Bindable
  public String mPlaceholder;

    /**
     * An implementation must pass its cast views in exactly this alphabetical order. Within a
     * section, all five TextView parameters share one type, so a swapped pair still compiles and
     * silently wires the wrong view to a field.
     */
    public IStatusDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView blenderBalacneTV, TextView blenderDetailsTV, TextView blenderExpirDateTV,
        TextView blenderExpirTV, RelativeLayout blenderL, TextView blenderSubTitleTV,
        TextView bonusBalacneTV, TextView bonusDetailsTV, TextView bonusExpirDateTV,
        TextView bonusExpirTV, RelativeLayout bonusL, TextView bonusSubTitleTV,
        TextView bundlesBalacneTV, TextView bundlesDetailsTV, TextView bundlesExpirDateTV,
        TextView bundlesExpirTV, RelativeLayout bundlesL, TextView bundlesSubTitleTV,
        RelativeLayout cv, TextView happyNightsBalacneTV, TextView happyNightsDetailsTV,
        TextView happyNightsExpirDateTV, TextView happyNightsExpirTV, RelativeLayout happyNightsL,
        TextView happyNightsSubTitleTV, TextView otherBalacneTV, TextView otherDetailsTV,
        TextView otherExpirDateTV, TextView otherExpirTV, RelativeLayout otherL,
        TextView otherSubTitleTV, TextView sumTV) {
        // The base class gets _localFieldCount, the number of observable fields the implementation
        // declares.
        super(_bindingComponent, _root, _localFieldCount);
        this.blenderBalacneTV = blenderBalacneTV;
        this.blenderDetailsTV = blenderDetailsTV;
        this.blenderExpirDateTV = blenderExpirDateTV;
        this.blenderExpirTV = blenderExpirTV;
        this.blenderL = blenderL;
        this.blenderSubTitleTV = blenderSubTitleTV;
        this.bonusBalacneTV = bonusBalacneTV;
        this.bonusDetailsTV = bonusDetailsTV;
        this.bonusExpirDateTV = bonusExpirDateTV;
        this.bonusExpirTV = bonusExpirTV;
        this.bonusL = bonusL;
        this.bonusSubTitleTV = bonusSubTitleTV;
        this.bundlesBalacneTV = bundlesBalacneTV;
        this.bundlesDetailsTV = bundlesDetailsTV;
        this.bundlesExpirDateTV = bundlesExpirDateTV;
        this.bundlesExpirTV = bundlesExpirTV;
        this.bundlesL = bundlesL;
        this.bundlesSubTitleTV = bundlesSubTitleTV;
        this.cv = cv;
        this.happyNightsBalacneTV = happyNightsBalacneTV;
        this.happyNightsDetailsTV = happyNightsDetailsTV;
        this.happyNightsExpirDateTV = happyNightsExpirDateTV;
        this.happyNightsExpirTV = happyNightsExpirTV;
        this.happyNightsL = happyNightsL;
        this.happyNightsSubTitleTV = happyNightsSubTitleTV;
        this.otherBalacneTV = otherBalacneTV;
        this.otherDetailsTV = otherDetailsTV;
        this.otherExpirDateTV = otherExpirDateTV;
        this.otherExpirTV = otherExpirTV;
        this.otherL = otherL;
        this.otherSubTitleTV = otherSubTitleTV;
        this.sumTV = sumTV;
    }

  /**
   * A subclass's setter decides whether storing the value also marks the binding dirty and
   * requests a rebind.
   */
  public abstract void setPlaceholder(@Nullable String Placeholder);

  @Nullable
  public String getPlaceholder() {
    return mPlaceholder;
  }

    @NonNull
    public static IStatusDetailsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true, the inflated tree is added to root, as with LayoutInflater.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static IStatusDetailsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // R.layout.i_status_details selects which binding type the library creates for the
        // inflated tree.
        return ((IStatusDetailsBinding)androidx.databinding.ViewDataBinding.<IStatusDetailsBinding>inflateInternal(inflater, R.layout.i_status_details, root, attachToRoot, component)
        );
    }
    @NonNull
    public static IStatusDetailsBinding inflate(@NonNull LayoutInflater inflater
) {
        // Delegates to the no-parent overload with DataBindingUtil's default component.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static IStatusDetailsBinding inflate(@NonNull LayoutInflater inflater
        , @Nullable Object component) {
        // No parent and attachToRoot false, so the caller must add the returned root view itself.
        return ((IStatusDetailsBinding)androidx.databinding.ViewDataBinding.<IStatusDetailsBinding>inflateInternal(inflater, R.layout.i_status_details, null, false, component)
        );
    }
  public static IStatusDetailsBinding bind(@NonNull View view) {
    // Wraps an existing view using DataBindingUtil's default component.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static IStatusDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library resolving R.layout.i_status_details to this binding type.
    return (IStatusDetailsBinding)bind(component, view, R.layout.i_status_details);
  }

}
