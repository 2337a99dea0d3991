/*
 * Drives the refer-a-friend screen from three bound values: an eligible flag, a has-terms flag and
 * one shared click listener. Each setter stores its value, sets a dirty bit under the object lock,
 * notifies observers and requests a rebind. executeBindings later copies and clears those bits
 * under the same lock, and it writes only the views whose inputs changed. The constructor maps the
 * inflated views into an 11-slot array and ends with invalidateAll, so the first pass sets every
 * visibility and listener.
 */
package co.syvitro.android.wind.f2g.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import co.syvitro.android.wind.f2g.R;

public class FReferAFriendBindingImpl extends FReferAFriendBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views that carry an id but no binding expression, keyed by id to their slot in the
        // bindings array; slots 0 to 3 are the root and the three views whose state this class
        // sets (termsTV 1, notEligibleLL 2, actionB 3).
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appbar_layout, 4);
        sViewsWithIds.put(R.id.collapsing_toolbar, 5);
        sViewsWithIds.put(R.id.header, 6);
        sViewsWithIds.put(R.id.toolbar, 7);
        sViewsWithIds.put(R.id.scrollV, 8);
        sViewsWithIds.put(R.id.infoTitleTV, 9);
        sViewsWithIds.put(R.id.infoMessageTV, 10);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FReferAFriendBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 11 covers slots 0 to 10, the highest being infoMessageTV.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public FReferAFriendBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (co.syvitro.android.wind.f2g.view.LoadingButton) bindings[3]
            , (com.google.android.material.appbar.AppBarLayout) bindings[4]
            , (com.google.android.material.appbar.SubtitleCollapsingToolbarLayout) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.core.widget.NestedScrollView) bindings[8]
            , (android.widget.TextView) bindings[1]
            , (androidx.appcompat.widget.Toolbar) bindings[7]
            );
        this.actionB.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.notEligibleLL.setTag(null);
        this.termsTV.setTag(null);
        setRootTag(root);
        // Only the 0x8 bit is set here, but every mask in executeBindings (0x9, 0xb, 0xc) contains
        // it, so the first pass applies every value, including the false and null defaults.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
        // The ids 10, 17 and 39 are the same ones each setter passes to notifyPropertyChanged; any
        // other id leaves the binding untouched and returns false. The boolean casts unbox, so a
        // null or non-Boolean value for id 10 or 17 throws.
        if (10 == variableId) {
            setEligible((boolean) variable);
        }
        else if (17 == variableId) {
            setHasTerms((boolean) variable);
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
    public void setEligible(boolean Eligible) {
        this.mEligible = Eligible;
        synchronized(this) {
            // The bit is set under the lock that executeBindings uses to copy and zero
            // mDirtyFlags, so a change made while a pass runs stays pending for the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Override
    public void setHasTerms(boolean HasTerms) {
        this.mHasTerms = HasTerms;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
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

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        return false;

    }


    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean eligible = mEligible;
        boolean hasTerms = mHasTerms;
        android.view.View.OnClickListener onClickListener = mOnClickListener;
        int eligibleViewGONEViewVISIBLE = 0;
        int eligibleViewVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0xbL) != 0) {

                // The visibility values are View.VISIBLE (0) and View.GONE (8). With eligible
                // true, actionB shows and notEligibleLL is hidden; with eligible false, the
                // reverse happens.
                if ((dirtyFlags & 0x9L) != 0) {
                    // read eligible ? 0 : 8
                    eligibleViewGONEViewVISIBLE = ((eligible) ? (0) : (8));
                    // read eligible ? 8 : 0
                    eligibleViewVISIBLEViewGONE = ((eligible) ? (8) : (0));
                }
        }
        int eligibleHasTermsViewVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0xbL) != 0) {

                    // read eligible ? hasTerms : false
                    hasTerms = ((eligible) ? (hasTerms) : (false));

                if ((dirtyFlags & 0xbL) != 0) {
                    // read hasTerms ? 0 : 8
                    eligibleHasTermsViewVISIBLEViewGONE = ((hasTerms) ? (0) : (8));
                }
        }
        // 0xc is the listener bit plus invalidate-all. Both views get the same listener object, so
        // it has to tell them apart by the view it receives, and a null listener clears both.
        if ((dirtyFlags & 0xcL) != 0) {

            this.actionB.setOnClickListener(onClickListener);
            this.termsTV.setOnClickListener(onClickListener);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            this.actionB.setVisibility(eligibleViewGONEViewVISIBLE);
            this.notEligibleLL.setVisibility(eligibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            this.termsTV.setVisibility(eligibleHasTermsViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: eligible
        0x2L: hasTerms
        0x4L: onClickListener
        0x8L: invalidate all
    */
}
