/*
 * Pushes a loading flag and a click listener onto the views of an inflated layout. Each setter
 * stores its value, sets a bit in mDirtyFlags and requests a rebind. executeBindings later reads
 * and clears those bits, then updates only the views whose inputs changed: the button's listener
 * and msisdnET's enabled state. All flag access is synchronized on this, so a setter's bit cannot
 * slip between the read and the clear in executeBindings.
 */
package co.syvitro.android.wind.f2g.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.syvitro.android.wind.f2g.R;

public class FRingMeNowBindingImpl extends FRingMeNowBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Each entry maps a view id to its slot in the bindings array the second constructor
        // reads. Slots 0 to 2 have no entry here; they are the root, msisdnET and buttonL, whose
        // tags the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appbar_layout, 3);
        sViewsWithIds.put(R.id.collapsing_toolbar, 4);
        sViewsWithIds.put(R.id.header, 5);
        sViewsWithIds.put(R.id.toolbar, 6);
        sViewsWithIds.put(R.id.bundlesRV, 7);
        sViewsWithIds.put(R.id.titleTV, 8);
        sViewsWithIds.put(R.id.msisdnTF, 9);
        sViewsWithIds.put(R.id.header_picture, 10);
    }

    /* flag mapping
        flag 0 (0x1L): loading
        flag 1 (0x2L): onClickListener
        flag 2 (0x4L): full rebind
    flag mapping end*/
    public long mDirtyFlags = -1L;

    public FRingMeNowBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the size of the bindings array, one slot for each index 0 through 10 used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    public FRingMeNowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed local fields, which is why onFieldChange has nothing to
        // handle and returns false.
        super(bindingComponent, root, 0
                , (com.google.android.material.appbar.AppBarLayout) bindings[3]
                , (androidx.percentlayout.widget.PercentRelativeLayout) bindings[7]
                , (co.syvitro.android.wind.f2g.view.LoadingButton) bindings[2]
                , (com.google.android.material.appbar.SubtitleCollapsingToolbarLayout) bindings[4]
                , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.ImageView) bindings[10]
                , (com.google.android.material.textfield.TextInputEditText) bindings[1]
                , (com.google.android.material.textfield.TextInputLayout) bindings[9]
                , (android.widget.TextView) bindings[8]
                , (androidx.appcompat.widget.Toolbar) bindings[6]
        );
        // These three views were located as slots 0 to 2 rather than through sViewsWithIds; their
        // tags are cleared once mapping is done.
        this.buttonL.setTag(null);
        this.coordlayStations.setTag(null);
        this.msisdnET.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings sets both the listener and the
        // enabled state even if neither setter is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 4 (0x4) lies inside both masks used in executeBindings, 0x5 and 0x6, so a full
            // rebind runs both view updates.
            mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // An id this layout does not use leaves variableSet false, which tells the caller the
        // variable was not accepted.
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
        // Tells property-change observers of this binding that variable 28 changed; requestRebind
        // then schedules executeBindings.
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and the reset happen together under the lock, so a setter running during
        // this pass sets a fresh bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean loading = mLoading;
        android.view.View.OnClickListener onClickListener = mOnClickListener;
        boolean loadingNot = false;

        // Mask 0x5 means either the loading bit or full rebind. For example, after
        // setLoading(true) the flags are 0x1: msisdnET is disabled, and the listener is left alone
        // because 0x1 & 0x6 is 0.
        if ((dirtyFlags & 0x5L) != 0) {
            loadingNot = !loading;
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.buttonL.setOnClickListener(onClickListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.msisdnET.setEnabled(loadingNot);
        }
    }
}
