/*
 * Concrete binding for l_stores that pushes the loading flag onto both LoadingButtons and one
 * shared click listener onto the call, close and directions views. setLoading sets dirty bit 0x1
 * and setOnClickListener sets 0x2; each then requests a rebind. invalidateAll sets 0x4, which lies
 * in both masks 0x5 and 0x6, so the first pass applies both groups. executeBindings clears the
 * flags under the lock and reapplies only the groups whose mask matches.
 */
package co.syvitro.android.wind.f2g.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.percentlayout.widget.PercentRelativeLayout;

import co.syvitro.android.wind.f2g.R;
import co.syvitro.android.wind.f2g.view.LoadingButton;

public class LStoresBindingImpl extends LStoresBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // These three views carry no expressions, so they are located by id and placed at slots 4,
        // 5 and 6.
        sViewsWithIds.put(R.id.addressTV, 4);
        sViewsWithIds.put(R.id.distanceTV, 5);
        sViewsWithIds.put(R.id.bottomL, 6);
    }

    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    // state
    public long mDirtyFlags = -1L;

    public LStoresBindingImpl(
            @Nullable androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull View root) {
        // The bindings array has 7 slots: root 0, close 1, call 2, directions 3, plus the three
        // id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public LStoresBindingImpl(
            androidx.databinding.DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Slots map as address 4, bottom 6, call 2, close 1, directions 3 and distance 5, matching
        // the superclass parameter order.
        super(bindingComponent, root, 0, (TextView) bindings[4],
                (PercentRelativeLayout) bindings[6], (LoadingButton) bindings[2],
                (ImageView) bindings[1], (LoadingButton) bindings[3],
                (TextView) bindings[5]
        );
        // initialize components
        this.callB.setTag(null);
        this.closeIV.setTag(null);
        this.directionsB.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Full-refresh bit; both update masks contain it.
            mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (28 == variableId) {
            // Unboxing the Object means a null value throws NullPointerException, and a
            // non-Boolean value throws ClassCastException.
            setLoading((boolean) variable);
        } else if (39 == variableId) {
            setOnClickListener((android.view.View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLoading(boolean Loading) {
        this.mLoading = Loading;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    public void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener) {
        this.mOnClickListener = OnClickListener;
        synchronized (this) {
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
        boolean loading = false;
        android.view.View.OnClickListener onClickListener = null;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are read after the lock is released, so a setter racing this pass may show its
        // value now and be applied once more on the next pass.
        loading = mLoading;
        onClickListener = mOnClickListener;

        if ((dirtyFlags & 0x5L) != 0) {
            // Both buttons always receive the same loading state.
            co.syvitro.android.wind.f2g.view.LoadingButtonKt.setLoading(this.callB, loading);
            co.syvitro.android.wind.f2g.view.LoadingButtonKt.setLoading(this.directionsB, loading);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // One listener serves all three views, so it must tell them apart by the clicked view.
            this.callB.setOnClickListener(onClickListener);
            this.closeIV.setOnClickListener(onClickListener);
            this.directionsB.setOnClickListener(onClickListener);
        }
    }
}
