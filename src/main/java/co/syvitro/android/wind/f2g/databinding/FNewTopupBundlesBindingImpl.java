/*
 * Concrete binding for f_new_topup_bundles that turns the loading flag and click listener into
 * view state. Each setter stores its value and sets its own dirty bit: 0x1 for loading, 0x2 for
 * the listener. It then notifies observers under the id setVariable accepts and requests a rebind.
 * executeBindings takes and clears the flags under the lock. It updates both buttons' enabled and
 * loading state on bit 0x1 or the invalidateAll bit 0x4. It sets the listeners of both buttons and
 * termsTV on bit 0x2 or 0x4.
 */
package co.syvitro.android.wind.f2g.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import co.syvitro.android.wind.f2g.R;

public class FNewTopupBundlesBindingImpl extends FNewTopupBundlesBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids map to bindings[] slots 4 to 13; slots 1 to 3 (termsTV, activateB, deactivateB) have
        // no entry and are the views whose tags the constructor clears and whose state
        // executeBindings sets.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appbar_layout, 4);
        sViewsWithIds.put(R.id.collapsing_toolbar, 5);
        sViewsWithIds.put(R.id.header, 6);
        sViewsWithIds.put(R.id.toolbar, 7);
        sViewsWithIds.put(R.id.scrollV, 8);
        sViewsWithIds.put(R.id.offerL, 9);
        sViewsWithIds.put(R.id.titleTV, 10);
        sViewsWithIds.put(R.id.subtitleTV, 11);
        sViewsWithIds.put(R.id.bundlesRV, 12);
        sViewsWithIds.put(R.id.actionsPRL, 13);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FNewTopupBundlesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 slots: root at 0, the three bound views at 1 to 3, and the ten ids above at 4 to 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    public FNewTopupBundlesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.percentlayout.widget.PercentRelativeLayout) bindings[13]
            , (co.syvitro.android.wind.f2g.view.LoadingButton) bindings[2]
            , (com.google.android.material.appbar.AppBarLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (com.google.android.material.appbar.SubtitleCollapsingToolbarLayout) bindings[5]
            , (co.syvitro.android.wind.f2g.view.LoadingButton) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[9]
            , (androidx.core.widget.NestedScrollView) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[10]
            , (androidx.appcompat.widget.Toolbar) bindings[7]
            );
        this.activateB.setTag(null);
        this.deactivateB.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.termsTV.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x4, so the first executeBindings applies both
        // the default false loading state and the current, possibly null, listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (28 == variableId) {
            // The cast unboxes the Object, so a null or non-Boolean value for id 28 throws instead
            // of returning false.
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
            // Setting the bit under the lock that executeBindings uses means the change is either
            // read by the pass in progress or left set for the next one.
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and zeroing together means a setter that runs during the updates below sets
            // a new bit and causes another pass.
            mDirtyFlags = 0;
        }
        boolean loading = mLoading;
        android.view.View.OnClickListener onClickListener = mOnClickListener;
        boolean androidxDatabindingViewDataBindingSafeUnboxRESTPurchaseLoading = false;

        if ((dirtyFlags & 0x5L) != 0) {
                    // Buttons are enabled only when not loading: setLoading(true) gives dirtyFlags
                    // 0x1, and 0x1 & 0x5 = 1, so both buttons are disabled and shown loading; a
                    // listener-only change gives 0x2 & 0x5 = 0 and leaves them untouched.
                    androidxDatabindingViewDataBindingSafeUnboxRESTPurchaseLoading = !(loading);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.activateB.setEnabled(androidxDatabindingViewDataBindingSafeUnboxRESTPurchaseLoading);
            co.syvitro.android.wind.f2g.view.LoadingButtonKt.setLoading(this.activateB, loading);
            this.deactivateB.setEnabled(androidxDatabindingViewDataBindingSafeUnboxRESTPurchaseLoading);
            co.syvitro.android.wind.f2g.view.LoadingButtonKt.setLoading(this.deactivateB, loading);
        }
        // 0x6L covers the listener bit and the invalidateAll bit, so a loading change alone never
        // re-sets the listeners.
        if ((dirtyFlags & 0x6L) != 0) {
            this.activateB.setOnClickListener(onClickListener);
            this.deactivateB.setOnClickListener(onClickListener);
            this.termsTV.setOnClickListener(onClickListener);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Loading
        flag 1 (0x2L): OnClickListener
        flag 2 (0x4L): null
    flag mapping end*/
}
