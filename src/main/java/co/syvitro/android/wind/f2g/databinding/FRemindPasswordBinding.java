/*
 * Declares the binding for the f_remind_password layout, holding final references to sixteen views
 * and four bindable values: error, click listener, loading flag and step. The static inflate and
 * bind factories hand the layout id to ViewDataBinding, which returns the binding for that layout.
 * The overloads without a component use DataBindingUtil's default one. Getters return the fields
 * as they stand, while the abstract setters leave it to a subclass to decide how a new value
 * reaches the views.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.percentlayout.widget.PercentRelativeLayout;

import co.syvitro.android.wind.f2g.fragment.RemindPasswordFragment;
import co.syvitro.android.wind.f2g.model.WError;
import co.syvitro.android.wind.f2g.view.AnimatedTextView;
import co.syvitro.android.wind.f2g.view.LoadingButton;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class FRemindPasswordBinding extends ViewDataBinding {
    @NonNull
    public final LoadingButton actionB;
    @NonNull
    public final TextInputEditText codeEt;
    @NonNull
    public final TextInputLayout codeTF;
    @NonNull
    public final RelativeLayout headerL;
    @NonNull
    public final Toolbar headerToolbar;
    @NonNull
    public final AnimatedTextView headerViewTitle;
    @NonNull
    public final ImageView imageIV;
    @NonNull
    public final TextInputEditText msisdnET;
    @NonNull
    public final TextInputLayout msisdnTF;
    @NonNull
    public final PercentRelativeLayout otpInputL;
    @NonNull
    public final TextInputEditText passwordET;
    @NonNull
    public final ImageView passwordIV;
    @NonNull
    public final RelativeLayout passwordL;
    @NonNull
    public final TextInputLayout passwordTF;
    @NonNull
    public final TextView remindPasswordInfoTV;
    @NonNull
    public final TextView retryTV;
    /**
     * These public, non-final fields hold whatever was last assigned to them; what the views show
     * depends on how a subclass applies them.
     */
    @Bindable
    public WError mError;
    @Bindable
    public View.OnClickListener mOnClickListener;
    @Bindable
    public boolean mLoading;
    /**
     * May be null, as the setter's annotation allows.
     */
    @Bindable
    public RemindPasswordFragment.RemindPasswordStep mStep;
    /**
     * _localFieldCount goes to ViewDataBinding as the number of observable fields it tracks. The
     * view arguments arrive already mapped from the inflated layout and are stored unchanged.
     */
    public FRemindPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LoadingButton actionB, TextInputEditText codeEt, TextInputLayout codeTF,
        RelativeLayout headerL, Toolbar headerToolbar, AnimatedTextView headerViewTitle,
        ImageView imageIV, TextInputEditText msisdnET, TextInputLayout msisdnTF,
        PercentRelativeLayout otpInputL, TextInputEditText passwordET, ImageView passwordIV,
        RelativeLayout passwordL, TextInputLayout passwordTF, TextView remindPasswordInfoTV,
        TextView retryTV) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionB = actionB;
        this.codeEt = codeEt;
        this.codeTF = codeTF;
        this.headerL = headerL;
        this.headerToolbar = headerToolbar;
        this.headerViewTitle = headerViewTitle;
        this.imageIV = imageIV;
        this.msisdnET = msisdnET;
        this.msisdnTF = msisdnTF;
        this.otpInputL = otpInputL;
        this.passwordET = passwordET;
        this.passwordIV = passwordIV;
        this.passwordL = passwordL;
        this.passwordTF = passwordTF;
        this.remindPasswordInfoTV = remindPasswordInfoTV;
        this.retryTV = retryTV;
    }

    @NonNull
    public static FRemindPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FRemindPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates f_remind_password with the given parent and attach flag and
        // returns the binding created for it.
        return ViewDataBinding.<FRemindPasswordBinding>inflateInternal(inflater, co.syvitro.android.wind.f2g.R.layout.f_remind_password, root, attachToRoot, component);
    }
    @NonNull
    public static FRemindPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FRemindPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FRemindPasswordBinding>inflateInternal(inflater, co.syvitro.android.wind.f2g.R.layout.f_remind_password, null, false, component);
    }
    public static FRemindPasswordBinding bind(@NonNull View view) {
        // Wraps a view already inflated from f_remind_password instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FRemindPasswordBinding bind(@NonNull View view, @Nullable Object component) {
        // The protected ViewDataBinding.bind works on the given view with this layout id, and the
        // result is cast to this binding type.
        return (FRemindPasswordBinding)bind(component, view, co.syvitro.android.wind.f2g.R.layout.f_remind_password);
    }

    @Nullable
    public WError getError() {
        return mError;
    }
    public abstract void setError(@Nullable WError Error);
    @Nullable
    public View.OnClickListener getOnClickListener() {
        return mOnClickListener;
    }
    /**
     * Abstract, so a subclass decides how a new listener, possibly null, is attached to the views.
     */
    public abstract void setOnClickListener(@Nullable View.OnClickListener OnClickListener);
    public boolean getLoading() {
        return mLoading;
    }
    public abstract void setLoading(boolean Loading);
    @Nullable
    public RemindPasswordFragment.RemindPasswordStep getStep() {
        return mStep;
    }
    /**
     * Abstract like the other setters; a null step is allowed by the annotation.
     */
    public abstract void setStep(@Nullable RemindPasswordFragment.RemindPasswordStep Step);
}
