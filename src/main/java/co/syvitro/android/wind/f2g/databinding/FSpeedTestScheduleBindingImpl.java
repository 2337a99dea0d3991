/*
 * Implements the schedule screen binding by mapping the inflated tree into a six-slot array,
 * casting the slots into the base class fields and registering the included toolbar. Pending work
 * is tracked as bits in mDirtyFlags under the object lock. invalidateAll sets the full-refresh bit
 * and requestRebind leads to executeBindings, which snapshots and clears the bits before applying
 * them. The toolbar title is the one value written into a view, after which the toolbar binding
 * runs. The loading and listener variables are stored, but no view here reads them.
 */
package co.syvitro.android.wind.f2g.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import co.syvitro.android.wind.f2g.R;

public class FSpeedTestScheduleBindingImpl extends FSpeedTestScheduleBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six slots: 0 is the root RelativeLayout, 1 the included l_toolbar, and 2 to 5 the views
        // listed by id below; setIncludes places the include at slot 1 under the root at slot 0.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"l_toolbar"},
            new int[] {1},
            new int[] {co.syvitro.android.wind.f2g.R.layout.l_toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(co.syvitro.android.wind.f2g.R.id.infoTV, 2);
        sViewsWithIds.put(co.syvitro.android.wind.f2g.R.id.dayOneL, 3);
        sViewsWithIds.put(co.syvitro.android.wind.f2g.R.id.dayTwoL, 4);
        sViewsWithIds.put(co.syvitro.android.wind.f2g.R.id.dayThreeL, 5);
    }
    @NonNull
    public final android.widget.RelativeLayout mboundView0;

    public FSpeedTestScheduleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Builds the slot array and then delegates, so slot indexes must agree with sIncludes and
        // sViewsWithIds; for example, slot 3 holds dayOneL.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public FSpeedTestScheduleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count, which matches the single case handled in onFieldChange.
        super(bindingComponent, root, 1
            , (co.syvitro.android.wind.f2g.view.TestRunView) bindings[3]
            , (co.syvitro.android.wind.f2g.view.TestRunView) bindings[5]
            , (co.syvitro.android.wind.f2g.view.TestRunView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (co.syvitro.android.wind.f2g.databinding.LToolbarBinding) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links the toolbar binding to this one, so rebinds of the toolbar run through this
        // binding's executeBindings.
        setContainedBinding(this.toolbarL);
        // Stores this binding on the root view, so a later bind on the same view can find it.
        setRootTag(root);
        // Must come last because it reads toolbarL; it replaces the all-ones initial value of
        // mDirtyFlags with 0x8.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any pending bits collapse into the single
                // full-refresh bit.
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
        // Pending work in the included toolbar also counts, since executeBindings runs that work
        // too.
        if (toolbarL.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (28 == variableId) {
            setLoading((boolean) variable);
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
        // Passes the owner down, so the included toolbar observes the same lifecycle.
        toolbarL.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Handles only local field 0, the toolbar; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarL(((co.syvitro.android.wind.f2g.databinding.LToolbarBinding) object), fieldId);
        }
        return false;
    }
    private boolean onChangeToolbarL(co.syvitro.android.wind.f2g.databinding.LToolbarBinding ToolbarL, int fieldId) {
        // Field id 0 sets the toolbar bit 0x1 and returns true, which asks for a rebind; other
        // field ids are ignored.
        if (fieldId == 0) {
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
        synchronized(this) {
            // Copying and zeroing under the lock means a change racing with this pass sets fresh
            // bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The title is set only on a full refresh. Example: flags of 0x1 from a toolbar change
        // give 0x1 & 0x8 = 0, so the title is left as it is.
        if ((dirtyFlags & 0x8L) != 0) {
            this.toolbarL.setTitle(getRoot().getResources().getString(R.string.speed_test_title));
        }
        // Runs the toolbar's own pending bindings after its title has been set.
        executeBindingsOn(toolbarL);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbarL
        flag 1 (0x2L): loading
        flag 2 (0x4L): onClickListener
        flag 3 (0x8L): invalidate all
    flag mapping end*/
}
