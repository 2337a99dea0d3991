/*
 * Binds the communication settings screen: a loading flag and a click listener drive the action
 * button, and the included toolbar gets a fixed title. Each setter ORs its bit into mDirtyFlags
 * and schedules a rebind. executeBindings takes and clears the flags and touches only the views
 * whose bits are set. The two switches are mapped by id and given no bound values. The toolbar
 * binding is invalidated, rebound and given the lifecycle owner with this one.
 */
package co.syvitro.android.wind.f2g.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FCommunicationSettingsBindingImpl extends FCommunicationSettingsBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        // Slot 1 includes l_toolbar, which is bound into slot 3 of the 6-entry array.
        sIncludes.setIncludes(1, 
            new String[] {"l_toolbar"},
            new int[] {3},
            new int[] {co.syvitro.android.wind.f2g.R.layout.l_toolbar});
        // Switches located by id take slots 4 and 5. The constructor passes them in the order
        // otherSW, toolbar, windSW, which is what the base constructor expects.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(co.syvitro.android.wind.f2g.R.id.windSW, 4);
        sViewsWithIds.put(co.syvitro.android.wind.f2g.R.id.otherSW, 5);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout mboundView0;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    public FCommunicationSettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public FCommunicationSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1: the toolbar is observed as field 0.
        super(bindingComponent, root, 1
            , (co.syvitro.android.wind.f2g.view.LoadingButton) bindings[2]
            , (com.google.android.material.materialswitch.MaterialSwitch) bindings[5]
            , (co.syvitro.android.wind.f2g.databinding.LToolbarBinding) bindings[3]
            , (com.google.android.material.materialswitch.MaterialSwitch) bindings[4]
            );
        this.actionB.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        setContainedBinding(this.toolbarL);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with 0x8, which every mask in executeBindings includes, so
                // all bound views are refreshed.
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
        if (toolbarL.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 28 goes to setLoading and 39 to setOnClickListener, and any other id returns false. A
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
        synchronized(this) {
            // ORed under the lock so it merges with other pending bits; for example, 0x4 already
            // pending plus this gives 0x6.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(28);
        // The button updates on the scheduled pass, not during this call.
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
        // Other toolbar field ids are ignored and return false.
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
        synchronized(this) {
            // Read and cleared together, so a setter racing with this pass leaves its bit for the
            // next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean Loading = mLoading;
        android.view.View.OnClickListener onClickListener = mOnClickListener;

        // Runs when the listener changed (0x4) or on full invalidation (0x8); flags of 0x6 from
        // both setters match too.
        if ((dirtyFlags & 0xcL) != 0) {
                this.actionB.setOnClickListener(onClickListener);
        }
        // 0xa is 0x2 plus 0x8, so flags of 0x4 alone leave the loading state untouched.
        if ((dirtyFlags & 0xaL) != 0) {
                co.syvitro.android.wind.f2g.view.LoadingButtonKt.setLoading(this.actionB, Loading);
        }
        // The title is set only on full invalidation, once per invalidateAll.
        if ((dirtyFlags & 0x8L) != 0) {
                this.toolbarL.setTitle(getRoot().getResources().getString(co.syvitro.android.wind.f2g.R.string.settings_communication_settings));
        }
        // Applies pending toolbar changes after its title was set above.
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
