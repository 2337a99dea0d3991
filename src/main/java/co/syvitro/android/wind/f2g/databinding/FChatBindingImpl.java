/*
 * Binds the chat screen, whose only bound part is the included toolbar. The constructor maps four
 * slots: root FrameLayout, ConstraintLayout, toolbar and child fragment container. executeBindings
 * just clears the dirty flags and rebinds the toolbar. The loading flag and click listener are
 * accepted through setVariable and the setters, which only store them; no view here reads them.
 * Invalidation, pending-work checks and the lifecycle owner are all passed on to the toolbar
 * binding.
 */
package co.syvitro.android.wind.f2g.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FChatBindingImpl extends FChatBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        // Slot 1, the ConstraintLayout, includes l_toolbar, which takes slot 2 of the 4-entry
        // bindings array.
        sIncludes.setIncludes(1, 
            new String[] {"l_toolbar"},
            new int[] {2},
            new int[] {co.syvitro.android.wind.f2g.R.layout.l_toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        // The child fragment container is found by id and takes the last slot, 3.
        sViewsWithIds.put(co.syvitro.android.wind.f2g.R.id.child_fragment_container, 3);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout mboundView0;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    public FChatBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public FChatBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, the toolbar, at index 0, matching the case in onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[3]
            , (co.syvitro.android.wind.f2g.databinding.LToolbarBinding) bindings[2]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        setContainedBinding(this.toolbarL);
        setRootTag(root);
        // Called after all fields are set, so the first scheduled rebind sees a complete binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the 0x8 bit used for full invalidation; executeBindings here clears all
                // bits without testing any.
                mDirtyFlags = 0x8L;
        }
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
        // A pending toolbar update also makes this whole binding report pending work.
        if (toolbarL.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 28 goes to setLoading and 39 to setOnClickListener; any other id returns false. A
        // null value for 28 throws when unboxed to boolean.
        if (28 == variableId) {
            setLoading((Boolean) variable);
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
    }
    @Override
    public void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener) {
        this.mOnClickListener = OnClickListener;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarL.setLifecycleOwner(lifecycleOwner);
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
        // Only a whole-binding change of the toolbar counts; it sets 0x1 and returns true.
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
        synchronized(this) {
            // Clears the flags so hasPendingBindings reports false until a later change.
            mDirtyFlags = 0;
        }
        // The toolbar is rebound on every pass, whatever flags were set.
        executeBindingsOn(toolbarL);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbarL
        flag 1 (0x2L): Loading
        flag 2 (0x4L): onClickListener
        flag 3 (0x8L): null
    flag mapping end*/
}
