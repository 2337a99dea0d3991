/*
 * Binds the bonus screen's two loading buttons to one loading state and one click listener. The
 * constructor resolves the views into an 11-slot array, passes them to the FBonusBinding
 * constructor and calls invalidateAll. setLoading and setOnClickListener store a value, set a
 * dirty bit under the instance lock and request a rebind. executeBindings later takes and clears
 * the bits and pushes only the changed values onto surfB and talkB. Bit 0 is loading, bit 1 is the
 * listener, and bit 2 is a full refresh that reapplies both.
 */
package co.syvitro.android.wind.f2g.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import co.syvitro.android.wind.f2g.R;

public class FBonusBindingImpl extends FBonusBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps layout ids to fixed slots of the bindings array. Slots 0 to 2 are not listed here;
        // the casts below show they hold the root CoordinatorLayout and the two LoadingButton
        // views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appbar_layout, 3);
        sViewsWithIds.put(R.id.collapsing_toolbar, 4);
        sViewsWithIds.put(R.id.header, 5);
        sViewsWithIds.put(R.id.toolbar, 6);
        sViewsWithIds.put(R.id.bundlesRV, 7);
        sViewsWithIds.put(R.id.titleTV, 8);
        sViewsWithIds.put(R.id.bottomL, 9);
        sViewsWithIds.put(R.id.header_picture, 10);
    }

    public FBonusBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the slot count: the highest slot used, 10, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public FBonusBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (co.syvitro.android.wind.f2g.view.ControllableAppBarLayout) bindings[3]
            , (androidx.percentlayout.widget.PercentRelativeLayout) bindings[9]
            , (androidx.percentlayout.widget.PercentRelativeLayout) bindings[7]
            , (com.google.android.material.appbar.SubtitleCollapsingToolbarLayout) bindings[4]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[10]
            , (co.syvitro.android.wind.f2g.view.LoadingButton) bindings[1]
            , (co.syvitro.android.wind.f2g.view.LoadingButton) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (androidx.appcompat.widget.Toolbar) bindings[6]
            );
        this.coordlayStations.setTag(null);
        this.surfB.setTag(null);
        this.talkB.setTag(null);
        setRootTag(root);
        // Field initializers run before this point, so invalidateAll replaces the all-ones start
        // value with bit 2 alone. The first executeBindings therefore applies both values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, because bit 2 alone already triggers both updates
                // in executeBindings.
                mDirtyFlags = 0x4L;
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
        // 28 and 39 are the only variable ids accepted here. Any other id returns false, so the
        // caller can tell the value was not applied. A null passed under id 28 throws
        // NullPointerException when it is unboxed to boolean.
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
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    @Override
    public void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener) {
        this.mOnClickListener = OnClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        // The bits are copied and cleared inside the lock. A setter that runs during this pass
        // therefore sets a fresh bit for the next rebind, and its change is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean loading = mLoading;
        android.view.View.OnClickListener onClickListener = mOnClickListener;
        // 0x5 is bit 0 or bit 2. After only setLoading(true), the bits are 0x1: this block runs
        // and the listener block (0x6) is skipped. After invalidateAll, the bits are 0x4 and both
        // blocks run.
        if ((dirtyFlags & 0x5L) != 0) {
            co.syvitro.android.wind.f2g.view.LoadingButtonKt.setLoading(this.surfB, loading);
            co.syvitro.android.wind.f2g.view.LoadingButtonKt.setLoading(this.talkB, loading);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Both buttons share one listener, so only the View passed to onClick tells them
            // apart.
            this.surfB.setOnClickListener(onClickListener);
            this.talkB.setOnClickListener(onClickListener);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registers no observable fields (its local field count is 0), so no field
        // change ever arrives.
        return false;
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): loading
        flag 1 (0x2L): onClickListener
        flag 2 (0x4L): null
    flag mapping end*/
}
