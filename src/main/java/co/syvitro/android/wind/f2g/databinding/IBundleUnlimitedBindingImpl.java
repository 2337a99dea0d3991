/*
 * Binds two strings and a click listener to the i_bundle_unlimited views. duration goes into
 * durationTV, durationDetails goes into durationDetailsTV (hidden when empty), and the listener
 * goes onto both unlimitedIV and unlimitedLoadingIV. Setters store a value, set one bit in
 * mDirtyFlags and request a rebind. executeBindings takes and clears the flags under the object's
 * lock and updates only the views whose bits are set. invalidateAll at the end of construction
 * sets the full-rebind bit, so the first pass fills every bound view.
 */
package co.syvitro.android.wind.f2g.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import co.syvitro.android.wind.f2g.R;

public class IBundleUnlimitedBindingImpl extends IBundleUnlimitedBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Only unlimitedInfoTV is located by id, into slot 5. Slots 1 to 4 hold views found by
        // their binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.unlimitedInfoTV, 5);
    }

    public IBundleUnlimitedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public IBundleUnlimitedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot map: 0 is the root unlimitedLL, 1 unlimitedLoadingIV, 2 unlimitedIV, 3 durationTV,
        // 4 durationDetailsTV and 5 unlimitedInfoTV. unlimitedInfoTV receives no data.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            );
        this.durationDetailsTV.setTag(null);
        this.durationTV.setTag(null);
        this.unlimitedIV.setTag(null);
        this.unlimitedLL.setTag(null);
        this.unlimitedLoadingIV.setTag(null);
        setRootTag(root);
        // This must come last. The field initializer has already run after super, and this call
        // resets the flags to 0x8 so the first executeBindings applies all three values.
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
            // Any set bit counts as pending until executeBindings clears the flags, including the
            // full-rebind bit from construction.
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
            dirtyFlags = mDirtyFlags;
            // Clearing inside the lock means a setter that runs while the views update re-marks
            // its bit for the next pass instead of being dropped.
            mDirtyFlags = 0;
        }
        java.lang.String duration = mDuration;
        android.view.View.OnClickListener onClickListener = mOnClickListener;
        java.lang.String durationDetails = mDurationDetails;
        boolean isDurationDetailsEmpty = false;

        // Example: setDurationDetails alone leaves flags 0x4. 0x4 & 0xc is 0x4, so the text is
        // written and durationDetailsTV becomes GONE if UtilitiesHelper.isEmpty reports it empty,
        // VISIBLE otherwise. 0x4 & 0x9 and 0x4 & 0xa are both 0, so durationTV and the listener
        // are left untouched.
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
        if ((dirtyFlags & 0x9L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.durationTV, duration);
        }
        // 0xa is the listener bit plus the full-rebind bit. The same listener, or null, goes to
        // both image views, so a tap on either one reaches it.
        if ((dirtyFlags & 0xaL) != 0) {

            this.unlimitedIV.setOnClickListener(onClickListener);
            this.unlimitedLoadingIV.setOnClickListener(onClickListener);
        }
    }
    // bit 0: duration, bit 1: onClickListener, bit 2: durationDetails, bit 3: full rebind
    public long mDirtyFlags = 0xffffffffffffffffL;
}
