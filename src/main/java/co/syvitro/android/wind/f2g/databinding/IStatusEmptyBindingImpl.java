/*
 * Implements the i_status_empty binding. The row's root, cv, is the only bound view and receives
 * the click listener; the icon and the texts are found by id only. setOnClickListener stores the
 * listener, raises bit 0x1 and requests a pass. executeBindings then applies the listener to cv
 * when that bit or the full-rebind bit 0x2 is set.
 */
package co.syvitro.android.wind.f2g.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.syvitro.android.wind.f2g.R;

public class IStatusEmptyBindingImpl extends IStatusEmptyBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These take slots 1 to 4. Slot 0 is the root, so mapBindings gets 5 slots.
        sViewsWithIds.put(R.id.iconIV, 1);
        sViewsWithIds.put(R.id.titleTV, 2);
        sViewsWithIds.put(R.id.errorTitleTV, 3);
        sViewsWithIds.put(R.id.errorMessageTV, 4);
    }

    public IStatusEmptyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public IStatusEmptyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // By the superclass parameter order, slot 0 goes to cv, 4 to errorMessageTV, 3 to
        // errorTitleTV, 1 to iconIV and 2 to titleTV.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.cv.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only id 39 is known here. Its value must be a View.OnClickListener or null, otherwise
        // the cast throws.
        if (39 == variableId) {
            setOnClickListener((View.OnClickListener) variable);
        }
        else {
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
        // Tells observers of this binding that property 39 changed, then schedules the pass that
        // puts the listener on cv.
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
            mDirtyFlags = 0;
        }
        View.OnClickListener onClickListener = mOnClickListener;
        // 0x3 is the listener bit 0x1 plus the full-rebind bit 0x2. The constructor's pass (0x2)
        // sets cv's listener even while it is still null, and each later setOnClickListener (0x1)
        // sets it again.
        if ((dirtyFlags & 0x3L) != 0) {
            this.cv.setOnClickListener(onClickListener);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onClickListener
        flag 1 (0x2L): null
    flag mapping end*/
}
