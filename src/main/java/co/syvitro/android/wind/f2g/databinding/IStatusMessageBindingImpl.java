/*
 * Implements the i_status_message binding. The title, the message and the button text come from
 * String variables, and the button's click listener comes from a listener variable. Each setter
 * stores its value, raises its own bit in mDirtyFlags, notifies observers and requests a pass.
 * executeBindings then pushes only the values whose bit, or the full-rebind bit 0x10, is set.
 * setVariable maps ids 2, 32, 39 and 54 to those setters.
 */
package co.syvitro.android.wind.f2g.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.syvitro.android.wind.f2g.R;

public class IStatusMessageBindingImpl extends IStatusMessageBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Empty because no view is looked up by id: all four slots are filled from the views'
        // binding tags.
        sViewsWithIds = new SparseIntArray();
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout mboundView0;
    @NonNull
    public final android.widget.TextView mboundView1;
    @NonNull
    public final android.widget.TextView mboundView2;

    public IStatusMessageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 is the root, 1 the title text, 2 the message text and 3 buttonL.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public IStatusMessageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (co.syvitro.android.wind.f2g.view.LoadingButton) bindings[3]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag that mapBindings used to find each bound view once the view has been
        // stored.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.buttonL.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the bit above the four variable bits and stands for a full rebind.
                mDirtyFlags = 0x10L;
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
        // An unknown id returns false, so a caller setting a variable this layout lacks can tell
        // it was ignored.
        if (2 == variableId) {
            setAction((String) variable);
        }
        else if (32 == variableId) {
            setMessage((String) variable);
        }
        else if (39 == variableId) {
            setOnClickListener((View.OnClickListener) variable);
        }
        else if (54 == variableId) {
            setTitle((String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setAction(@Nullable String Action) {
        this.mAction = Action;
        synchronized(this) {
            // The action's bit is 0x1. Message, listener and title use 0x2, 0x4 and 0x8 below, so
            // each setter marks only its own value.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setMessage(@Nullable String Message) {
        this.mMessage = Message;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    public void setOnClickListener(@Nullable View.OnClickListener OnClickListener) {
        this.mOnClickListener = OnClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }

    @Override
    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(54);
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
            // Copies and clears under the lock, so a setter called during the pass raises a bit
            // for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are read after the lock is released. A setter that races with this read still
        // raises its bit and requests another pass, and that pass applies its value.
        String action = mAction;
        String message = mMessage;
        View.OnClickListener onClickListener = mOnClickListener;
        String title = mTitle;
        // Example: after setMessage alone the flags are 0x2. Then 0x2 & 0x11, 0x2 & 0x14 and 0x2 &
        // 0x18 are all 0, so only the message text is set. After invalidateAll (0x10), all four
        // masks match.
        if ((dirtyFlags & 0x11L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.buttonL, action);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, message);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            this.buttonL.setOnClickListener(onClickListener);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, title);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): action
        flag 1 (0x2L): message
        flag 2 (0x4L): onClickListener
        flag 3 (0x8L): title
        flag 4 (0x10L): null
    flag mapping end*/
}
