/*
 * Concrete binding for layout f_2_1_2. Its constructor maps the root and five id'd views into a
 * six-slot array, hands them to F212Binding, and marks a rebind as pending. From then on,
 * invalidateAll, hasPendingBindings and executeBindings set, test and clear the shared mDirtyFlags
 * word under the instance lock. setVariable routes variable id 12 to setError.
 */
package co.syvitro.android.wind.f2g.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.syvitro.android.wind.f2g.R;
import co.syvitro.android.wind.f2g.model.WError;

public class F212BindingImpl extends F212Binding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots follow this map: topLeft 1, topRight 2, mid 3, bottomLeft 4, bottomRight 5, with the
     * root in slot 0; the 6 below is that total.
     */
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.topLeft, 1);
        sViewsWithIds.put(R.id.topRight, 2);
        sViewsWithIds.put(R.id.mid, 3);
        sViewsWithIds.put(R.id.bottomLeft, 4);
        sViewsWithIds.put(R.id.bottomRight, 5);
    }

    public F212BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public F212BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reordered to match the F212Binding constructor: slots 4, 5, 3, 0, 1 and 2 give
        // bottomLeft, bottomRight, mid, rootL, topLeft and topRight.
        super(bindingComponent, root, 0
            , (co.syvitro.android.wind.f2g.view.RippleFrameLayout) bindings[4]
            , (co.syvitro.android.wind.f2g.view.RippleFrameLayout) bindings[5]
            , (co.syvitro.android.wind.f2g.view.RippleFrameLayout) bindings[3]
            , (androidx.percentlayout.widget.PercentRelativeLayout) bindings[0]
            , (co.syvitro.android.wind.f2g.view.RippleFrameLayout) bindings[1]
            , (co.syvitro.android.wind.f2g.view.RippleFrameLayout) bindings[2]
            );
        // Clears the tag the root carried through mapping; setRootTag then records this binding on
        // root.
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
        // No local fields exist, so the switch has only its default case and always returns false.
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
