/*
 * Declares the login screen's binding: final references to the views of layout f_login, including
 * the nested LToolbarBinding for the toolbar include, plus five bindable variables. A subclass
 * such as FLoginBindingImpl implements the setters, while the getters here just return the stored
 * fields. All static inflate and bind methods resolve R.layout.f_login through ViewDataBinding, so
 * callers never name the subclass. The overloads without a component pass DataBindingUtil's
 * default component.
 */
package co.syvitro.android.wind.f2g.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.percentlayout.widget.PercentRelativeLayout;

import co.syvitro.android.wind.f2g.R;
import co.syvitro.android.wind.f2g.enums.LoginMode;
import co.syvitro.android.wind.f2g.model.WError;
import co.syvitro.android.wind.f2g.view.AccountsViewPager;
import co.syvitro.android.wind.f2g.view.AnimatedTextView;
import co.syvitro.android.wind.f2g.view.LoadingButton;

import com.google.android.material.materialswitch.MaterialSwitch;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import me.crosswall.lib.coverflow.core.PagerContainer;

public abstract class FLoginBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout accountsL;
    /**
     * Container around the accounts pager accountsVP.
     */
    @NonNull
    public final PagerContainer accountsPC;
    @NonNull
    public final AccountsViewPager accountsVP;
    /**
     * codeBtn and loginButton are LoadingButtons whose loading state follows mLoading in
     * FLoginBindingImpl.
     */
    @NonNull
    public final LoadingButton codeBtn;
    @NonNull
    public final TextInputEditText codeEt;
    @NonNull
    public final TextInputLayout codeTF;
    @NonNull
    public final TextInputEditText emailEt;
    @NonNull
    public final TextInputLayout emailTF;
    @NonNull
    public final TextView forgotTV;
    @NonNull
    public final RelativeLayout headerL;
    @NonNull
    public final Toolbar headerToolbar;
    @NonNull
    public final AnimatedTextView headerViewTitle;
    @NonNull
    public final ImageView imageIV;
    @NonNull
    public final PercentRelativeLayout inputL;
    @NonNull
    public final LoadingButton loginButton;
    @NonNull
    public final TextView modeToOtpTV;
    @NonNull
    public final TextView modeToUsernameTV;
    /**
     * Phone-number field; its enabled state depends on both mLoading and mMode in
     * FLoginBindingImpl.
     */
    @NonNull
    public final TextInputEditText msisdnET;
    @NonNull
    public final RelativeLayout msisdnL;
    @NonNull
    public final TextInputLayout msisdnTF;
    @NonNull
    public final LinearLayout newsletterLL;
    @NonNull
    public final MaterialSwitch newsletterSegmentedWind;
    @NonNull
    public final PercentRelativeLayout otpInputL;
    @NonNull
    public final TextInputEditText passwordET;
    @NonNull
    public final TextInputLayout passwordTF;
    @NonNull
    public final TextView retryTV;
    @NonNull
    public final LinearLayout termsLL;
    @NonNull
    public final MaterialSwitch termsSegmentedWind;
    /**
     * A binding, not a View: it belongs to the included l_toolbar layout, and the subclass sets
     * its title and forwards rebinds to it.
     */
    @NonNull
    public final LToolbarBinding toolbarL;
    @NonNull
    public final TextInputEditText usernameET;
    @NonNull
    public final TextInputLayout usernameTF;

    /**
     * Error to show; FLoginBindingImpl's setError stores it without marking anything dirty, so no
     * view reads it during a rebind.
     */
    @Bindable
    public WError mError;

    /**
     * One listener shared by the account pager, both loading buttons, the forgot and retry texts
     * and the two mode-switch texts.
     */
    @Bindable
    public View.OnClickListener mOnClickListener;

    /**
     * While true, FLoginBindingImpl disables inputs and switches, stops pager swiping and shows
     * the loading state of both buttons.
     */
    @Bindable
    public boolean mLoading;

    /**
     * Number of saved accounts; any value above zero shows accountsL and hides headerL, and zero
     * or less does the reverse.
     */
    @Bindable
    public int mAccountsCount;

    /**
     * CODE shows the code field and retry text, and CODE_INIT shows the OTP panel without them;
     * any other mode, or null, shows the username/password input.
     */
    @Bindable
    public LoginMode mMode;

    public FLoginBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout accountsL
        , PagerContainer accountsPC
        , AccountsViewPager accountsVP
        , LoadingButton codeBtn
        , TextInputEditText codeEt
        , TextInputLayout codeTF
        , TextInputEditText emailEt
        , TextInputLayout emailTF
        , TextView forgotTV
        , RelativeLayout headerL
        , Toolbar headerToolbar
        , AnimatedTextView headerViewTitle
        , ImageView imageIV
        , PercentRelativeLayout inputL
        , LoadingButton loginButton
        , TextView modeToOtpTV
        , TextView modeToUsernameTV
        , TextInputEditText msisdnET
        , RelativeLayout msisdnL
        , TextInputLayout msisdnTF
        , LinearLayout newsletterLL
        , MaterialSwitch newsletterSegmentedWind
        , PercentRelativeLayout otpInputL
        , TextInputEditText passwordET
        , TextInputLayout passwordTF
        , TextView retryTV
        , LinearLayout termsLL
        , MaterialSwitch termsSegmentedWind
        , LToolbarBinding toolbarL
        , TextInputEditText usernameET
        , TextInputLayout usernameTF
    ) {
        // _localFieldCount sizes the parent's table of observed fields; FLoginBindingImpl passes
        // 1, for the toolbar binding.
        super(_bindingComponent, _root, _localFieldCount);
        this.accountsL = accountsL;
        this.accountsPC = accountsPC;
        this.accountsVP = accountsVP;
        this.codeBtn = codeBtn;
        this.codeEt = codeEt;
        this.codeTF = codeTF;
        this.emailEt = emailEt;
        this.emailTF = emailTF;
        this.forgotTV = forgotTV;
        this.headerL = headerL;
        this.headerToolbar = headerToolbar;
        this.headerViewTitle = headerViewTitle;
        this.imageIV = imageIV;
        this.inputL = inputL;
        this.loginButton = loginButton;
        this.modeToOtpTV = modeToOtpTV;
        this.modeToUsernameTV = modeToUsernameTV;
        this.msisdnET = msisdnET;
        this.msisdnL = msisdnL;
        this.msisdnTF = msisdnTF;
        this.newsletterLL = newsletterLL;
        this.newsletterSegmentedWind = newsletterSegmentedWind;
        this.otpInputL = otpInputL;
        this.passwordET = passwordET;
        this.passwordTF = passwordTF;
        this.retryTV = retryTV;
        this.termsLL = termsLL;
        this.termsSegmentedWind = termsSegmentedWind;
        this.toolbarL = toolbarL;
        this.usernameET = usernameET;
        this.usernameTF = usernameTF;
    }
    /**
     * The setters are abstract so the subclass decides whether a new value triggers a rebind.
     */
    public abstract void setError(@Nullable WError error);
    @Nullable
    public WError getError() {
        return mError;
    }
    public abstract void setOnClickListener(@Nullable android.view.View.OnClickListener clickListener);
    @Nullable
    public android.view.View.OnClickListener getOnClickListener() {
        return mOnClickListener;
    }
    public abstract void setLoading(boolean loading);
    public boolean getLoading() {
        return mLoading;
    }
    public abstract void setAccountsCount(int accountsCount);
    public int getAccountsCount() {
        return mAccountsCount;
    }
    public abstract void setMode(@Nullable LoginMode mode);
    @Nullable
    public LoginMode getMode() {
        return mMode;
    }
    @NonNull
    public static FLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Per LayoutInflater, the root takes parent's layout params and is attached only when
        // attachToParent is true.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Deprecated overload that lets the caller pass its own binding component instead of the
     * default.
     */
    @Deprecated
    @NonNull
    public static FLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        return ViewDataBinding.<FLoginBinding>inflateInternal(
            inflater, R.layout.f_login, parent, attachToParent, component);
    }
    @NonNull
    public static FLoginBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no parent layout params and is not attached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FLoginBinding>inflateInternal(
            inflater, R.layout.f_login, null, false, component);
    }
    /**
     * view must be the root of an already inflated f_login layout; the cast assumes the binding
     * found or created for it is an FLoginBinding.
     */
    public static FLoginBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FLoginBinding bind(@NonNull View view, @Nullable Object component) {
        return (FLoginBinding)bind(component, view, R.layout.f_login);
    }
}
