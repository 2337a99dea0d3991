/*
 * Binds four values to a layout with a RelativeLayout root, one ImageView and three TextViews: an
 * image drawable and three strings. Each setter stores its value, sets one bit in mDirtyFlags
 * under the instance lock, notifies the change and asks for a rebind. executeBindings later copies
 * and clears those bits and pushes only the changed values to their views. setVariable sets the
 * same values by integer id. Bit 0x10 means a full refresh; invalidateAll sets it, and the
 * constructor calls invalidateAll as its last step.
 */
package co.syvitro.android.wind.f2g.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class IScratchNWinDetailBindingImpl extends IScratchNWinDetailBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Both are null, so mapBindings gets no id table here and the array slots are filled only
        // from views marked in the layout.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout mboundView0;

    public IScratchNWinDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks mapBindings for 5 slots. The next constructor reads slot 0 as the root
        // RelativeLayout, slot 1 as the ImageView and slots 2 to 4 as the TextViews.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public IScratchNWinDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            );
        // Clearing each view's tag removes the marker that was used to find it while mapping.
        this.balanceTV.setTag(null);
        this.descriptionTV.setTag(null);
        this.durationTV.setTag(null);
        this.imageTV.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first pass, so all four views receive their starting values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR. It keeps only 0x10, and every mask in
                // executeBindings contains 0x10, so each view rebinds.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The cast for a matched id throws ClassCastException on a value of the wrong type. An
        // unmatched id returns false and changes nothing.
        if (22 == variableId) {
            setImage((android.graphics.drawable.Drawable) variable);
        }
        else if (3 == variableId) {
            setBalance((java.lang.String) variable);
        }
        else if (5 == variableId) {
            setDescription((java.lang.String) variable);
        }
        else if (8 == variableId) {
            setDuration((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setImage(@Nullable android.graphics.drawable.Drawable Image) {
        this.mImage = Image;
        synchronized(this) {
            // The OR runs inside the lock, so it cannot interleave with the copy-and-clear in
            // executeBindings and be lost.
            mDirtyFlags |= 0x1L;
        }
        // Uses the same id, 22, that setVariable maps to this setter.
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    @Override
    public void setBalance(@Nullable java.lang.String Balance) {
        this.mBalance = Balance;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setDescription(@Nullable java.lang.String Description) {
        this.mDescription = Description;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setDuration(@Nullable java.lang.String Duration) {
        this.mDuration = Duration;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The base is given a local field count of 0, so nothing is observed here and there is
        // never a field change to handle.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setter that runs during this pass sets a
            // fresh bit and causes another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final android.graphics.drawable.Drawable mImage = this.mImage;
        final java.lang.String mBalance = this.mBalance;
        final java.lang.String mDescription = this.mDescription;
        final java.lang.String mDuration = this.mDuration;
        // Each mask pairs one value bit with the refresh bit 0x10. Example: after only setBalance,
        // dirtyFlags is 0x2, so only the 0x12 test passes and only balanceTV is updated.
        if ((dirtyFlags & 0x11L) != 0) {

            // The image goes through the app's BindingHelper rather than a library adapter.
            co.syvitro.android.wind.f2g.util.helper.BindingHelper.setImageDrawable(this.imageTV, mImage);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.balanceTV, mBalance);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionTV, mDescription);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.durationTV, mDuration);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): image
        flag 1 (0x2L): balance
        flag 2 (0x4L): description
        flag 3 (0x8L): duration
    flag mapping end*/
}
