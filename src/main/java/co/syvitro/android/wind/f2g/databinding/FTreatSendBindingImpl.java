/*
 * Binds the f_treat_send layout. It maps 10 view slots into typed fields, records changes to the
 * loading flag and the click listener as bits in mDirtyFlags, and applies them in executeBindings.
 * Each setter sets its bit under the instance lock and requests a rebind. executeBindings takes
 * and clears the bits, updates the button and the input field, and then runs the included header
 * binding. That header is the only child: it shares invalidation and the lifecycle owner with the
 * parent.
 */
package co.syvitro.android.wind.f2g.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Concrete binding; the slot indices used in the constructor must match the tables in the static
 * block.
 */
public class FTreatSendBindingImpl extends FTreatSendBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 10 slots: 0 to 3 are tagged views, 4 holds the v_header_title binding included inside
        // the container at slot 1, and 5 to 9 are views found by id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(1, 
            new String[] {"v_header_title"},
            new int[] {4},
            new int[] {co.syvitro.android.wind.f2g.R.layout.v_header_title});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(co.syvitro.android.wind.f2g.R.id.header, 5);
        sViewsWithIds.put(co.syvitro.android.wind.f2g.R.id.toolbar, 6);
        sViewsWithIds.put(co.syvitro.android.wind.f2g.R.id.infoTV, 7);
        sViewsWithIds.put(co.syvitro.android.wind.f2g.R.id.inputL, 8);
        sViewsWithIds.put(co.syvitro.android.wind.f2g.R.id.msisdnTF, 9);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout mboundView1;

    /**
     * Fills all 10 slots from the view tree under root, then hands them to the slot-based
     * constructor.
     */
    public FTreatSendBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public FTreatSendBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, the header binding in slot 4, which onFieldChange handles as
        // case 0.
        super(bindingComponent, root, 1
            , (co.syvitro.android.wind.f2g.view.LoadingButton) bindings[3]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.widget.ImageView) bindings[5]
            , (co.syvitro.android.wind.f2g.databinding.VHeaderTitleBinding) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (androidx.percentlayout.widget.PercentRelativeLayout) bindings[8]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[9]
            , (androidx.appcompat.widget.Toolbar) bindings[6]
            );
        // Clears the binding tags on the bound views and registers headerView as a contained
        // child, then sets the root tag and schedules the first full pass.
        this.button.setTag(null);
        this.coordlayStations.setTag(null);
        setContainedBinding(this.headerView);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.msisdnET.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        headerView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (headerView.hasPendingBindings()) {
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
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(28);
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
        this.headerView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHeaderView((co.syvitro.android.wind.f2g.databinding.VHeaderTitleBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 sets bit 0x1. That bit is outside both masks, so it only makes
     * hasPendingBindings report work; the header refreshes itself through executeBindingsOn.
     */
    public final boolean onChangeHeaderView(co.syvitro.android.wind.f2g.databinding.VHeaderTitleBinding HeaderView, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean loading = mLoading;
        boolean androidxDatabindingViewDataBindingSafeUnboxLoading = false;
        android.view.View.OnClickListener onClickListener = mOnClickListener;
        // Mask 0xa is a full pass or a loading change. loading is a primitive, so safeUnbox
        // returns it unchanged, and the variable ends up holding its negation despite its name.
        if ((dirtyFlags & 0xaL) != 0) {
            // read androidx.databinding.ViewDataBinding.safeUnbox(loading)
            androidxDatabindingViewDataBindingSafeUnboxLoading = androidx.databinding.ViewDataBinding.safeUnbox(loading);
            // read !androidx.databinding.ViewDataBinding.safeUnbox(loading)
            androidxDatabindingViewDataBindingSafeUnboxLoading = !androidxDatabindingViewDataBindingSafeUnboxLoading;
        }
        // Example: loading true puts the button in its loading state and disables msisdnET;
        // loading false restores both.
        if ((dirtyFlags & 0xaL) != 0) {
            co.syvitro.android.wind.f2g.view.LoadingButtonKt.setLoading(this.button, androidx.databinding.ViewDataBinding.safeUnbox(loading));
            this.msisdnET.setEnabled(androidxDatabindingViewDataBindingSafeUnboxLoading);
        }
        // Mask 0xc: a full pass or a listener change.
        if ((dirtyFlags & 0xcL) != 0) {
            this.button.setOnClickListener(onClickListener);
        }
        // The header's bindings run last, in the same pass as the parent's.
        androidx.databinding.ViewDataBinding.executeBindingsOn(headerView);
    }
    // dirty flag
    public  long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): headerView
        flag 1 (0x2L): loading
        flag 2 (0x4L): onClickListener
        flag 3 (0x8L): null
    flag mapping end*/
}
