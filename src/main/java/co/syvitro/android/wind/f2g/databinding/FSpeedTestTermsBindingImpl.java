/*
 * Implements the terms screen binding, which pushes its two variables into views. setLoading and
 * setOnClickListener each store the value, set dirty bit 0x2 or 0x4, notify observers and request
 * a rebind. executeBindings then applies only the parts whose bits are set: loading drives the
 * button's loading state and disables the switch while true, the listener goes to the button, and
 * a full refresh writes the toolbar title. The constructor maps a 21-slot view array, registers
 * the included toolbar and starts with a full refresh.
 */
package co.syvitro.android.wind.f2g.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import co.syvitro.android.wind.f2g.R;

public class FSpeedTestTermsBindingImpl extends FSpeedTestTermsBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 21 slots: 0 is the root, 1 the switch, 2 the button, 3 the included toolbar, and 4 to 20
        // the views listed by id; slots 1 and 2 appear in neither table.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(21);
        sIncludes.setIncludes(0, 
            new String[] {"l_toolbar"},
            new int[] {3},
            new int[] {co.syvitro.android.wind.f2g.R.layout.l_toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(co.syvitro.android.wind.f2g.R.id.infoTV, 4);
        sViewsWithIds.put(co.syvitro.android.wind.f2g.R.id.samePlaceRL, 5);
        sViewsWithIds.put(co.syvitro.android.wind.f2g.R.id.samePlaceInfoIV, 6);
        sViewsWithIds.put(co.syvitro.android.wind.f2g.R.id.samePlaceTitleTV, 7);
        sViewsWithIds.put(co.syvitro.android.wind.f2g.R.id.samePlaceInfoTV, 8);
        sViewsWithIds.put(co.syvitro.android.wind.f2g.R.id.sameTimeRL, 9);
        sViewsWithIds.put(co.syvitro.android.wind.f2g.R.id.sameTimeInfoIV, 10);
        sViewsWithIds.put(co.syvitro.android.wind.f2g.R.id.sameTimeTitleTV, 11);
        sViewsWithIds.put(co.syvitro.android.wind.f2g.R.id.sameTimeInfoTV, 12);
        sViewsWithIds.put(co.syvitro.android.wind.f2g.R.id.sameDeviceRL, 13);
        sViewsWithIds.put(co.syvitro.android.wind.f2g.R.id.sameDeviceInfoIV, 14);
        sViewsWithIds.put(co.syvitro.android.wind.f2g.R.id.sameDeviceTitleTV, 15);
        sViewsWithIds.put(co.syvitro.android.wind.f2g.R.id.sameDeviceInfoTV, 16);
        sViewsWithIds.put(co.syvitro.android.wind.f2g.R.id.screenOnRL, 17);
        sViewsWithIds.put(co.syvitro.android.wind.f2g.R.id.screenOnInfoIV, 18);
        sViewsWithIds.put(co.syvitro.android.wind.f2g.R.id.screenOnTitleTV, 19);
        sViewsWithIds.put(co.syvitro.android.wind.f2g.R.id.screenOnInfoTV, 20);
    }
    @NonNull
    public final android.widget.RelativeLayout mboundView0;

    public FSpeedTestTermsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    public FSpeedTestTermsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order does not follow parameter order; for example, slot 14 goes to
        // sameDeviceInfoIV and slot 2 to actionB, so each cast must stay matched to the ids put in
        // sViewsWithIds.
        super(bindingComponent, root, 1
            , (co.syvitro.android.wind.f2g.view.LoadingButton) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (android.widget.TextView) bindings[16]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[18]
            , (android.widget.TextView) bindings[20]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.TextView) bindings[19]
            , (com.google.android.material.materialswitch.MaterialSwitch) bindings[1]
            , (co.syvitro.android.wind.f2g.databinding.LToolbarBinding) bindings[3]
            );
        // Clears the tags on the bound views, the button, the root and the switch, once mapping
        // has found them; setRootTag then stores this binding on root.
        this.actionB.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.termsSegmentedWind.setTag(null);
        setContainedBinding(this.toolbarL);
        setRootTag(root);
        // Starts with the full-refresh bit, so the first executeBindings sets the button, the
        // switch and the title.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces pending bits with 0x8, which all three masks tested in executeBindings
                // contain: 0xa, 0xc and 0x8.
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
        // Pending work in the included toolbar counts as pending here too.
        if (toolbarL.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 28 and 39 are the same ids these setters pass to notifyPropertyChanged, so setVariable
        // and a direct setter call take the same path.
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
        // Order: store the value, mark bit 0x2 under the lock, notify observers of id 28, then
        // schedule executeBindings, which reads mLoading when it later runs.
        this.mLoading = Loading;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    @Override
    public void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener) {
        // Same sequence with bit 0x4 and id 39; a null listener is stored and later handed to the
        // button unchanged.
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
        // Gives the included toolbar the same lifecycle owner.
        toolbarL.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the toolbar; changes to any other local field are not reported.
                return onChangeToolbarL(((co.syvitro.android.wind.f2g.databinding.LToolbarBinding) object), fieldId);
        }
        return false;
    }
    private boolean onChangeToolbarL(co.syvitro.android.wind.f2g.databinding.LToolbarBinding ToolbarL, int fieldId) {
        // Field id 0 marks bit 0x1 and returns true to ask for a rebind; other field ids are
        // ignored.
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
            // Snapshot and clear under the lock, so a set during this pass leaves its bit for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Values are read after the flags are cleared and outside the lock.
        boolean loading = mLoading;
        android.view.View.OnClickListener onClickListener = mOnClickListener;
        boolean loadingNot = false;
        // 0xa means the loading bit 0x2 or the full-refresh bit 0x8.
        if ((dirtyFlags & 0xaL) != 0) {
            loadingNot = !loading;
        }

        // Example: setLoading(true) alone leaves flags of 0x2. Then 0x2 & 0xa = 0x2, so the button
        // shows loading and the switch is disabled; 0x2 & 0xc = 0, so the listener is not
        // reapplied; 0x2 & 0x8 = 0, so the title stays.
        if ((dirtyFlags & 0xaL) != 0) {
            co.syvitro.android.wind.f2g.view.LoadingButtonKt.setLoading(this.actionB, loading);
            this.termsSegmentedWind.setEnabled(loadingNot);
        }
        // 0xc means the listener bit 0x4 or the full-refresh bit 0x8.
        if ((dirtyFlags & 0xcL) != 0) {
            this.actionB.setOnClickListener(onClickListener);
        }
        // The title is written only on a full refresh.
        if ((dirtyFlags & 0x8L) != 0) {
            this.toolbarL.setTitle(getRoot().getResources().getString(R.string.speed_test_title));
        }
        // Runs the toolbar's own pending bindings after its title is set.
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
