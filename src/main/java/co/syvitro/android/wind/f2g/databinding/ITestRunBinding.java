/*
 * Holds typed references to the six views of the i_test_run layout, together with seven bindable
 * values: loading, enabled, completed, pending, title, subtitle and a click listener. Their
 * setters are abstract, and ITestRunBindingImpl implements them by pushing the values into the
 * views. Every inflate and bind factory ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.i_test_run. A factory called without a component uses DataBindingUtil's default
 * component. Getters return the stored fields directly, so they reflect the last set value even
 * before a rebind has run.
 */
package co.syvitro.android.wind.f2g.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.syvitro.android.wind.f2g.R;
import co.syvitro.android.wind.f2g.view.LoadingButton;

public abstract class ITestRunBinding extends ViewDataBinding {
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ImageView completedIV;

  @NonNull
  public final TextView dayInfoTV;

  @NonNull
  public final TextView dayTitleTV;

  @NonNull
  public final ConstraintLayout rootL;

  @NonNull
  public final LoadingButton startB;

  /**
   * The bindable fields are public, but writing them directly skips the subclass setters, so no
   * dirty bit is set and no view changes.
   */
  @Bindable
  public boolean mLoading;

  @Bindable
  public boolean mEnabled;

  @Bindable
  public boolean mCompleted;

  @Bindable
  public boolean mPending;

  @Bindable
  public String mTitle;

  @Bindable
  public String mSubtitle;

  @Bindable
  public View.OnClickListener mOnClickListener;

  /**
   * The view arguments are kept as given. _localFieldCount goes to ViewDataBinding, which uses it
   * to size its observable-field tracking.
   */
  public ITestRunBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrier, ImageView completedIV, TextView dayInfoTV, TextView dayTitleTV,
      ConstraintLayout rootL, LoadingButton startB) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier = barrier;
    this.completedIV = completedIV;
    this.dayInfoTV = dayInfoTV;
    this.dayTitleTV = dayTitleTV;
    this.rootL = rootL;
    this.startB = startB;
  }

  public abstract void setLoading(boolean loading);

  public boolean getLoading() {
    return mLoading;
  }

  public abstract void setEnabled(boolean enabled);

  public boolean getEnabled() {
    return mEnabled;
  }

  public abstract void setCompleted(boolean completed);

  public boolean getCompleted() {
    return mCompleted;
  }

  public abstract void setPending(boolean pending);

  public boolean getPending() {
    return mPending;
  }

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  public abstract void setSubtitle(@Nullable String subtitle);

  @Nullable
  public String getSubtitle() {
    return mSubtitle;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  /**
   * Convenience form that supplies the default component and delegates to the four-argument
   * overload.
   */
  @NonNull
  public static ITestRunBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ITestRunBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated tree is added to root. Otherwise root only supplies
    // layout params.
    return ViewDataBinding.<ITestRunBinding>inflateInternal(inflater, R.layout.i_test_run, root, attachToRoot, component);
  }

  @NonNull
  public static ITestRunBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ITestRunBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false for attach, so the returned tree has no parent and no
    // parent-derived layout params.
    return ViewDataBinding.<ITestRunBinding>inflateInternal(inflater, R.layout.i_test_run, null, false, component);
  }

  public static ITestRunBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ITestRunBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view that must come from i_test_run. The cast assumes bind returns
    // an ITestRunBinding for that layout id.
    return (ITestRunBinding)bind(component, view, R.layout.i_test_run);
  }
}
