/*
 * Binds a layout rooted at a PercentRelativeLayout with four RippleFrameLayout views, which are
 * found through an id-to-slot map and handed to F121Binding. mDirtyFlags tracks pending work:
 * invalidateAll sets it and requests a rebind, hasPendingBindings reads it, and executeBindings
 * clears it without updating any view.
 */
package co.syvitro.android.wind.f2g.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.syvitro.android.wind.f2g.R;
import co.syvitro.android.wind.f2g.model.WError;

public class F121BindingImpl extends F121Binding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot 0 of the array from mapBindings is the root, so top, midLeft, midRight and bottom fill
     * slots 1 to 4, and the 5 passed below counts all five.
     */
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.top, 1);
        sViewsWithIds.put(R.id.midLeft, 2);
        sViewsWithIds.put(R.id.midRight, 3);
        sViewsWithIds.put(R.id.bottom, 4);
    }

    public F121BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public F121BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views are passed in constructor order, not slot order: slots 4 (bottom), 2 (midLeft), 3
        // (midRight), 0 (root) and 1 (top).
        super(bindingComponent, root, 0
            , (co.syvitro.android.wind.f2g.view.RippleFrameLayout) bindings[4]
            , (co.syvitro.android.wind.f2g.view.RippleFrameLayout) bindings[2]
            , (co.syvitro.android.wind.f2g.view.RippleFrameLayout) bindings[3]
            , (androidx.percentlayout.widget.PercentRelativeLayout) bindings[0]
            , (co.syvitro.android.wind.f2g.view.RippleFrameLayout) bindings[1]
            );
        this.rootL.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Field initializers have already set every bit when the constructor calls this
                // method. Lowering the word to 0x2 still leaves it reading as pending.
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
            setError((WError) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

        @Override
    public void setError(@Nullable WError Error) {
        this.mError = Error;
    }
        

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                // The local field count given to super is 0, so no observable field can report a
                // change here.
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
