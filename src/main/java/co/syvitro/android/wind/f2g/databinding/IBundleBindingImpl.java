/*
 * Implements the i_bundle binding. Eight setters store values and mark dirty bits, and
 * executeBindings turns the marked bits into text, visibility and click-listener updates on the
 * row's views. Each setter except setRowTitle ORs its own bit into mDirtyFlags under the object
 * lock, notifies listeners of its variable id and requests a rebind. executeBindings snapshots and
 * clears the bits, then derives the durationDetails visibility, the button and unlimited
 * visibilities and the button text. It writes each view only when one of that view's input bits or
 * the full-refresh bit 0x100 is set.
 */
package co.syvitro.android.wind.f2g.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import co.syvitro.android.wind.f2g.R;
import co.syvitro.support.utils.helper.UtilitiesHelper;

public class IBundleBindingImpl extends IBundleBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // mapBindings places these five views, found by id, in slots 8 to 12 of the 13-slot array.
        // The constructor reads slots 0 to 7 for the rest.
        sViewsWithIds.put(R.id.optionsLL, 8);
        sViewsWithIds.put(R.id.favIV, 9);
        sViewsWithIds.put(R.id.infoIV, 10);
        sViewsWithIds.put(R.id.rowsContainer, 11);
        sViewsWithIds.put(R.id.unlimitedInfoTV, 12);
    }

    public IBundleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    public IBundleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (co.syvitro.android.wind.f2g.view.LoadingButton) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[12]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.ImageView) bindings[4]
            );
        // Only the views read from slots 0 to 7 have their tags cleared here.
        this.buttonL.setTag(null);
        this.durationDetailsTV.setTag(null);
        this.durationTV.setTag(null);
        this.rootL.setTag(null);
        this.titleTV.setTag(null);
        this.unlimitedIV.setTag(null);
        this.unlimitedLL.setTag(null);
        this.unlimitedLoadingIV.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 appears in every mask that executeBindings tests, so this single bit
                // refreshes all views on the next pass.
                mDirtyFlags = 0x100L;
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
        // A matching id sends the value to its setter after a cast, so a value of the wrong type
        // throws ClassCastException. For id 26, a null value fails when the Boolean is unboxed for
        // setIsUnlimited. Unknown ids return false.
        if (46 == variableId) {
            setRowTitle((java.lang.String) variable);
        }
        else if (39 == variableId) {
            setOnClickListener((android.view.View.OnClickListener) variable);
        }
        else if (9 == variableId) {
            setDurationDetails((java.lang.String) variable);
        }
        else if (45 == variableId) {
            setPrice((java.lang.String) variable);
        }
        else if (2 == variableId) {
            setAction((java.lang.String) variable);
        }
        else if (8 == variableId) {
            setDuration((java.lang.String) variable);
        }
        else if (54 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (26 == variableId) {
            setIsUnlimited((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRowTitle(@Nullable String RowTitle) {
        this.mRowTitle = RowTitle;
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
    public void setPrice(@Nullable String Price) {
        this.mPrice = Price;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }
    @Override
    public void setAction(@Nullable String Action) {
        this.mAction = Action;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setDuration(@Nullable String Duration) {
        this.mDuration = Duration;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }
    @Override
    public void setIsUnlimited(boolean IsUnlimited) {
        this.mIsUnlimited = IsUnlimited;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits under the same lock the setters use means that a setter
        // running after this point leaves its bit for the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClickListener = mOnClickListener;
        java.lang.String durationDetails = mDurationDetails;
        java.lang.String price = mPrice;
        java.lang.String action = mAction;
        java.lang.String duration = mDuration;
        java.lang.String title = mTitle;
        boolean isUnlimited = mIsUnlimited;
        // 0x104 is durationDetails plus the full-refresh bit. The emptiness check runs only when
        // one of them is set; otherwise the visibility stays 0 and the block below does not apply
        // it.
        long dirtyFlagsOr = dirtyFlags & 0x104L;
        boolean durationDetailsIsEmpty = false;
        int durationDetailsVisibility = 0;
        java.lang.String pricePart = null;
        java.lang.String separatorPart = null;
        java.lang.String actionPart = null;
        java.lang.String buttonText = null;
        int buttonVisibility = 0;
        int unlimitedVisibility = 0;

        if (dirtyFlagsOr != 0) {

                // read UtilitiesHelper.isEmpty(durationDetails)
                durationDetailsIsEmpty = UtilitiesHelper.isEmpty(durationDetails);
            if((dirtyFlagsOr) != 0) {
                if(durationDetailsIsEmpty) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }

                // read UtilitiesHelper.isEmpty(durationDetails) ? View.GONE : View.VISIBLE
                durationDetailsVisibility = ((durationDetailsIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        long dirtyFlagsAndW = dirtyFlags & 0x180L;

        if (dirtyFlagsAndW != 0) {

            if((dirtyFlagsAndW) != 0) {
                if(isUnlimited) {
                        dirtyFlags |= 0x5000L;
                }
                else {
                        dirtyFlags |= 0x2800L;
                }
            }
                // read isUnlimited ? View.GONE : View.VISIBLE
                buttonVisibility = ((isUnlimited) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read isUnlimited ? View.VISIBLE : View.GONE
                unlimitedVisibility = ((isUnlimited) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // The button text depends on price and action together, so a change in either one, or a
        // full refresh, rebuilds the whole string.
        long dirtyFlagsOrW2 = dirtyFlags & 0x118L;

        if (dirtyFlagsOrW2 != 0) {

                // read "        " + price + "     \uff5c        " + action + "          "
                pricePart = "        " + price;
                separatorPart = pricePart + "     \uff5c        ";
                actionPart = separatorPart + action;
                // Example: price "5" and action "Buy" give eight spaces, "5", the separator with
                // its spaces, "Buy" and ten trailing spaces. A null price or action is
                // concatenated as the text "null".
                buttonText = actionPart + "          ";
        }
        if ((dirtyFlags & 0x118L) != 0) {

            TextViewBindingAdapter.setText(this.buttonL, buttonText);
        }
        if ((dirtyFlags & 0x180L) != 0) {

            this.buttonL.setVisibility(buttonVisibility);
            this.unlimitedLL.setVisibility(unlimitedVisibility);
        }
        if ((dirtyFlags & 0x102L) != 0) {

            // The button and both unlimited icons share one listener, or have it cleared when it
            // is null. A handler that needs to know the source has to check the View passed to it.
            this.buttonL.setOnClickListener(onClickListener);
            this.unlimitedIV.setOnClickListener(onClickListener);
            this.unlimitedLoadingIV.setOnClickListener(onClickListener);
        }
        if ((dirtyFlags & 0x140L) != 0) {

            TextViewBindingAdapter.setText(this.titleTV, title);
        }
        if ((dirtyFlags & 0x104L) != 0) {

            // Text and visibility are written together, and both come from the values derived
            // under mask 0x104.
            TextViewBindingAdapter.setText(this.durationDetailsTV, durationDetails);
            this.durationDetailsTV.setVisibility(durationDetailsVisibility);
        }
        if ((dirtyFlags & 0x120L) != 0) {

            TextViewBindingAdapter.setText(this.durationTV, duration);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, since the constructor passes 0 local fields, so
        // there is never a field change to handle.
        return false;
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): rowTitle
        flag 1 (0x2L): onClickListener
        flag 2 (0x4L): durationDetails
        flag 3 (0x8L): price
        flag 4 (0x10L): action
        flag 5 (0x20L): duration
        flag 6 (0x40L): title
        flag 7 (0x80L): isUnlimited
        flag 8 (0x100L): null
        flag 9 (0x200L): UtilitiesHelper.isEmpty(durationDetails) is true
        flag 10 (0x400L): UtilitiesHelper.isEmpty(durationDetails) is false
        flag 11 (0x800L): isUnlimited is false
        flag 12 (0x1000L): isUnlimited is true
        flag 13 (0x2000L): isUnlimited is false
        flag 14 (0x4000L): isUnlimited is true
    flag mapping end*/
}
