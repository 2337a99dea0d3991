/*
 * Binds a layout that holds four loading buttons, a custom-amount include, four header includes
 * and an overlay view. The constructor receives the views and child bindings already mapped into
 * 32 slots. Each setter stores its value, sets a bit in mDirtyFlags under the instance lock, and
 * requests a rebind. executeBindings then takes and clears those bits and updates only the views
 * whose bit masks match. The five included child bindings are registered as contained bindings and
 * get the same invalidation and lifecycle owner as the parent. Each pass ends by running their own
 * bindings.
 */
package co.syvitro.android.wind.f2g.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import co.syvitro.android.wind.f2g.R;

/**
 * Concrete binding for the layout; every field is read from a fixed slot index, so the slot array
 * must be the one mapBindings builds from the tables below.
 */
public class FTopupPaypalBindingImpl extends FTopupPaypalBinding  {

    /**
     * Records where the layout includes sit: each setIncludes entry gives the container slot
     * holding the include, the included layout's name, and the slot where its child binding is
     * stored.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 32 is the total slot count and must equal the count passed to mapBindings. Slots 0 to 12
        // are tagged views, 13 to 17 are included bindings, and 18 to 31 are views found by id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(32);
        // The header include inside the container at slot 1 becomes the child binding stored in
        // slot 13; the next three entries do the same for containers 4, 6 and 10.
        sIncludes.setIncludes(1, 
            new String[] {"l_topup_header"},
            new int[] {13},
            new int[] {co.syvitro.android.wind.f2g.R.layout.l_topup_header});
        sIncludes.setIncludes(4, 
            new String[] {"l_topup_header"},
            new int[] {14},
            new int[] {co.syvitro.android.wind.f2g.R.layout.l_topup_header});
        sIncludes.setIncludes(6, 
            new String[] {"l_topup_header"},
            new int[] {15},
            new int[] {co.syvitro.android.wind.f2g.R.layout.l_topup_header});
        // This is the only custom-amount include: container slot 8, binding in slot 16. It is the
        // single ITopupCustomAmountBinding handed to the superclass and the one onChangeAmountL
        // reacts to.
        sIncludes.setIncludes(8, 
            new String[] {"i_topup_custom_amount"},
            new int[] {16},
            new int[] {co.syvitro.android.wind.f2g.R.layout.i_topup_custom_amount});
        sIncludes.setIncludes(10, 
            new String[] {"l_topup_header"},
            new int[] {17},
            new int[] {co.syvitro.android.wind.f2g.R.layout.l_topup_header});
        // Views that carry an id but no binding tag; mapBindings looks each id up here to place
        // the view in slots 18 to 31.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(co.syvitro.android.wind.f2g.R.id.dataJumpAmountL, 18);
        sViewsWithIds.put(co.syvitro.android.wind.f2g.R.id.dataJumpSeparatorL, 19);
        sViewsWithIds.put(co.syvitro.android.wind.f2g.R.id.newTariffL, 20);
        sViewsWithIds.put(co.syvitro.android.wind.f2g.R.id.modeSwitch, 21);
        sViewsWithIds.put(co.syvitro.android.wind.f2g.R.id.ammountsRL, 22);
        sViewsWithIds.put(co.syvitro.android.wind.f2g.R.id.ammountsRV, 23);
        sViewsWithIds.put(co.syvitro.android.wind.f2g.R.id.customAmountInfoTV, 24);
        sViewsWithIds.put(co.syvitro.android.wind.f2g.R.id.actionsPRL, 25);
        sViewsWithIds.put(co.syvitro.android.wind.f2g.R.id.promoInfoL, 26);
        sViewsWithIds.put(co.syvitro.android.wind.f2g.R.id.promoInfoTV, 27);
        sViewsWithIds.put(co.syvitro.android.wind.f2g.R.id.promoInfoDetailsTV, 28);
        sViewsWithIds.put(co.syvitro.android.wind.f2g.R.id.autoAmountL, 29);
        sViewsWithIds.put(co.syvitro.android.wind.f2g.R.id.autoSeparatorL, 30);
        sViewsWithIds.put(co.syvitro.android.wind.f2g.R.id.notesTV, 31);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout mboundView0;
    @NonNull
    public final android.widget.LinearLayout mboundView1;
    @NonNull
    public final android.widget.LinearLayout mboundView10;
    @NonNull
    public final android.widget.LinearLayout mboundView4;
    @NonNull
    public final android.widget.LinearLayout mboundView6;
    /**
     * Overlay view: shown and clickable while either loading flag is true, gone otherwise.
     */
    @NonNull
    public final android.view.View mboundView7;

    /**
     * Inflation entry point: mapBindings walks the view tree under root once, filling all 32
     * slots, and the result goes to the slot-based constructor.
     */
    public FTopupPaypalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    public FTopupPaypalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observed local fields, one per included child binding, matching
        // cases 0 to 4 in onFieldChange. The casts must line up with the slot layout described by
        // sIncludes and sViewsWithIds.
        super(bindingComponent, root, 5
            , (co.syvitro.android.wind.f2g.view.LoadingButton) bindings[11]
            , (co.syvitro.android.wind.f2g.view.LoadingButton) bindings[9]
            , (co.syvitro.android.wind.f2g.view.LoadingButton) bindings[2]
            , (co.syvitro.android.wind.f2g.view.LoadingButton) bindings[5]
            , (androidx.percentlayout.widget.PercentRelativeLayout) bindings[25]
            , (android.widget.RelativeLayout) bindings[22]
            , (androidx.recyclerview.widget.RecyclerView) bindings[23]
            , (co.syvitro.android.wind.f2g.databinding.ITopupCustomAmountBinding) bindings[16]
            , (android.widget.LinearLayout) bindings[29]
            , (android.view.View) bindings[30]
            , (android.widget.TextView) bindings[24]
            , (androidx.percentlayout.widget.PercentRelativeLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.TextView) bindings[3]
            , (co.syvitro.android.wind.f2g.databinding.LTopupHeaderBinding) bindings[13]
            , (android.view.View) bindings[19]
            , (co.syvitro.android.wind.f2g.databinding.LTopupHeaderBinding) bindings[15]
            , (com.google.android.material.materialswitch.MaterialSwitch) bindings[21]
            , (co.syvitro.android.wind.f2g.databinding.LTopupHeaderBinding) bindings[14]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[28]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (co.syvitro.android.wind.f2g.databinding.LTopupHeaderBinding) bindings[17]
            , (android.widget.TextView) bindings[12]
            );
        // Clearing the binding tags on the bound views stops them from being mapped again. Each
        // included binding is registered with setContainedBinding instead, so it is tied to this
        // parent.
        this.actionAutoB.setTag(null);
        this.actionB.setTag(null);
        this.actionDataJumpB.setTag(null);
        this.actionNewTariffB.setTag(null);
        setContainedBinding(this.amountL);
        this.customAmountL.setTag(null);
        this.dataJumpNotesTV.setTag(null);
        setContainedBinding(this.dataJumpRecurringHeader);
        setContainedBinding(this.header);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.LinearLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.view.View) bindings[7];
        this.mboundView7.setTag(null);
        setContainedBinding(this.newTariffHeader);
        setContainedBinding(this.recurringHeader);
        this.termsTV.setTag(null);
        // setRootTag links the root view to this binding. invalidateAll then schedules the first
        // full pass, the only pass that sets the static hint, icons and header texts.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x400L;
        }
        dataJumpRecurringHeader.invalidateAll();
        newTariffHeader.invalidateAll();
        header.invalidateAll();
        amountL.invalidateAll();
        recurringHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (dataJumpRecurringHeader.hasPendingBindings()) {
            return true;
        }
        if (newTariffHeader.hasPendingBindings()) {
            return true;
        }
        if (header.hasPendingBindings()) {
            return true;
        }
        if (amountL.hasPendingBindings()) {
            return true;
        }
        if (recurringHeader.hasPendingBindings()) {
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
        else if (29 == variableId) {
            setLoadingSecondary((boolean) variable);
        }
        else if (12 == variableId) {
            setError((co.syvitro.android.wind.f2g.model.WError) variable);
        }
        else if (39 == variableId) {
            setOnClickListener((android.view.View.OnClickListener) variable);
        }
        else if (25 == variableId) {
            setIsTopupEnabled((boolean) variable);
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
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    @Override
    public void setLoadingSecondary(boolean LoadingSecondary) {
        this.mLoadingSecondary = LoadingSecondary;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }
    @Override
    public void setError(@Nullable co.syvitro.android.wind.f2g.model.WError Error) {
        this.mError = Error;
    }
    @Override
    public void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener) {
        this.mOnClickListener = OnClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }
    @Override
    public void setIsTopupEnabled(boolean IsTopupEnabled) {
        this.mIsTopupEnabled = IsTopupEnabled;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.dataJumpRecurringHeader.setLifecycleOwner(lifecycleOwner);
        this.newTariffHeader.setLifecycleOwner(lifecycleOwner);
        this.header.setLifecycleOwner(lifecycleOwner);
        this.amountL.setLifecycleOwner(lifecycleOwner);
        this.recurringHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeRecurringHeader((co.syvitro.android.wind.f2g.databinding.LTopupHeaderBinding) object, fieldId);
            case 1 :
                return onChangeDataJumpRecurringHeader((co.syvitro.android.wind.f2g.databinding.LTopupHeaderBinding) object, fieldId);
            case 2 :
                return onChangeHeader((co.syvitro.android.wind.f2g.databinding.LTopupHeaderBinding) object, fieldId);
            case 3 :
                return onChangeNewTariffHeader((co.syvitro.android.wind.f2g.databinding.LTopupHeaderBinding) object, fieldId);
            case 4 :
                return onChangeAmountL((co.syvitro.android.wind.f2g.databinding.ITopupCustomAmountBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 counts as a change: it sets bit 0x1 and returns true. That bit falls outside
     * every mask in executeBindings, so its effect is to make hasPendingBindings report work; the
     * child's own views refresh through executeBindingsOn.
     */
    public final boolean onChangeRecurringHeader(co.syvitro.android.wind.f2g.databinding.LTopupHeaderBinding RecurringHeader, int fieldId) {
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
    public final boolean onChangeDataJumpRecurringHeader(co.syvitro.android.wind.f2g.databinding.LTopupHeaderBinding DataJumpRecurringHeader, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeHeader(co.syvitro.android.wind.f2g.databinding.LTopupHeaderBinding Header, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onChangeNewTariffHeader(co.syvitro.android.wind.f2g.databinding.LTopupHeaderBinding NewTariffHeader, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onChangeAmountL(co.syvitro.android.wind.f2g.databinding.ITopupCustomAmountBinding AmountL, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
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
        boolean loadingSecondary = mLoadingSecondary;
        android.view.View.OnClickListener onClickListener = mOnClickListener;
        // read !loadingSecondary
        boolean loadingSecondaryNot = false;
        // read loading || loadingSecondary
        boolean loadingLoadingSecondary = false;
        // read loading || loadingSecondary ? View.VISIBLE : View.GONE
        int loadingLoadingSecondaryViewVISIBLEViewGONE = 0;

        // Mask 0x460 covers the full-pass bit 0x400, loadingSecondary 0x40 and loading 0x20.
        if ((dirtyFlags & 0x460L) != 0) {
            if (loading) {
                dirtyFlags |= 0x4000L;
            }
            else {
                dirtyFlags |= 0x2000L;
            }
        }
        // Mask 0x440: a full pass or a loadingSecondary change.
        if ((dirtyFlags & 0x440L) != 0) {
            loadingSecondaryNot = !loadingSecondary;
        }
        // Example: loading false and loadingSecondary true give true, so the overlay becomes
        // VISIBLE and clickable and the amount include is disabled. With both false the overlay is
        // GONE.
        if ((dirtyFlags & 0x460L) != 0) {
            loadingLoadingSecondary = loading || loadingSecondary;
            if (loadingLoadingSecondary) {
                dirtyFlags |= 0x1000L;
            }
            else {
                dirtyFlags |= 0x800L;
            }
            loadingLoadingSecondaryViewVISIBLEViewGONE = ((loadingLoadingSecondary) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Only loadingSecondary controls whether the buttons are enabled: with loadingSecondary
        // true all four are disabled, even when loading is false.
        if ((dirtyFlags & 0x440L) != 0) {
            this.actionAutoB.setEnabled(loadingSecondaryNot);
            this.actionB.setEnabled(loadingSecondaryNot);
            this.actionDataJumpB.setEnabled(loadingSecondaryNot);
            this.actionNewTariffB.setEnabled(loadingSecondaryNot);
        }
        // Mask 0x500: a full pass or a listener change; all six views share the one listener.
        if ((dirtyFlags & 0x500L) != 0) {
            this.actionAutoB.setOnClickListener(onClickListener);
            this.actionB.setOnClickListener(onClickListener);
            this.actionDataJumpB.setOnClickListener(onClickListener);
            this.actionNewTariffB.setOnClickListener(onClickListener);
            this.dataJumpNotesTV.setOnClickListener(onClickListener);
            this.termsTV.setOnClickListener(onClickListener);
        }
        // Mask 0x420: only actionB shows the loading state; the other three buttons only follow
        // the enabled state.
        if ((dirtyFlags & 0x420L) != 0) {
            co.syvitro.android.wind.f2g.view.LoadingButtonKt.setLoading(this.actionB, loading);
        }
        if ((dirtyFlags & 0x460L) != 0) {
            this.amountL.setDisabled(loadingLoadingSecondary);
            this.mboundView7.setClickable(loadingLoadingSecondary);
            this.mboundView7.setVisibility(loadingLoadingSecondaryViewVISIBLEViewGONE);
        }
        // Runs on a full pass only, so these resource-based hint, icon, title and info values are
        // set after invalidateAll and never on a single-variable change.
        if ((dirtyFlags & 0x400L) != 0) {
            this.amountL.setHint(getRoot().getResources().getString(R.string.euro));
            this.dataJumpRecurringHeader.setIcon(R.drawable.ic_data_jump);
            this.header.setIcon(R.drawable.ic_topup_once);
            this.header.setInfo(getRoot().getResources().getString(R.string.onetime_topup_info));
            this.header.setTitle(getRoot().getResources().getString(R.string.onetime_topup_titlte));
            this.newTariffHeader.setIcon(R.drawable.ic_new);
            this.recurringHeader.setIcon(R.drawable.ic_topup_recurring);
            this.recurringHeader.setInfo(getRoot().getResources().getString(R.string.auto_renewal_info));
            this.recurringHeader.setTitle(getRoot().getResources().getString(R.string.auto_renewal));
        }
        // Children run last, after this pass has pushed setDisabled, setIcon, setInfo and setTitle
        // into them, so they show those values in the same frame.
        androidx.databinding.ViewDataBinding.executeBindingsOn(dataJumpRecurringHeader);
        androidx.databinding.ViewDataBinding.executeBindingsOn(newTariffHeader);
        androidx.databinding.ViewDataBinding.executeBindingsOn(header);
        androidx.databinding.ViewDataBinding.executeBindingsOn(amountL);
        androidx.databinding.ViewDataBinding.executeBindingsOn(recurringHeader);
    }
    // dirty flag
    public  long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): recurringHeader
        flag 1 (0x2L): dataJumpRecurringHeader
        flag 2 (0x4L): header
        flag 3 (0x8L): newTariffHeader
        flag 4 (0x10L): amountL
        flag 5 (0x20L): loading
        flag 6 (0x40L): loadingSecondary
        flag 8 (0x100L): onClickListener
        flag 10 (0x400L): null
    flag mapping end*/
}
