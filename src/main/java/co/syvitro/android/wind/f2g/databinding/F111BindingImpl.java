/*
 * Concrete binding for the three-frame layout: it maps the root and three frames into the parent's
 * fields and keeps the error variable, but its binding pass writes nothing to any view.
 * mDirtyFlags still follows the usual cycle, so invalidateAll marks work as pending and
 * executeBindings clears it.
 */
package co.syvitro.android.wind.f2g.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.percentlayout.widget.PercentRelativeLayout;

import co.syvitro.android.wind.f2g.R;

public class F111BindingImpl extends F111Binding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The frames are found by id into slots 1 to 3; slot 0 holds the root.
        sViewsWithIds.put(R.id.top, 1);
        sViewsWithIds.put(R.id.mid, 2);
        sViewsWithIds.put(R.id.bottom, 3);
    }

    public F111BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Length 4 covers slots 0 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public F111BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the parent's parameter order, bottom, mid, root, top, not slot order.
        super(bindingComponent, root, 0
            , (co.syvitro.android.wind.f2g.view.RippleFrameLayout) bindings[3]
            , (co.syvitro.android.wind.f2g.view.RippleFrameLayout) bindings[2]
            , (PercentRelativeLayout) bindings[0]
            , (co.syvitro.android.wind.f2g.view.RippleFrameLayout) bindings[1]
            );
        // Only the root carries a binding tag here, so only its tag is cleared.
        this.rootL.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit this class ever sets.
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
        // 12 selects the error variable; any other id returns false.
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
        // Stores only; with no bit set and no rebind requested, a new error never starts a binding
        // pass.
        this.mError = Error;
    }

    @Override

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        return false;

    }


    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass, which makes hasPendingBindings return false
            // again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
