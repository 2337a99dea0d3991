/*
 * Declares the typed binding for the f_refer_a_friend layout: ten exposed views, three bindable
 * variables (a click listener, an eligibility flag and a terms flag), and static inflate and bind
 * entry points. The setters are abstract, so how these variables change the views lies with the
 * implementing subclass. The getters only return the stored fields.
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
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.syvitro.android.wind.f2g.R;
import co.syvitro.android.wind.f2g.view.LoadingButton;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.SubtitleCollapsingToolbarLayout;

public abstract class FReferAFriendBinding extends ViewDataBinding {
  @NonNull
  public final LoadingButton actionB;

  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final SubtitleCollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final ImageView header;

  @NonNull
  public final TextView infoMessageTV;

  @NonNull
  public final TextView infoTitleTV;

  @NonNull
  public final LinearLayout notEligibleLL;

  @NonNull
  public final NestedScrollView scrollV;

  @NonNull
  public final TextView termsTV;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Null until a listener is stored; getOnClickListener returns it unchanged.
   */
  @Bindable
  public View.OnClickListener mOnClickListener;

  /**
   * Java's default makes this false, so getEligible reports false until a value is stored.
   */
  @Bindable
  public boolean mEligible;

  /**
   * Also false by default, which getHasTerms reports until a value is stored.
   */
  @Bindable
  public boolean mHasTerms;

  /**
   * The view arguments are kept in final fields, so each view reference stays fixed for the life
   * of the binding.
   */
  public FReferAFriendBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LoadingButton actionB, AppBarLayout appbarLayout,
      SubtitleCollapsingToolbarLayout collapsingToolbar, ImageView header, TextView infoMessageTV,
      TextView infoTitleTV, LinearLayout notEligibleLL, NestedScrollView scrollV, TextView termsTV,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionB = actionB;
    this.appbarLayout = appbarLayout;
    this.collapsingToolbar = collapsingToolbar;
    this.header = header;
    this.infoMessageTV = infoMessageTV;
    this.infoTitleTV = infoTitleTV;
    this.notEligibleLL = notEligibleLL;
    this.scrollV = scrollV;
    this.termsTV = termsTV;
    this.toolbar = toolbar;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener OnClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  public abstract void setEligible(boolean Eligible);

  public boolean getEligible() {
    return mEligible;
  }

  public abstract void setHasTerms(boolean HasTerms);

  public boolean getHasTerms() {
    return mHasTerms;
  }

  @NonNull
  public static FReferAFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; with attachToRoot true and a non-null root, the inflated
    // layout is added to that parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FReferAFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // This deprecated overload lets the caller pick the component; every inflate overload reaches
    // inflateInternal with the same layout resource.
    return ViewDataBinding.<FReferAFriendBinding>inflateInternal(inflater, R.layout.f_refer_a_friend, root, attachToRoot, component);
  }

  @NonNull
  public static FReferAFriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FReferAFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated root is returned unattached.
    return ViewDataBinding.<FReferAFriendBinding>inflateInternal(inflater, R.layout.f_refer_a_friend, null, false, component);
  }

  public static FReferAFriendBinding bind(@NonNull View view) {
    // The view should come from an f_refer_a_friend layout, since the result is cast to this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FReferAFriendBinding bind(@NonNull View view, @Nullable Object component) {
    return (FReferAFriendBinding)bind(component, view, R.layout.f_refer_a_friend);
  }
}
