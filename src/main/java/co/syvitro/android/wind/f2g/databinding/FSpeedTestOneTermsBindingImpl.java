/*
 * Binds the terms layout to two values, the loading flag and the click listener. Their setters set
 * dirty bits 0x2 and 0x4. The toolbar's change callback sets 0x1, and invalidateAll sets the
 * full-refresh bit 0x8. executeBindings copies and clears the bits under the lock, then updates
 * the action button, the switch and the toolbar title, and finally runs the included toolbar
 * binding's own pass.
 */
package co.syvitro.android.wind.f2g.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import co.syvitro.android.wind.f2g.R;

public class FSpeedTestOneTermsBindingImpl extends FSpeedTestOneTermsBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are 13 slots. The toolbar include is in slot 3, and slots 4 to 12 come from view
        // ids. Slots 1 and 2 are the switch and the action button, whose tags the constructor
        // clears.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0, 
            new String[] {"l_toolbar"},
            new int[] {3},
            new int[] {co.syvitro.android.wind.f2g.R.layout.l_toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(co.syvitro.android.wind.f2g.R.id.infoTV, 4);
        sViewsWithIds.put(co.syvitro.android.wind.f2g.R.id.sameDeviceRL, 5);
        sViewsWithIds.put(co.syvitro.android.wind.f2g.R.id.sameDeviceInfoIV, 6);
        sViewsWithIds.put(co.syvitro.android.wind.f2g.R.id.sameDeviceTitleTV, 7);
        sViewsWithIds.put(co.syvitro.android.wind.f2g.R.id.sameDeviceInfoTV, 8);
        sViewsWithIds.put(co.syvitro.android.wind.f2g.R.id.screenOnRL, 9);
        sViewsWithIds.put(co.syvitro.android.wind.f2g.R.id.screenOnInfoIV, 10);
        sViewsWithIds.put(co.syvitro.android.wind.f2g.R.id.screenOnTitleTV, 11);
        sViewsWithIds.put(co.syvitro.android.wind.f2g.R.id.screenOnInfoTV, 12);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout mboundView0;

    public FSpeedTestOneTermsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    /**
     * The casts follow the superclass parameter order, not slot order, so actionB comes from slot
     * 2 and termsSegmentedWind from slot 1.
     */
    public FSpeedTestOneTermsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (co.syvitro.android.wind.f2g.view.LoadingButton) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (com.google.android.material.materialswitch.MaterialSwitch) bindings[1]
            , (co.syvitro.android.wind.f2g.databinding.LToolbarBinding) bindings[3]
            );
        this.actionB.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.termsSegmentedWind.setTag(null);
        setContainedBinding(this.toolbarL);
        setRootTag(root);
        // The all-ones start value of mDirtyFlags is replaced here by the full-refresh bit 0x8.
        invalidateAll();
    }

    /**
     * Bit 0x8 is contained in every mask executeBindings tests, so it forces a complete rewrite of
     * the views.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    /**
     * Id 28 is the loading flag and id 39 the click listener, the same ids the measurement binding
     * uses. The loading value is unboxed, so a null value throws.
     */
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

    /**
     * setLoading marks bit 0x2 and setOnClickListener marks 0x4. Each then notifies observers and
     * schedules a rebind.
     */
    public void setLoading(boolean Loading) {
        this.mLoading = Loading;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    public void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener) {
        this.mOnClickListener = OnClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }

    /**
     * Passes the owner on so the included toolbar observes under the same lifecycle.
     */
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
    /**
     * A BR._all change from the toolbar sets bit 0x1. No mask below tests that bit, but it keeps
     * hasPendingBindings returning true until the next pass.
     */
    private boolean onChangeToolbarL(co.syvitro.android.wind.f2g.databinding.LToolbarBinding ToolbarL, int fieldId) {
        switch (fieldId) {
            case co.syvitro.android.wind.f2g.BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * The masks are 0xa, which is loading (0x2) or full refresh (0x8), and 0xc, which is listener
     * (0x4) or full refresh. For example, after setLoading(true) alone, dirtyFlags is 0x2.
     * loadingNot becomes false, the button shows its loading state and the switch is disabled. The
     * listener check, 0x2 & 0xc, is zero, so the listener is left alone.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean loading = mLoading;
        android.view.View.OnClickListener onClickListener = mOnClickListener;
        // Computed only under the 0xa check and read only under that same check, so the default
        // false is never applied.
        boolean loadingNot = false;

        if ((dirtyFlags & 0xaL) != 0) {

            loadingNot = !loading;
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.actionB.setOnClickListener(onClickListener);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            co.syvitro.android.wind.f2g.view.LoadingButtonKt.setLoading(this.actionB, loading);
            // The switch can be toggled only while no loading is in progress.
            this.termsSegmentedWind.setEnabled(loadingNot);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // The title does not depend on any variable, so it is written only on a full refresh.
            this.toolbarL.setTitle(getRoot().getResources().getString(R.string.speed_test_title));
        }
        // Runs the toolbar binding's pending work last, so the title set above takes effect in
        // this same pass.
        executeBindingsOn(toolbarL);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
