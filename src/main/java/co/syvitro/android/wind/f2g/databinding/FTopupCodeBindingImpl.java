/*
 * Implements the code top-up binding by recording changed inputs as bits in mDirtyFlags and
 * applying only the matching view updates. setLoading and setOnClickListener store a value, OR in
 * a bit and request a rebind. executeBindings later copies and clears the mask under the lock,
 * tests it against fixed masks, and then runs the included header's own bindings. invalidateAll,
 * hasPendingBindings and setLifecycleOwner also reach into the header binding, so it stays in step
 * with this one. Construction maps six view slots and ends with invalidateAll, so the first pass
 * sets every view.
 */
package co.syvitro.android.wind.f2g.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FTopupCodeBindingImpl extends FTopupCodeBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are six binding slots. View index 1, the inner LinearLayout, includes
        // l_topup_header and puts its binding in slot 4. textField is found only by its id and
        // goes into slot 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1, 
            new String[] {"l_topup_header"},
            new int[] {4},
            new int[] {co.syvitro.android.wind.f2g.R.layout.l_topup_header});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(co.syvitro.android.wind.f2g.R.id.textField, 5);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout mboundView0;
    @NonNull
    public final android.widget.LinearLayout mboundView1;

    public FTopupCodeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public FTopupCodeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order is: 0 root FrameLayout, 1 LinearLayout, 2 code field, 3 button, 4 header
        // binding, 5 text field layout. The 1 passed up is the number of local fields, used here
        // only for the header in onFieldChange.
        super(bindingComponent, root, 1
            , (co.syvitro.android.wind.f2g.view.LoadingButton) bindings[3]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (co.syvitro.android.wind.f2g.databinding.LTopupHeaderBinding) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[5]
            );
        // The tags were needed only to locate views during mapBindings, so they are cleared once
        // the references are held.
        this.actionB.setTag(null);
        this.codeET.setTag(null);
        // This links the header as contained in this binding, so rebind requests from the header
        // go through this parent.
        setContainedBinding(this.header);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Storing this binding on the root lets bind and DataBindingUtil.getBinding find it again
        // for the same view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces any pending bits rather than ORing them. Bit 0x10 alone hits every
                // mask tested in executeBindings: 0x10 & 0x12, 0x10 & 0x18 and 0x10 & 0x10 are all
                // nonzero.
                mDirtyFlags = 0x10L;
        }
        // The header keeps its own dirty state, so it has to be invalidated separately.
        header.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work pending in the header counts as well, even when this binding's own mask is zero.
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown ids return false so the caller can tell the variable is not part of this layout.
        // The casts throw on a wrong type, and a null for loading or mode throws on unboxing.
        boolean variableSet = true;
        if (28 == variableId) {
            setLoading((boolean) variable);
        }
        else if (33 == variableId) {
            setMode((int) variable);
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
        // Bit 0x2 selects only the loading branch. With flags 0x2, 0x2 & 0x12 is nonzero, but 0x2
        // & 0x18 and 0x2 & 0x10 are zero, so the listener and header are left alone.
        this.mLoading = Loading;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // The same id, 28, is the one setVariable accepts for loading.
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    @Override
    public void setMode(int Mode) {
        this.mMode = Mode;
    }
    @Override
    public void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener) {
        // Bit 0x8 hits only the mask 0x18, so a new listener rebinds the button's click handler
        // and nothing else.
        this.mOnClickListener = OnClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarding the owner lets the included header observe with the same lifecycle as this
        // binding.
        header.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHeader((co.syvitro.android.wind.f2g.databinding.LTopupHeaderBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only a change reported for BR._all marks the header bit and returns true; any other field id
     * is ignored.
     */
    public final boolean onChangeHeader(co.syvitro.android.wind.f2g.databinding.LTopupHeaderBinding Header, int fieldId) {
        if (fieldId == co.syvitro.android.wind.f2g.BR._all) {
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
        // Copying and clearing under the lock means a setter that runs after this block sets its
        // bit in the fresh mask. That change is then applied on the next pass rather than lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean loading = mLoading;
        android.view.View.OnClickListener onClickListener = mOnClickListener;
        boolean notLoading = false;

        if (((dirtyFlags & 0x12L) != 0)) {
                // notLoading stays false unless the loading or full bit is set, and it is read
                // only inside the matching branch below.
                notLoading = !loading;
        }
        if ((dirtyFlags & 0x18L) != 0) {

            this.actionB.setOnClickListener(onClickListener);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            // With loading true, notLoading is false, so the button shows its loading state and
            // setEnabled(false) blocks edits to the code field.
            co.syvitro.android.wind.f2g.view.LoadingButtonKt.setLoading(this.actionB, loading);
            this.codeET.setEnabled(notLoading);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // The header's icon, info and title are constants, so they are set only on a full
            // rebind (bit 0x10).
            this.header.setIcon(co.syvitro.android.wind.f2g.R.drawable.ic_topup_code);
            this.header.setInfo(getRoot().getResources().getString(co.syvitro.android.wind.f2g.R.string.topup_code_info));
            this.header.setTitle(getRoot().getResources().getString(co.syvitro.android.wind.f2g.R.string.topup_code));
        }
        // The header's pending bindings run last, after the values above have been handed to it.
        executeBindingsOn(header);
    }
    // dirty flags: 0x1 header, 0x2 loading, 0x8 onClickListener, 0x10 full rebind
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
