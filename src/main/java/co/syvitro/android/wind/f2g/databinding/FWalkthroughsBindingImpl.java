/*
 * Implements the walkthrough-pager binding. The constructor takes ten views from the bindings
 * array: indices 0 to 3 are views carrying binding tags, and indices 4 to 9 are found through the
 * id table built in the static block. setOnClickListener sets bit 0x1 and requests a rebind, and
 * executeBindings then installs the listener on freeTV, langIV and signInB. Bit 0x2, set by
 * invalidateAll, also resets signInB through LoadingButtonKt.setLoading(false). That reset runs on
 * the first pass and on every full invalidation, but not on a listener change alone.
 */
package co.syvitro.android.wind.f2g.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.syvitro.android.wind.f2g.R;

public class FWalkthroughsBindingImpl extends FWalkthroughsBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to bindings-array slots for views that have an id but no binding tag;
        // mapBindings uses this table to fill indices 4 to 9.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imgv_walkthrough_background, 4);
        sViewsWithIds.put(R.id.imgv_walkthrough_logo, 5);
        sViewsWithIds.put(R.id.view_pager, 6);
        sViewsWithIds.put(R.id.view_pager_indicator, 7);
        sViewsWithIds.put(R.id.bottomL, 8);
        sViewsWithIds.put(R.id.fakeVP, 9);
    }

    public FWalkthroughsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 10 slots: four for tagged views plus the six id-mapped ones.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public FWalkthroughsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.viewpager.widget.ViewPager) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.RelativeLayout) bindings[0]
            , (co.syvitro.android.wind.f2g.view.LoadingButton) bindings[1]
            , (co.syvitro.android.wind.f2g.view.WrapContentViewPager) bindings[6]
            , (com.viewpagerindicator.CirclePageIndicator) bindings[7]
            );
        // Clears the binding tags that mapBindings read from the four tagged views; the id-mapped
        // views carry none.
        this.freeTV.setTag(null);
        this.langIV.setTag(null);
        this.rootL.setTag(null);
        this.signInB.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with the full-invalidation bit, which also re-arms the
                // loading reset in executeBindings.
                mDirtyFlags = 0x2L;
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
        // 39 is the variable id of onClickListener
        if (39 == variableId) {
            setOnClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            // Returns false for any other id, which tells the caller this layout has no such
            // variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnClickListener(@Nullable View.OnClickListener OnClickListener) {
        this.mOnClickListener = OnClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so field changes never cause a rebind here.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and cleared under the lock, so a listener set during this pass is
            // handled on the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener mOnClickListener = this.mOnClickListener;
        // Mask 0x3 also passes a null listener through, so setOnClickListener(null) clears the
        // click handlers of all three views.
        if ((dirtyFlags & 0x3L) != 0) {

            this.freeTV.setOnClickListener(mOnClickListener);
            this.langIV.setOnClickListener(mOnClickListener);
            this.signInB.setOnClickListener(mOnClickListener);
        }
        // After setOnClickListener(l) alone the flags are 0x1, and 0x1 & 0x2 is zero, so a button
        // left loading stays loading; only invalidateAll's 0x2 reaches this call.
        if ((dirtyFlags & 0x2L) != 0) {

            co.syvitro.android.wind.f2g.view.LoadingButtonKt.setLoading(this.signInB, false);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onClickListener
        flag 1 (0x2L): null
    flag mapping end*/
}
