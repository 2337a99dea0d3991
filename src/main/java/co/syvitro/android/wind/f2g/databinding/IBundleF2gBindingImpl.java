/*
 * Binds three values to views of the layout held by IBundleF2gBinding: two strings shown as text,
 * and a click listener placed on unlimitedIV. Each setter stores its value, sets one bit in
 * mDirtyFlags and asks for a rebind. executeBindings later takes and clears the flags under the
 * object's lock and updates only the views whose bits are set. invalidateAll, run at the end of
 * construction, marks every view so the first pass fills them all.
 */
package co.syvitro.android.wind.f2g.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import co.syvitro.android.wind.f2g.R;

public class IBundleF2gBindingImpl extends IBundleF2gBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // These views are found by resource id rather than by binding tag, and each goes to a
        // fixed slot of the bindings array: unlimitedLoadingIV to 4 and unlimitedInfoTV to 5.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.unlimitedLoadingIV, 4);
        sViewsWithIds.put(R.id.unlimitedInfoTV, 5);
    }

    public IBundleF2gBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills an array of 6 slots from tagged views and from
        // sViewsWithIds. The second constructor then reads that array by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public IBundleF2gBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the ConstraintLayout root. Each index here must match the slot mapBindings
        // assigned, or the cast throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[4]
            );
        // Clearing the tags that were used for lookup leaves each bound view's tag free for other
        // use.
        this.durationDetailsTV.setTag(null);
        this.durationTV.setTag(null);
        this.unlimitedIV.setTag(null);
        this.unlimitedLL.setTag(null);
        setRootTag(root);
        // This runs after the field initializer of mDirtyFlags, so the all-ones start value is
        // replaced by 0x8 before any binding pass.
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

    // variable ids: 8 = duration, 39 = onClickListener, 9 = durationDetails
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // An unknown id falls through and returns false. A value of the wrong type throws
        // ClassCastException at the cast.
        if (8 == variableId) {
            setDuration((String) variable);
        }
        else if (39 == variableId) {
            setOnClickListener((android.view.View.OnClickListener) variable);
        }
        else if (9 == variableId) {
            setDurationDetails((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDuration(@Nullable String Duration) {
        this.mDuration = Duration;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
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
    public void setDurationDetails(@Nullable String DurationDetails) {
        this.mDurationDetails = DurationDetails;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(9);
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
            // Taking and clearing the flags together under the lock matters when a setter runs
            // during the view updates: it sets its bit again, and the next pass applies it instead
            // of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String duration = mDuration;
        android.view.View.OnClickListener onClickListener = mOnClickListener;
        java.lang.String durationDetails = mDurationDetails;
        boolean isDurationDetailsEmpty = false;

        // 0xc covers a durationDetails change or a full rebind. Example: after setDurationDetails
        // alone the flags are 0x4, and 0x4 & 0xc is nonzero. The text is therefore written, and
        // the view becomes GONE when UtilitiesHelper.isEmpty reports the text empty, VISIBLE
        // otherwise.
        if ((dirtyFlags & 0xcL) != 0) {

            isDurationDetailsEmpty = co.syvitro.support.utils.helper.UtilitiesHelper.isEmpty(durationDetails);
            if((dirtyFlags & 0xcL) != 0) {
                if(isDurationDetailsEmpty) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.durationDetailsTV, durationDetails);
            this.durationDetailsTV.setVisibility(((isDurationDetailsEmpty) ? android.view.View.GONE : android.view.View.VISIBLE));
        }
        // 0x9 matches a duration change or a full rebind, and 0xa matches a listener change or a
        // full rebind. With flags 0x4, neither block runs.
        if ((dirtyFlags & 0x9L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.durationTV, duration);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            this.unlimitedIV.setOnClickListener(onClickListener);
        }
    }
    // bit 0: duration, bit 1: onClickListener, bit 2: durationDetails, bit 3: full rebind
    public long mDirtyFlags = 0xffffffffffffffffL;
}
