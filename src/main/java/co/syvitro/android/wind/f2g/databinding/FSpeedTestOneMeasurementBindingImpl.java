/*
 * Binds the speed-test measurement layout to eight values: a loading flag, six has-flags that show
 * or hide result rows, and one click listener. Each setter stores its value, sets a bit in
 * mDirtyFlags and asks for a rebind. executeBindings later copies and clears those bits and writes
 * only the matching values to the views. The included toolbar binding is registered as a contained
 * binding. It is invalidated along with this one, gets the same lifecycle owner, and has its own
 * bindings run at the end of every pass. All reads and writes of mDirtyFlags happen under
 * synchronized(this).
 */
package co.syvitro.android.wind.f2g.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import co.syvitro.android.wind.f2g.R;

public class FSpeedTestOneMeasurementBindingImpl extends FSpeedTestOneMeasurementBinding  {

    /**
     * Slot 0, the root, includes the l_toolbar layout, whose binding goes into slot 9 of the
     * bindings array.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size of 33 must match the count passed to mapBindings in the first constructor and
        // cover the highest slot index used, 32.
        sIncludes = new ViewDataBinding.IncludedLayouts(33);
        sIncludes.setIncludes(0, 
            new String[] {"l_toolbar"},
            new int[] {9},
            new int[] {co.syvitro.android.wind.f2g.R.layout.l_toolbar});
        // Maps view ids to slots 10 through 32. Slots 1 to 8 are not listed here; they are the
        // views whose tags the second constructor clears once they are stored in fields.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(co.syvitro.android.wind.f2g.R.id.titleTV, 10);
        sViewsWithIds.put(co.syvitro.android.wind.f2g.R.id.infoTV, 11);
        sViewsWithIds.put(co.syvitro.android.wind.f2g.R.id.measurementL, 12);
        sViewsWithIds.put(co.syvitro.android.wind.f2g.R.id.progressBar, 13);
        sViewsWithIds.put(co.syvitro.android.wind.f2g.R.id.progressTV, 14);
        sViewsWithIds.put(co.syvitro.android.wind.f2g.R.id.downloadIV, 15);
        sViewsWithIds.put(co.syvitro.android.wind.f2g.R.id.downloadTV, 16);
        sViewsWithIds.put(co.syvitro.android.wind.f2g.R.id.downloadValueTV, 17);
        sViewsWithIds.put(co.syvitro.android.wind.f2g.R.id.uploadIV, 18);
        sViewsWithIds.put(co.syvitro.android.wind.f2g.R.id.uploadTV, 19);
        sViewsWithIds.put(co.syvitro.android.wind.f2g.R.id.uploadValueTV, 20);
        sViewsWithIds.put(co.syvitro.android.wind.f2g.R.id.pingIV, 21);
        sViewsWithIds.put(co.syvitro.android.wind.f2g.R.id.pingTV, 22);
        sViewsWithIds.put(co.syvitro.android.wind.f2g.R.id.pingValueTV, 23);
        sViewsWithIds.put(co.syvitro.android.wind.f2g.R.id.networkTypeIV, 24);
        sViewsWithIds.put(co.syvitro.android.wind.f2g.R.id.networkTypeTV, 25);
        sViewsWithIds.put(co.syvitro.android.wind.f2g.R.id.networkTypeValueTV, 26);
        sViewsWithIds.put(co.syvitro.android.wind.f2g.R.id.testTimeIV, 27);
        sViewsWithIds.put(co.syvitro.android.wind.f2g.R.id.testTimeTV, 28);
        sViewsWithIds.put(co.syvitro.android.wind.f2g.R.id.testTimeValueTV, 29);
        sViewsWithIds.put(co.syvitro.android.wind.f2g.R.id.coordinatesIV, 30);
        sViewsWithIds.put(co.syvitro.android.wind.f2g.R.id.coordinatesTV, 31);
        sViewsWithIds.put(co.syvitro.android.wind.f2g.R.id.coordinatesValueTV, 32);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout mboundView0;

    /**
     * mapBindings walks the view tree under root and fills an array of 33 slots from the two
     * static tables, then hands it to the constructor below.
     */
    public FSpeedTestOneMeasurementBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    /**
     * Each slot is cast to the type of the matching superclass parameter, in that parameter order,
     * so a change to a slot index must be made in both the static tables and this cast list. The 1
     * is the number of observed local fields; the only one is the toolbar, which is local id 0 in
     * onFieldChange.
     */
    public FSpeedTestOneMeasurementBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (co.syvitro.android.wind.f2g.view.LoadingButton) bindings[8]
            , (android.widget.ImageView) bindings[30]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[32]
            , (android.widget.ImageView) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.ImageView) bindings[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (android.widget.ImageView) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.ProgressBar) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (co.syvitro.android.wind.f2g.view.LoadingButton) bindings[7]
            , (android.widget.ImageView) bindings[27]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[10]
            , (co.syvitro.android.wind.f2g.databinding.LToolbarBinding) bindings[9]
            , (android.widget.ImageView) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            );
        // The slot 0 to 8 views, apart from the toolbar, are not in sViewsWithIds; their tags are
        // set to null once each one is held in a field.
        this.actionB.setTag(null);
        this.coordinatesL.setTag(null);
        this.downloadL.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.networkTypeL.setTag(null);
        this.pingL.setTag(null);
        this.resultsB.setTag(null);
        this.testTimeL.setTag(null);
        // Registering the toolbar as a contained binding is what routes its changes back through
        // onFieldChange with local id 0.
        setContainedBinding(this.toolbarL);
        this.uploadL.setTag(null);
        // Links this binding to the root view, so looking up a binding from that view returns this
        // object.
        setRootTag(root);
        // This replaces the all-ones start value of mDirtyFlags with 0x200, because field
        // initializers have already run by the time this body executes.
        invalidateAll();
    }

    /**
     * 0x200 is the full-refresh bit: every mask tested in executeBindings contains it, so the next
     * pass rewrites all visibilities, listeners, loading states and the toolbar title. Assigning
     * it, rather than OR-ing it in, drops any single bits already pending, and 0x200 covers all of
     * them anyway.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x200L;
        }
        toolbarL.invalidateAll();
        requestRebind();
    }

    /**
     * Reports work as pending if this binding has any dirty bit set, or if the included toolbar
     * binding has work pending.
     */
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
     * Sends a variable id to its typed setter and returns false for ids this layout does not
     * declare. Boolean ids are unboxed through a cast, so a null or non-Boolean value throws
     * instead of being ignored.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (28 == variableId) {
            setLoading((boolean) variable);
        }
        else if (18 == variableId) {
            setHasType((boolean) variable);
        }
        else if (13 == variableId) {
            setHasCoordinates((boolean) variable);
        }
        else if (16 == variableId) {
            setHasPing((boolean) variable);
        }
        else if (14 == variableId) {
            setHasDownload((boolean) variable);
        }
        else if (19 == variableId) {
            setHasUpload((boolean) variable);
        }
        else if (39 == variableId) {
            setOnClickListener((android.view.View.OnClickListener) variable);
        }
        else if (15 == variableId) {
            setHasLocalTime((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bits per value: loading 0x2, hasType 0x4, hasCoordinates 0x8, hasPing 0x10, hasDownload
     * 0x20, hasUpload 0x40, onClickListener 0x80, hasLocalTime 0x100. Each setter notifies with
     * the same id that setVariable checks for it.
     */
    public void setLoading(boolean Loading) {
        this.mLoading = Loading;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    public void setHasType(boolean HasType) {
        this.mHasType = HasType;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    public void setHasCoordinates(boolean HasCoordinates) {
        this.mHasCoordinates = HasCoordinates;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    public void setHasPing(boolean HasPing) {
        this.mHasPing = HasPing;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    public void setHasDownload(boolean HasDownload) {
        this.mHasDownload = HasDownload;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    public void setHasUpload(boolean HasUpload) {
        this.mHasUpload = HasUpload;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    public void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener) {
        this.mOnClickListener = OnClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }
    public void setHasLocalTime(boolean HasLocalTime) {
        this.mHasLocalTime = HasLocalTime;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    /**
     * Passes the owner on to the toolbar so the included layout observes with the same lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarL.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Local field 0 is the contained toolbar binding; a change on any other local id is reported
     * as not handled.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarL((co.syvitro.android.wind.f2g.databinding.LToolbarBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only a BR._all change from the toolbar is handled, and it sets bit 0x1. No mask in
     * executeBindings tests 0x1, but the bit keeps mDirtyFlags nonzero, so hasPendingBindings
     * returns true until the next pass clears it.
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
     * The flags are copied and zeroed inside one lock. A setter that runs during this pass
     * therefore sets its bit for the next pass instead of losing it. The values are read after the
     * lock is released.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean loading = mLoading;
        boolean hasType = mHasType;
        boolean hasCoordinates = mHasCoordinates;
        boolean hasPing = mHasPing;
        boolean hasDownload = mHasDownload;
        boolean hasUpload = mHasUpload;
        android.view.View.OnClickListener onClickListener = mOnClickListener;
        boolean hasLocalTime = mHasLocalTime;
        // These start at 0, which equals View.VISIBLE, but each one is used only inside the same
        // mask check that computes it.
        int hasTypeViewVISIBLEViewGONE = 0;
        int hasCoordinatesViewVISIBLEViewGONE = 0;
        int hasPingViewVISIBLEViewGONE = 0;
        int hasDownloadViewVISIBLEViewGONE = 0;
        int hasUploadViewVISIBLEViewGONE = 0;
        int hasLocalTimeViewVISIBLEViewGONE = 0;

        // Each mask is the value's own bit plus 0x200. For example, after only setHasType(false),
        // dirtyFlags is 0x4. Then 0x4 & 0x204 is nonzero, so the value becomes GONE and
        // networkTypeL is hidden under the same mask further down. 0x4 & 0x210 is zero, so pingL
        // is left as it was.
        if ((dirtyFlags & 0x204L) != 0) {
            if(hasType) {
                    dirtyFlags |= 0x2000L;
            }
            else {
                    dirtyFlags |= 0x1000L;
            }
            hasTypeViewVISIBLEViewGONE = hasType ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        if ((dirtyFlags & 0x208L) != 0) {
            if(hasCoordinates) {
                    dirtyFlags |= 0x200000L;
            }
            else {
                    dirtyFlags |= 0x100000L;
            }
            hasCoordinatesViewVISIBLEViewGONE = hasCoordinates ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        if ((dirtyFlags & 0x210L) != 0) {
            if(hasPing) {
                    dirtyFlags |= 0x20000L;
            }
            else {
                    dirtyFlags |= 0x10000L;
            }
            hasPingViewVISIBLEViewGONE = hasPing ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        if ((dirtyFlags & 0x220L) != 0) {
            if(hasDownload) {
                    dirtyFlags |= 0x8000L;
            }
            else {
                    dirtyFlags |= 0x4000L;
            }
            hasDownloadViewVISIBLEViewGONE = hasDownload ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        if ((dirtyFlags & 0x240L) != 0) {
            if(hasUpload) {
                    dirtyFlags |= 0x800L;
            }
            else {
                    dirtyFlags |= 0x400L;
            }
            hasUploadViewVISIBLEViewGONE = hasUpload ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        if ((dirtyFlags & 0x300L) != 0) {
            if(hasLocalTime) {
                    dirtyFlags |= 0x80000L;
            }
            else {
                    dirtyFlags |= 0x40000L;
            }
            hasLocalTimeViewVISIBLEViewGONE = hasLocalTime ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // One listener is shared by both buttons and is reapplied when bit 0x80 or a full refresh
        // is pending.
        if ((dirtyFlags & 0x280L) != 0) {

            this.actionB.setOnClickListener(onClickListener);
            this.resultsB.setOnClickListener(onClickListener);
        }
        // The loading state is pushed to both buttons through the static setLoading helper in
        // LoadingButtonKt.
        if ((dirtyFlags & 0x202L) != 0) {

            co.syvitro.android.wind.f2g.view.LoadingButtonKt.setLoading(this.actionB, loading);
            co.syvitro.android.wind.f2g.view.LoadingButtonKt.setLoading(this.resultsB, loading);
        }
        if ((dirtyFlags & 0x208L) != 0) {

            this.coordinatesL.setVisibility(hasCoordinatesViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x220L) != 0) {

            this.downloadL.setVisibility(hasDownloadViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x204L) != 0) {

            this.networkTypeL.setVisibility(hasTypeViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x210L) != 0) {

            this.pingL.setVisibility(hasPingViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x300L) != 0) {

            this.testTimeL.setVisibility(hasLocalTimeViewVISIBLEViewGONE);
        }
        // The title depends on no variable, so it is set only on a full refresh, read from the
        // root view's resources.
        if ((dirtyFlags & 0x200L) != 0) {

            this.toolbarL.setTitle(getRoot().getResources().getString(R.string.speed_test_title));
        }
        if ((dirtyFlags & 0x240L) != 0) {

            this.uploadL.setVisibility(hasUploadViewVISIBLEViewGONE);
        }
        // Runs the toolbar's pending bindings last, so the title set above is applied in this same
        // pass.
        executeBindingsOn(toolbarL);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
