/*
 * Concrete binding for layout f_2_2_2. mapBindings fills a seven-slot array (the root plus six
 * id'd views), which the constructor reorders into F222Binding's fields. A single dirty-flag word,
 * guarded by the instance lock, records whether a binding pass is pending. invalidateAll raises it
 * and requests a rebind, executeBindings lowers it to 0 without writing to any view, and setError
 * only stores the variable.
 */
package co.syvitro.android.wind.f2g.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.syvitro.android.wind.f2g.R;
import co.syvitro.android.wind.f2g.model.WError;

public class F222BindingImpl extends F222Binding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The root sits in slot 0; topLeft, topRight, midLeft, midRight, bottomLeft and bottomRight
     * take slots 1 to 6.
     */
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.topLeft, 1);
        sViewsWithIds.put(R.id.topRight, 2);
        sViewsWithIds.put(R.id.midLeft, 3);
        sViewsWithIds.put(R.id.midRight, 4);
        sViewsWithIds.put(R.id.bottomLeft, 5);
        sViewsWithIds.put(R.id.bottomRight, 6);
    }

    public F222BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public F222BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 5, 6, 3, 4, 0, 1 and 2 map to bottomLeft, bottomRight, midLeft, midRight, rootL,
        // topLeft and topRight.
        super(bindingComponent, root, 0
            , (co.syvitro.android.wind.f2g.view.RippleFrameLayout) bindings[5]
            , (co.syvitro.android.wind.f2g.view.RippleFrameLayout) bindings[6]
            , (co.syvitro.android.wind.f2g.view.RippleFrameLayout) bindings[3]
            , (co.syvitro.android.wind.f2g.view.RippleFrameLayout) bindings[4]
            , (androidx.percentlayout.widget.PercentRelativeLayout) bindings[0]
            , (co.syvitro.android.wind.f2g.view.RippleFrameLayout) bindings[1]
            , (co.syvitro.android.wind.f2g.view.RippleFrameLayout) bindings[2]
            );
        this.rootL.setTag(null);
        setRootTag(root);
        // By this point the field initializer has set all bits. This call lowers them to 0x2,
        // which hasPendingBindings still reports as pending.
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
            // A value that is not a WError throws ClassCastException here; null is accepted and
            // stored.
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
                return false;
        }
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clears every pending bit, so hasPendingBindings returns false until invalidateAll
            // runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
