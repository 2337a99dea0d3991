/*
 * Base binding for the f_account_switch layout. It exposes ten views and three bindable values: a
 * click listener, a loading flag and a User. The getters read the fields directly, while the
 * setters are abstract so the concrete class can record which value changed before a rebind. The
 * static inflate and bind overloads all resolve to R.layout.f_account_switch and use the default
 * binding component when none is passed.
 */
package co.syvitro.android.wind.f2g.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.percentlayout.widget.PercentRelativeLayout;

import co.syvitro.android.wind.common.model.User;
import co.syvitro.android.wind.f2g.R;
import co.syvitro.android.wind.f2g.view.AnimatedTextView;
import co.syvitro.android.wind.f2g.view.LoadingButton;

public abstract class FAccountSwitchBinding extends ViewDataBinding {
  @NonNull
  public final PercentRelativeLayout bottomL;

  @NonNull
  public final RelativeLayout fakeL;

  @NonNull
  public final AnimatedTextView msisdnTV;

  @NonNull
  public final LoadingButton noB;

  @NonNull
  public final ImageView profilePicIV;

  @NonNull
  public final ImageView thumbIV;

  @NonNull
  public final AnimatedTextView titleTV;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AnimatedTextView usernameTV;

  @NonNull
  public final LoadingButton yesB;

  /**
   * The listener is null until setOnClickListener stores one, and getOnClickListener returns it as
   * is.
   */
  @Bindable
  public View.OnClickListener mOnClickListener;

  /**
   * Java's default leaves this false, so getLoading reports false on a new binding until
   * setLoading runs.
   */
  @Bindable
  public boolean mLoading;

  /**
   * The user is null until setUser is called. FAccountSwitchBindingImpl shows null texts for both
   * name views while it is null.
   */
  @Bindable
  public User mUser;

  public FAccountSwitchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PercentRelativeLayout bottomL, RelativeLayout fakeL, AnimatedTextView msisdnTV, LoadingButton noB,
      ImageView profilePicIV, ImageView thumbIV, AnimatedTextView titleTV, Toolbar toolbar,
      AnimatedTextView usernameTV, LoadingButton yesB) {
    // The count of observable local fields is passed straight through. FAccountSwitchBindingImpl
    // uses 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomL = bottomL;
    this.fakeL = fakeL;
    this.msisdnTV = msisdnTV;
    this.noB = noB;
    this.profilePicIV = profilePicIV;
    this.thumbIV = thumbIV;
    this.titleTV = titleTV;
    this.toolbar = toolbar;
    this.usernameTV = usernameTV;
    this.yesB = yesB;
  }

  /**
   * Implementations must store the value in the matching field and schedule a rebind, so the
   * getter and the views agree.
   */
  public abstract void setOnClickListener(@Nullable View.OnClickListener OnClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  /**
   * In FAccountSwitchBindingImpl, this value drives whether noB and yesB are enabled.
   */
  public abstract void setLoading(boolean loading);

  public boolean getLoading() {
    return mLoading;
  }

  /**
   * In FAccountSwitchBindingImpl, the user's title and subtitle become the text of usernameTV and
   * msisdnTV.
   */
  public abstract void setUser(@Nullable User user);

  @Nullable
  public User getUser() {
    return mUser;
  }

  @NonNull
  public static FAccountSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FAccountSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated layout is added to root, but the binding is returned
    // either way.
    return ViewDataBinding.<FAccountSwitchBinding>inflateInternal(inflater, R.layout.f_account_switch, root, attachToRoot, component);
  }

  @NonNull
  public static FAccountSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FAccountSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must attach the root view itself.
    return ViewDataBinding.<FAccountSwitchBinding>inflateInternal(inflater, R.layout.f_account_switch, null, false, component);
  }

  public static FAccountSwitchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FAccountSwitchBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks the binding to build for the view. The cast narrows the returned
    // ViewDataBinding to this class.
    return (FAccountSwitchBinding)bind(component, view, R.layout.f_account_switch);
  }
}
