/*
 * Concrete binding for the two-frame layout: it places the root and both frames into the parent's
 * fields and keeps the error variable, yet its binding pass updates no view. Dirty flags still
 * move between pending and clear, so invalidateAll schedules a pass and executeBindings resets the
 * flags.
 */
package co.syvitro.android.wind.f2g.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.percentlayout.widget.PercentRelativeLayout;

import co.syvitro.android.wind.f2g.R;

public class F11BindingImpl extends F11Binding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The two frames are located by id in slots 1 and 2; slot 0 is the root.
        sViewsWithIds.put(R.id.top, 1);
        sViewsWithIds.put(R.id.bottom, 2);
    }

    public F11BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Length 3 covers slots 0 to 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public F11BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order bottom, root, top is the parent's parameter order, not slot order.
        super(bindingComponent, root, 0
            , (co.syvitro.android.wind.f2g.view.RippleFrameLayout) bindings[2]
            , (PercentRelativeLayout) bindings[0]
            , (co.syvitro.android.wind.f2g.view.RippleFrameLayout) bindings[1]
            );
        // The root is the only view tagged for binding, so only its tag is removed.
        this.rootL.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the single bit used; nothing else in this class sets one.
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
        // Only id 12, the error variable, is accepted; others return false.
        if (12 == variableId) {
            setError((co.syvitro.android.wind.f2g.model.WError) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setError(@Nullable co.syvitro.android.wind.f2g.model.WError Error) {
        // Assignment alone: no dirty bit and no rebind, so the views stay as they are.
        this.mError = Error;
    }

    @Override

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        return false;

    }


    @Override
    public void executeBindings() {
        synchronized(this) {
            // The pass has nothing to write, so it only clears the flags, and hasPendingBindings
            // then returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
