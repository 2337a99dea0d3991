/*
 * Drives the single LoadingButton of i_topup_amount from its bindable values, using dirty bits in
 * mDirtyFlags. Setters for loading, disabled and the listener store the value, set a bit under the
 * lock, notify and request a rebind. executeBindings combines disabled and loading into the
 * button's enabled state and attaches the listener. The hint is stored but not applied to the
 * view.
 */
package co.syvitro.android.wind.f2g.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ITopupAmountBindingImpl extends ITopupAmountBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ITopupAmountBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 1 is the bindings array length; slot 0 is the root button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    public ITopupAmountBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (co.syvitro.android.wind.f2g.view.LoadingButton) bindings[0]
            );
        this.rootL.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-refresh bit, and both guard masks (0x15 and 0x12) include it.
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
        // Same dispatch as the other bindings: the ids match the setters' notifyPropertyChanged
        // calls, an unknown id returns false, and a null boolean value throws NullPointerException
        // on unboxing.
        boolean variableSet = true;
        if (28 == variableId) {
            setLoading((boolean) variable);
        }
        else if (39 == variableId) {
            setOnClickListener((android.view.View.OnClickListener) variable);
        }
        else if (7 == variableId) {
            setDisabled((boolean) variable);
        }
        else if (20 == variableId) {
            setHint((java.lang.String) variable);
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
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    @Override
    public void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener) {
        this.mOnClickListener = OnClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }
    @Override
    public void setDisabled(boolean Disabled) {
        this.mDisabled = Disabled;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Override
    public void setHint(@Nullable java.lang.String Hint) {
        // Stores only; no bit is set and executeBindings never reads mHint.
        this.mHint = Hint;
    }

    @Override

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        return false;

    }


    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are taken and cleared under the lock, so concurrent setters mark the next
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean loading = mLoading;
        android.view.View.OnClickListener onClickListener = mOnClickListener;
        boolean disabled = mDisabled;
        boolean notLoading = false;
        boolean disabledFalseNotLoading = false;

        // 0x15 means loading, disabled or a full refresh. Bit 0x40 marks disabled true and 0x20
        // marks disabled false.
        if ((dirtyFlags & 0x15L) != 0) {
                if(disabled) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
        }
        // !loading is only needed when the button is not disabled, so it is computed only under
        // bit 0x20.
        if ((dirtyFlags & 0x20L) != 0) {

                // read !loading
                notLoading = !loading;
        }
        if ((dirtyFlags & 0x15L) != 0) {

                // read disabled ? false : !loading
                disabledFalseNotLoading = ((disabled) ? (false) : (notLoading));
        }
        if ((dirtyFlags & 0x15L) != 0) {
            // Disabled or loading both leave the button not enabled.
            this.rootL.setEnabled(disabledFalseNotLoading);
        }
        // 0x12 means the listener changed or a full refresh; a null listener is passed through to
        // the button as is.
        if ((dirtyFlags & 0x12L) != 0) {
            this.rootL.setOnClickListener(onClickListener);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): loading
        flag 1 (0x2L): onClickListener
        flag 2 (0x4L): disabled
        flag 3 (0x8L): hint
        flag 4 (0x10L): null
        flag 5 (0x20L): disabled ? false : !loading
        flag 6 (0x40L): disabled ? false : !loading
    flag mapping end*/
}
