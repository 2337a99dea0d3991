/*
 * Applies loading, step and click-listener values to the remind-password form. The setters for
 * these three store the value, set a dirty bit under the lock, notify observers and request a
 * rebind. executeBindings copies and clears the bits, derives the enabled states and writes only
 * the views whose inputs changed. While loading, all three text fields are disabled; otherwise
 * passwordET is enabled and the step decides which of msisdnET and codeEt can be edited.
 */
package co.syvitro.android.wind.f2g.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import co.syvitro.android.wind.f2g.R;

public class FRemindPasswordBindingImpl extends FRemindPasswordBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Id-only views take slots 7 to 16; slots 0 to 6 are the root and the six views this class
        // writes to, whose tags are cleared in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.headerL, 7);
        sViewsWithIds.put(R.id.imageIV, 8);
        sViewsWithIds.put(R.id.header_view_title, 9);
        sViewsWithIds.put(R.id.header_toolbar, 10);
        sViewsWithIds.put(R.id.otpInputL, 11);
        sViewsWithIds.put(R.id.remindPasswordInfoTV, 12);
        sViewsWithIds.put(R.id.msisdnTF, 13);
        sViewsWithIds.put(R.id.codeTF, 14);
        sViewsWithIds.put(R.id.passwordL, 15);
        sViewsWithIds.put(R.id.passwordTF, 16);
    }
    // views
    @NonNull
    public final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public FRemindPasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 slots cover indexes 0 to 16.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    public FRemindPasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (co.syvitro.android.wind.f2g.view.LoadingButton) bindings[6]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[7]
            , (androidx.appcompat.widget.Toolbar) bindings[10]
            , (co.syvitro.android.wind.f2g.view.AnimatedTextView) bindings[9]
            , (android.widget.ImageView) bindings[8]
            , (com.google.android.material.textfield.TextInputEditText) bindings[1]
            , (com.google.android.material.textfield.TextInputLayout) bindings[13]
            , (androidx.percentlayout.widget.PercentRelativeLayout) bindings[11]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.RelativeLayout) bindings[15]
            , (com.google.android.material.textfield.TextInputLayout) bindings[16]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[3]
            );
        this.actionB.setTag(null);
        this.codeEt.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.msisdnET.setTag(null);
        this.passwordET.setTag(null);
        this.passwordIV.setTag(null);
        this.retryTV.setTag(null);
        setRootTag(root);
        // Sets 0x10, which every mask in executeBindings (0x11, 0x13, 0x14) contains, so the first
        // pass writes all values from their defaults.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The ids match the ones each setter notifies with. The boolean cast for id 28 unboxes, so
        // it throws on null.
        if (28 == variableId) {
            setLoading((boolean) variable);
        }
        else if (49 == variableId) {
            setStep((co.syvitro.android.wind.f2g.fragment.RemindPasswordFragment.RemindPasswordStep) variable);
        }
        else if (39 == variableId) {
            setOnClickListener((android.view.View.OnClickListener) variable);
        }
        else if (12 == variableId) {
            setError((co.syvitro.android.wind.f2g.model.WError) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLoading(boolean Loading) {
        this.mLoading = Loading;
        synchronized(this) {
            // The bit is set under the lock that executeBindings uses to copy and reset
            // mDirtyFlags, so a value set mid-pass is kept for the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    @Override
    public void setStep(@Nullable co.syvitro.android.wind.f2g.fragment.RemindPasswordFragment.RemindPasswordStep Step) {
        this.mStep = Step;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }
    @Override
    public void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener) {
        this.mOnClickListener = OnClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }
    @Override
    public void setError(@Nullable co.syvitro.android.wind.f2g.model.WError Error) {
        this.mError = Error;
    }

    @Override

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        return false;

    }


    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean loading = mLoading;
        co.syvitro.android.wind.f2g.fragment.RemindPasswordFragment.RemindPasswordStep step = mStep;
        android.view.View.OnClickListener onClickListener = mOnClickListener;
        boolean loadingInverse = false;
        boolean stepMSISDN = false;
        boolean stepOTP = false;

        // 0x13 is the loading, step or invalidate-all bit. The step-based flags depend on loading
        // as well, so a change in either one recomputes both.
        if ((dirtyFlags & 0x13L) != 0) {

                if ((dirtyFlags & 0x13L) != 0) {
                    // read !loading
                    loadingInverse = !loading;
                    if((dirtyFlags & 0x13L) != 0) {
                        if(loadingInverse) {
                                // These high bits exist only in the local copy. 0x40 and 0x100
                                // mark the not-loading branch that reads step, while 0x20 and 0x80
                                // mark the loading branch that leaves stepMSISDN and stepOTP
                                // false.
                                dirtyFlags |= 0x40L;
                                dirtyFlags |= 0x100L;
                        }
                        else {
                                dirtyFlags |= 0x20L;
                                dirtyFlags |= 0x80L;
                        }
                    }
                }

                // the step is only read while not loading, otherwise both inputs stay disabled
                if ((dirtyFlags & 0x140L) != 0) {

                        // read step == RemindPasswordFragment.RemindPasswordStep.MSISDN
                        stepMSISDN = (step) == (co.syvitro.android.wind.f2g.fragment.RemindPasswordFragment.RemindPasswordStep.MSISDN);
                        // read step == RemindPasswordFragment.RemindPasswordStep.OTP
                        stepOTP = (step) == (co.syvitro.android.wind.f2g.fragment.RemindPasswordFragment.RemindPasswordStep.OTP);
                }
        }
        // By the time 0x11 is checked, loadingInverse has already been computed, because 0x11 lies
        // inside 0x13. Loading true disables passwordET and passes the state to the button through
        // the LoadingButtonKt helper.
        if ((dirtyFlags & 0x11L) != 0) {

            co.syvitro.android.wind.f2g.view.LoadingButtonKt.setLoading(this.actionB, loading);
            this.passwordET.setEnabled(loadingInverse);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            // One listener serves actionB, passwordIV and retryTV, so it must tell them apart by
            // the clicked view; null removes it from all three.
            this.actionB.setOnClickListener(onClickListener);
            this.passwordIV.setOnClickListener(onClickListener);
            this.retryTV.setOnClickListener(onClickListener);
        }
        if ((dirtyFlags & 0x13L) != 0) {

            // For example, loading false with step OTP gives stepOTP true and stepMSISDN false,
            // which enables codeEt and disables msisdnET; a null step, or loading true, disables
            // both.
            this.codeEt.setEnabled(stepOTP);
            this.msisdnET.setEnabled(stepMSISDN);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: loading
        0x2L: step
        0x4L: onClickListener
        0x10L: invalidate all
        0x20L - 0x100L: branches of !loading
    */
}
