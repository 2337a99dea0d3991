/*
 * Binds the change-password screen: a loading flag and a click listener are pushed to the action
 * button and the two password fields, and the included toolbar gets a fixed title. Each setter ORs
 * its bit into mDirtyFlags and schedules a rebind. executeBindings later takes and clears those
 * bits and updates only the views whose bits are set. The included toolbar binding is invalidated,
 * rebound and given the lifecycle owner along with this one.
 */
package co.syvitro.android.wind.f2g.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FChangePasswordBindingImpl extends FChangePasswordBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        // Slot 1, the ConstraintLayout, includes l_toolbar, whose binding lands in slot 5 of the
        // 9-entry bindings array.
        sIncludes.setIncludes(1, 
            new String[] {"l_toolbar"},
            new int[] {5},
            new int[] {co.syvitro.android.wind.f2g.R.layout.l_toolbar});
        // Views found by id rather than by binding tag take slots 6 to 8; slots 0 to 4 are the
        // tagged views cast in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(co.syvitro.android.wind.f2g.R.id.infoTV, 6);
        sViewsWithIds.put(co.syvitro.android.wind.f2g.R.id.passwordL, 7);
        sViewsWithIds.put(co.syvitro.android.wind.f2g.R.id.newPasswordL, 8);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout mboundView0;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    public FChangePasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills a 9-slot array, which the other
        // constructor casts into typed fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public FChangePasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields; field 0 is toolbarL, matching the only case
        // in onFieldChange.
        super(bindingComponent, root, 1
            , (co.syvitro.android.wind.f2g.view.LoadingButton) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (com.google.android.material.textfield.TextInputLayout) bindings[8]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[7]
            , (co.syvitro.android.wind.f2g.databinding.LToolbarBinding) bindings[5]
            );
        this.actionB.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.newPasswordET.setTag(null);
        this.passwordET.setTag(null);
        setContainedBinding(this.toolbarL);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Runs after every field is assigned, so the first scheduled rebind sees a complete
        // binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned, not ORed, because 0x8 alone triggers every update: the masks in
                // executeBindings (0xa, 0xc, 0x8) all include it.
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
        // Pending work in the included toolbar also counts, so callers need not check it
        // separately.
        if (toolbarL.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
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
        synchronized(this) {
            // Bits are ORed under the lock, so setter calls before the next pass merge: setLoading
            // then setOnClickListener leaves 0x6, and the 0xa and 0xc blocks each run once.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(28);
        // Only schedules executeBindings; the views change on that later pass, not here.
        super.requestRebind();
    }
    @Override
    public void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener) {
        this.mOnClickListener = OnClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included toolbar gets the same owner, so its own observers follow this screen's
        // lifecycle.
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
        // Only a whole-binding change (BR._all) of the toolbar marks 0x1 and returns true; any
        // other field id returns false.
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
        // Reading and clearing in one locked step means a setter that runs during this pass sets
        // fresh bits for the next pass, and its change is kept.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean notLoading = false;
        boolean Loading = mLoading;
        android.view.View.OnClickListener onClickListener = mOnClickListener;

        // 0xa is Loading (0x2) plus full invalidation (0x8); with flags 0x2 and Loading true,
        // notLoading becomes false.
        if ((dirtyFlags & 0xaL) != 0) {
            notLoading = !Loading;
        }
        // 0xc is onClickListener (0x4) plus 0x8, so after invalidateAll the listener is reapplied
        // even when it is null.
        if ((dirtyFlags & 0xcL) != 0) {
                this.actionB.setOnClickListener(onClickListener);
        }
        if ((dirtyFlags & 0xaL) != 0) {
                co.syvitro.android.wind.f2g.view.LoadingButtonKt.setLoading(this.actionB, Loading);
            // the password fields are locked while a request is running
            this.newPasswordET.setEnabled(notLoading);
            this.passwordET.setEnabled(notLoading);
        }
        // Only full invalidation sets 0x8, so the title string is resolved once per invalidateAll,
        // not on each loading change.
        if ((dirtyFlags & 0x8L) != 0) {
                this.toolbarL.setTitle(getRoot().getResources().getString(co.syvitro.android.wind.f2g.R.string.settings_change_password));
        }
        // Rebinds the included toolbar in the same pass, after its title was set above.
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
