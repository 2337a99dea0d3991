/*
 * Holds typed references to the views of the f_about layout and creates them through static
 * inflate and bind factories that delegate to ViewDataBinding. Eleven of the fields are
 * LAboutBinding objects for included rows. The rest are plain widgets: the toolbar, app bar,
 * collapsing layout, scroll view, social icons and version text. The only bindable variable is a
 * click listener, which callers set through the abstract setOnClickListener; a subclass implements
 * it to record the change and schedule a rebind. All view fields are final and filled once in the
 * constructor, so the references stay fixed for the binding's life.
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
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.syvitro.android.wind.f2g.R;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public abstract class FAboutBinding extends ViewDataBinding {
  /**
   * Each of the eleven LAboutBinding fields wraps one included row, so titles, icons and listeners
   * reach the row through its binding rather than through its views.
   */
  @NonNull
  public final LAboutBinding acknowledgements;

  @NonNull
  public final LAboutBinding announcements;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final CollapsingToolbarLayout collapsing;

  @NonNull
  public final LAboutBinding customerSupport;

  @NonNull
  public final LAboutBinding faq;

  @NonNull
  public final ImageView fbIV;

  @NonNull
  public final LAboutBinding recharge;

  @NonNull
  public final LAboutBinding remainingBalance;

  @NonNull
  public final NestedScrollView scrollV;

  @NonNull
  public final RelativeLayout socialL;

  @NonNull
  public final LAboutBinding speedMap;

  @NonNull
  public final LAboutBinding speedTest;

  @NonNull
  public final LAboutBinding stores;

  @NonNull
  public final LAboutBinding terms;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView syvitroIV;

  @NonNull
  public final ImageView twIV;

  @NonNull
  public final TextView versionTV;

  @NonNull
  public final LAboutBinding windApps;

  @NonNull
  public final ImageView ytIV;

  /**
   * The subclass reads this when bindings run. Assigning this public field directly records no
   * dirty flag and schedules no rebind, so changes should go through setOnClickListener.
   */
  @Bindable
  public View.OnClickListener mOnClickListener;

  /**
   * Only stores the views the subclass has already located; _localFieldCount is passed unchanged
   * to ViewDataBinding.
   */
  public FAboutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LAboutBinding acknowledgements, LAboutBinding announcements, AppBarLayout appbar,
      CollapsingToolbarLayout collapsing, LAboutBinding customerSupport, LAboutBinding faq,
      ImageView fbIV, LAboutBinding recharge, LAboutBinding remainingBalance,
      NestedScrollView scrollV, RelativeLayout socialL, LAboutBinding speedMap,
      LAboutBinding speedTest, LAboutBinding stores, LAboutBinding terms, Toolbar toolbar,
      ImageView syvitroIV, ImageView twIV, TextView versionTV, LAboutBinding windApps,
      ImageView ytIV) {
    super(_bindingComponent, _root, _localFieldCount);
    this.acknowledgements = acknowledgements;
    this.announcements = announcements;
    this.appbar = appbar;
    this.collapsing = collapsing;
    this.customerSupport = customerSupport;
    this.faq = faq;
    this.fbIV = fbIV;
    this.recharge = recharge;
    this.remainingBalance = remainingBalance;
    this.scrollV = scrollV;
    this.socialL = socialL;
    this.speedMap = speedMap;
    this.speedTest = speedTest;
    this.stores = stores;
    this.terms = terms;
    this.toolbar = toolbar;
    this.syvitroIV = syvitroIV;
    this.twIV = twIV;
    this.versionTV = versionTV;
    this.windApps = windApps;
    this.ytIV = ytIV;
  }

  /**
   * Implementations store the listener and mark it dirty, so the next binding pass hands it to the
   * clickable items.
   */
  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  /**
   * Returns whatever was last stored, which is null until a listener is set.
   */
  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  /**
   * Fills in the default binding component from DataBindingUtil and otherwise behaves like the
   * deprecated four-argument overload.
   */
  @NonNull
  public static FAboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FAboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FAboutBinding>inflateInternal(inflater, R.layout.f_about, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, so the caller must add the returned root view
   * to a container itself.
   */
  @NonNull
  public static FAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FAboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FAboutBinding>inflateInternal(inflater, R.layout.f_about, null, false, component);
  }

  /**
   * Binds to an already inflated view, which has to be the root of an f_about layout for the cast
   * in the two-argument form to hold.
   */
  public static FAboutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FAboutBinding bind(@NonNull View view, @Nullable Object component) {
    return (FAboutBinding)bind(component, view, R.layout.f_about);
  }
}
