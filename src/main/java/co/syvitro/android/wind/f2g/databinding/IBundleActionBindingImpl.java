/*
 * Implements the i_bundle_action binding: each setter stores its value, sets one dirty bit,
 * notifies observers and schedules a rebind, and executeBindings later pushes only the changed
 * values into the views. The bits are 0x1 action, 0x2 duration, 0x4 click listener, 0x8 duration
 * details, 0x10 price and 0x20 full invalidation, so every view-update mask includes 0x20. The
 * button text is built from price and action together, so a change to either rebuilds the whole
 * label. The dirty word is read and cleared under the object's lock, while the values themselves
 * are read without it.
 */
package co.syvitro.android.wind.f2g.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class IBundleActionBindingImpl extends IBundleActionBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public IBundleActionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public IBundleActionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (co.syvitro.android.wind.f2g.view.LoadingButton) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tag on each bound view once it has been placed in its slot; setRootTag then
        // links the root view back to this binding.
        this.buttonL.setTag(null);
        this.durationDetailsTV.setTag(null);
        this.durationTV.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-invalidation bit, which every mask in executeBindings
                // includes, so the next pass rewrites all four bound views.
                mDirtyFlags = 0x20L;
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each id here is the same id the matching setter passes to notifyPropertyChanged; any
        // other id leaves state unchanged and returns false. A value of the wrong type throws
        // ClassCastException.
        if (2 == variableId) {
            setAction((String) variable);
        }
        else if (8 == variableId) {
            setDuration((String) variable);
        }
        else if (39 == variableId) {
            setOnClickListener((android.view.View.OnClickListener) variable);
        }
        else if (9 == variableId) {
            setDurationDetails((String) variable);
        }
        else if (45 == variableId) {
            setPrice((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAction(@Nullable String Action) {
        // The field is written before the dirty bit is set, so the rebind that the bit triggers
        // reads the new value; notifyPropertyChanged(2) then informs any property-change
        // callbacks.
        this.mAction = Action;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setDuration(@Nullable String Duration) {
        this.mDuration = Duration;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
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
    public void setDurationDetails(@Nullable String DurationDetails) {
        this.mDurationDetails = DurationDetails;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setPrice(@Nullable String Price) {
        this.mPrice = Price;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    @Override

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        return false;

    }


    @Override
    public void executeBindings() {
        // Copying and zeroing the shared word in one locked block means a setter that runs during
        // this pass marks a fresh bit and gets its own later rebind instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String action = mAction;
        java.lang.String duration = mDuration;
        android.view.View.OnClickListener onClickListener = mOnClickListener;
        java.lang.String durationDetails = mDurationDetails;
        java.lang.String price = mPrice;
        java.lang.String stringFormatSpaceSpaceSpaceSpaceSpacePriceSpaceSpaceSpaceSpaceA = null;
        java.lang.String stringFormatSpaceSpaceSpaceSpaceSpacePriceSpaceSpaceSpaceSpaceAStringFormatSpaceSpaceSpaceSpaceSpacePriceSpaceSpaceSpaceSpaceAJavaLangString = null;
        int durationDetailsTVAndroidVisibility = 0;

        // Mask 0x31 is action, price or full invalidation. Example: price "9.99" and action "Buy"
        // give eight spaces, "9.99", five spaces, the separator, eight spaces, "Buy", then ten
        // spaces; a null price or action is concatenated as the text "null".
        if ((dirtyFlags & 0x31L) != 0) {
                    // button label: padded price, separator, action
                    stringFormatSpaceSpaceSpaceSpaceSpacePriceSpaceSpaceSpaceSpaceA = ("        " + price);
                    stringFormatSpaceSpaceSpaceSpaceSpacePriceSpaceSpaceSpaceSpaceAStringFormatSpaceSpaceSpaceSpaceSpacePriceSpaceSpaceSpaceSpaceAJavaLangString = (stringFormatSpaceSpaceSpaceSpaceSpacePriceSpaceSpaceSpaceSpaceA + "     \uff5c        ");
                    stringFormatSpaceSpaceSpaceSpaceSpacePriceSpaceSpaceSpaceSpaceAStringFormatSpaceSpaceSpaceSpaceSpacePriceSpaceSpaceSpaceSpaceAJavaLangString = (stringFormatSpaceSpaceSpaceSpaceSpacePriceSpaceSpaceSpaceSpaceAStringFormatSpaceSpaceSpaceSpaceSpacePriceSpaceSpaceSpaceSpaceAJavaLangString + action);
                    stringFormatSpaceSpaceSpaceSpaceSpacePriceSpaceSpaceSpaceSpaceAStringFormatSpaceSpaceSpaceSpaceSpacePriceSpaceSpaceSpaceSpaceAJavaLangString = (stringFormatSpaceSpaceSpaceSpaceSpacePriceSpaceSpaceSpaceSpaceAStringFormatSpaceSpaceSpaceSpaceSpacePriceSpaceSpaceSpaceSpaceAJavaLangString + "          ");
        }
        boolean durationDetailsEmpty = false;

        // Mask 0x28 is duration details or full invalidation; the helper's emptiness check drives
        // both the text and the visibility update below.
        if ((dirtyFlags & 0x28L) != 0) {
                    durationDetailsEmpty = co.syvitro.support.utils.helper.UtilitiesHelper.isEmpty(durationDetails);
                if((dirtyFlags & 0x28L) != 0) {
                    if(durationDetailsEmpty) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                // hide the details line when there is nothing to show
                durationDetailsTVAndroidVisibility = ((durationDetailsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Mask 0x24 is the listener bit or full invalidation; a null listener is passed through to
        // setOnClickListener unchanged.
        if ((dirtyFlags & 0x24L) != 0) {
            this.buttonL.setOnClickListener(onClickListener);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.buttonL, stringFormatSpaceSpaceSpaceSpaceSpacePriceSpaceSpaceSpaceSpaceAStringFormatSpaceSpaceSpaceSpaceSpacePriceSpaceSpaceSpaceSpaceAJavaLangString);
        }
        // The text is set even when the view is hidden, so the view holds the current value either
        // way.
        if ((dirtyFlags & 0x28L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.durationDetailsTV, durationDetails);
            this.durationDetailsTV.setVisibility(durationDetailsTVAndroidVisibility);
        }
        // Mask 0x22 is the duration bit or full invalidation.
        if ((dirtyFlags & 0x22L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.durationTV, duration);
        }
    }
    /**
     * Starts with every bit set until the constructor's invalidateAll narrows it to 0x20; after
     * construction, every read and write here happens under this object's monitor.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
