/*
 * Concrete binding for layout f_1_2. It maps the root PercentRelativeLayout and three views by id
 * into an array and passes them to F12Binding. It then keeps one dirty-flag word that
 * invalidateAll sets, hasPendingBindings reads and executeBindings clears. The error variable
 * arrives through setVariable and is stored by setError.
 */
package co.syvitro.android.wind.f2g.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.syvitro.android.wind.f2g.R;
import co.syvitro.android.wind.f2g.model.WError;

public class F12BindingImpl extends F12Binding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot 0 is the root, so top, bottomLeft and bottomRight take slots 1 to 3; this is why
     * mapBindings below asks for 4 slots.
     */
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.top, 1);
        sViewsWithIds.put(R.id.bottomLeft, 2);
        sViewsWithIds.put(R.id.bottomRight, 3);
    }

    public F12BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public F12BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows the F12Binding constructor: bottomLeft (slot 2), bottomRight (3), rootL
        // (0), top (1).
        super(bindingComponent, root, 0
            , (co.syvitro.android.wind.f2g.view.RippleFrameLayout) bindings[2]
            , (co.syvitro.android.wind.f2g.view.RippleFrameLayout) bindings[3]
            , (androidx.percentlayout.widget.PercentRelativeLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[1]
            );
        this.rootL.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // id of the error variable
        if (12 == variableId) {
            // Variable id 12 is the only one accepted; for any other id mError is left unchanged
            // and false is returned.
            setError((WError) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

        @Override
    public void setError(@Nullable WError Error) {
        // Only stores the reference: mDirtyFlags is not changed and no rebind is requested.
        this.mError = Error;
    }
        

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
