/*
 * Keeps the login screen's views in step with its bound variables. setLoading, setAccountsCount,
 * setMode and setOnClickListener each store the value, OR a bit into mDirtyFlags (0x2, 0x4, 0x10,
 * 0x20) and request a rebind; invalidateAll sets 0x40, meaning everything. executeBindings then
 * takes and clears the bits under the lock and updates only the view groups whose masks they hit.
 * The included toolbar binding is tracked as local field 0. Invalidation, lifecycle owner and
 * pending-work checks are forwarded to it, and it is rebound at the end of every pass.
 */
package co.syvitro.android.wind.f2g.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import co.syvitro.android.wind.f2g.R;
import co.syvitro.android.wind.f2g.enums.LoginMode;
import co.syvitro.android.wind.f2g.view.AccountsViewPager;
import co.syvitro.android.wind.f2g.view.LoadingButtonKt;

public class FLoginBindingImpl extends FLoginBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The bindings array has 32 slots: slot 20 holds the LToolbarBinding for the l_toolbar
        // include inside the view in slot 2, and slots 21 to 31 are views found by id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(32);
        sIncludes.setIncludes(2
            , new String[] {"l_toolbar"}
            , new int[] {20}
            , new int[] {R.layout.l_toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imageIV, 21);
        sViewsWithIds.put(R.id.header_view_title, 22);
        sViewsWithIds.put(R.id.header_toolbar, 23);
        sViewsWithIds.put(R.id.accountsPC, 24);
        sViewsWithIds.put(R.id.usernameTF, 25);
        sViewsWithIds.put(R.id.passwordTF, 26);
        sViewsWithIds.put(R.id.msisdnL, 27);
        sViewsWithIds.put(R.id.msisdnTF, 28);
        sViewsWithIds.put(R.id.emailTF, 29);
        sViewsWithIds.put(R.id.newsletterLL, 30);
        sViewsWithIds.put(R.id.termsLL, 31);
    }
    // views
    @NonNull
    public final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public FLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fills the 32-slot array from view tags, sViewsWithIds and the include, then hands it to
        // the casting constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    public FLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, number 0, is the toolbar binding that onFieldChange handles.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[2]
            , (me.crosswall.lib.coverflow.core.PagerContainer) bindings[24]
            , (co.syvitro.android.wind.f2g.view.AccountsViewPager) bindings[3]
            , (co.syvitro.android.wind.f2g.view.LoadingButton) bindings[18]
            , (com.google.android.material.textfield.TextInputEditText) bindings[13]
            , (com.google.android.material.textfield.TextInputLayout) bindings[12]
            , (com.google.android.material.textfield.TextInputEditText) bindings[15]
            , (com.google.android.material.textfield.TextInputLayout) bindings[29]
            , (android.widget.TextView) bindings[7]
            , (android.widget.RelativeLayout) bindings[1]
            , (androidx.appcompat.widget.Toolbar) bindings[23]
            , (co.syvitro.android.wind.f2g.view.AnimatedTextView) bindings[22]
            , (android.widget.ImageView) bindings[21]
            , (androidx.percentlayout.widget.PercentRelativeLayout) bindings[4]
            , (co.syvitro.android.wind.f2g.view.LoadingButton) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[19]
            , (com.google.android.material.textfield.TextInputEditText) bindings[11]
            , (android.widget.RelativeLayout) bindings[27]
            , (com.google.android.material.textfield.TextInputLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[30]
            , (com.google.android.material.materialswitch.MaterialSwitch) bindings[16]
            , (androidx.percentlayout.widget.PercentRelativeLayout) bindings[10]
            , (com.google.android.material.textfield.TextInputEditText) bindings[6]
            , (com.google.android.material.textfield.TextInputLayout) bindings[26]
            , (android.widget.TextView) bindings[14]
            , (android.widget.LinearLayout) bindings[31]
            , (com.google.android.material.materialswitch.MaterialSwitch) bindings[17]
            , (co.syvitro.android.wind.f2g.databinding.LToolbarBinding) bindings[20]
            , (com.google.android.material.textfield.TextInputEditText) bindings[5]
            , (com.google.android.material.textfield.TextInputLayout) bindings[25]
            );
        this.accountsL.setTag(null);
        this.accountsVP.setTag(null);
        this.codeBtn.setTag(null);
        this.codeEt.setTag(null);
        this.codeTF.setTag(null);
        this.emailEt.setTag(null);
        this.forgotTV.setTag(null);
        this.headerL.setTag(null);
        this.inputL.setTag(null);
        this.loginButton.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.modeToOtpTV.setTag(null);
        this.modeToUsernameTV.setTag(null);
        this.msisdnET.setTag(null);
        this.newsletterSegmentedWind.setTag(null);
        this.otpInputL.setTag(null);
        this.passwordET.setTag(null);
        this.retryTV.setTag(null);
        this.termsSegmentedWind.setTag(null);
        // Registers toolbarL as a child of this binding, so its rebinds are routed through this
        // one.
        setContainedBinding(this.toolbarL);
        this.usernameET.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is the invalidate-all bit: every mask that guards a view update in
                // executeBindings includes it, so a full pass updates all views and sets the
                // toolbar title.
                mDirtyFlags = 0x40L;
        }
        // The nested binding is invalidated too, because its views are not covered by this
        // binding's flags.
        toolbarL.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included toolbar also counts as pending here.
        if (toolbarL.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 28, 1, 12, 33 and 39 select loading, account count, error, mode and click listener.
        // The boolean and int casts unbox, so a null for ids 28 or 1 throws NullPointerException.
        if (28 == variableId) {
            setLoading((boolean) variable);
        }
        else if (1 == variableId) {
            setAccountsCount((int) variable);
        }
        else if (12 == variableId) {
            setError((co.syvitro.android.wind.f2g.model.WError) variable);
        }
        else if (33 == variableId) {
            setMode((co.syvitro.android.wind.f2g.enums.LoginMode) variable);
        }
        else if (39 == variableId) {
            setOnClickListener((android.view.View.OnClickListener) variable);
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
            mDirtyFlags |= 0x2L;
        }
        // Notifies observers of this binding as an Observable; requestRebind then schedules
        // executeBindings.
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    @Override
    public void setAccountsCount(int AccountsCount) {
        this.mAccountsCount = AccountsCount;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setError(@Nullable co.syvitro.android.wind.f2g.model.WError Error) {
        // Only stores the error: there is no dirty bit, notification or rebind, and
        // executeBindings never reads mError.
        this.mError = Error;
    }
    @Override
    public void setMode(@Nullable co.syvitro.android.wind.f2g.enums.LoginMode Mode) {
        this.mMode = Mode;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }
    @Override
    public void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener) {
        this.mOnClickListener = OnClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on to the included toolbar, so its bindings follow the same lifecycle.
        this.toolbarL.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarL((co.syvitro.android.wind.f2g.databinding.LToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbarL(co.syvitro.android.wind.f2g.databinding.LToolbarBinding ToolbarL, int fieldId) {
        // fieldId 0 means all of the toolbar binding's properties changed. 0x1 is in no mask that
        // executeBindings tests, so such a change only leads to the executeBindingsOn(toolbarL)
        // call at the end.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the flags together under the lock means a setter running meanwhile
        // sets bits for the next pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are read after the lock is released. Bits above 0x40 are added only to the
        // local copy, to record which branch was taken.
        boolean loading = mLoading;
        int accountsCount = mAccountsCount;
        co.syvitro.android.wind.f2g.enums.LoginMode mode = mMode;
        android.view.View.OnClickListener clickListener = mOnClickListener;

        boolean notLoading;
        // notLoading feeds the loading section (0x42) and msisdnEnabled, and 0x52 covers both of
        // their masks, so the false default below is never applied to a view.
        if ((dirtyFlags & 0x52L) != 0) {
            notLoading = !loading;
            if (notLoading) {
                dirtyFlags |= 0x1000L;
            }
            else {
                dirtyFlags |= 0x800L;
            }
        }
        else {
            notLoading = false;
        }

        // the header is shown only while there are no saved accounts
        int headerVisibility;
        int accountsVisibility;
        // Example: accountsCount 2 gives headerL GONE and accountsL VISIBLE, while 0 or a negative
        // count gives the opposite. The zero defaults below are never applied, since the same 0x44
        // mask guards the setVisibility calls.
        if ((dirtyFlags & 0x44L) != 0) {
            boolean hasAccounts = accountsCount > 0;
            dirtyFlags |= hasAccounts ? 0x40100L : 0x20080L;
            headerVisibility = hasAccounts ? View.GONE : View.VISIBLE;
            accountsVisibility = hasAccounts ? View.VISIBLE : View.GONE;
        }
        else {
            accountsVisibility = 0;
            headerVisibility = 0;
        }

        boolean isCode;
        boolean isCodeInit;
        int codeVisibility;
        if ((dirtyFlags & 0x50L) != 0) {
            // A null mode matches neither CODE nor CODE_INIT, so both flags are false and the code
            // field stays GONE.
            isCode = mode == LoginMode.CODE;
            isCodeInit = mode == LoginMode.CODE_INIT;
            dirtyFlags |= isCode ? 0x100000L : 0x80000L;
            if (isCodeInit) {
                dirtyFlags |= 0x400L;
            }
            else {
                dirtyFlags |= 0x200L;
            }
            codeVisibility = isCode ? View.VISIBLE : View.GONE;
        }
        else {
            isCodeInit = false;
            codeVisibility = 0;
            isCode = false;
        }
        // 0x1000 means notLoading is true. If only setLoading ran (bit 0x2), the mode section was
        // skipped and isCodeInit kept its false default, so it is recomputed here. For example,
        // with mode CODE_INIT and loading switching to false, msisdnET becomes enabled.
        if ((dirtyFlags & 0x1000L) != 0) {
            isCodeInit = mode == LoginMode.CODE_INIT;
            if ((dirtyFlags & 0x50L) != 0) {
                if (isCodeInit) {
                    dirtyFlags |= 0x400L;
                }
                else {
                    dirtyFlags |= 0x200L;
                }
            }
        }
        // the number can only be edited while requesting a code and not loading
        boolean msisdnEnabled = (dirtyFlags & 0x52L) != 0 && notLoading ? isCodeInit : false;

        int otpVisibility;
        int inputVisibility;
        if ((dirtyFlags & 0x50L) != 0) {
            // Example: CODE shows otpInputL, codeTF and retryTV; CODE_INIT shows otpInputL but
            // hides codeTF and retryTV; any other mode hides otpInputL and shows inputL.
            boolean otpMode = isCodeInit || isCode;
            dirtyFlags |= otpMode ? 0x14000L : 0xA000L;
            otpVisibility = otpMode ? View.VISIBLE : View.GONE;
            inputVisibility = otpMode ? View.GONE : View.VISIBLE;
        }
        else {
            otpVisibility = 0;
            inputVisibility = 0;
        }

        if ((dirtyFlags & 0x44L) != 0) {
            this.accountsL.setVisibility(accountsVisibility);
            this.headerL.setVisibility(headerVisibility);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            // All seven views share the one listener, which receives the clicked view in onClick.
            this.accountsVP.setOnClickListener(clickListener);
            this.codeBtn.setOnClickListener(clickListener);
            this.forgotTV.setOnClickListener(clickListener);
            this.loginButton.setOnClickListener(clickListener);
            this.modeToOtpTV.setOnClickListener(clickListener);
            this.modeToUsernameTV.setOnClickListener(clickListener);
            this.retryTV.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x42L) != 0) {
            // Loading disables editing and pager swiping and puts both LoadingButtons into their
            // loading state. msisdnET is handled separately because it also depends on the mode.
            AccountsViewPager.setSwipeable(this.accountsVP, notLoading);
            LoadingButtonKt.setLoading(this.codeBtn, loading);
            this.codeEt.setEnabled(notLoading);
            this.emailEt.setEnabled(notLoading);
            LoadingButtonKt.setLoading(this.loginButton, loading);
            this.newsletterSegmentedWind.setEnabled(notLoading);
            this.passwordET.setEnabled(notLoading);
            this.termsSegmentedWind.setEnabled(notLoading);
            this.usernameET.setEnabled(notLoading);
        }
        if ((dirtyFlags & 0x50L) != 0) {
            this.codeTF.setVisibility(codeVisibility);
            this.inputL.setVisibility(inputVisibility);
            this.otpInputL.setVisibility(otpVisibility);
            this.retryTV.setVisibility(codeVisibility);
        }
        if ((dirtyFlags & 0x52L) != 0) {
            this.msisdnET.setEnabled(msisdnEnabled);
        }
        if ((dirtyFlags & 0x40L) != 0) {
            // The title is set only on a full invalidate and is read from resources each time.
            this.toolbarL.setTitle(getRoot().getResources().getString(R.string.login));
        }
        // Runs last on every pass, so the included toolbar applies its own pending changes,
        // including the title just set.
        executeBindingsOn(toolbarL);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
