/*
 * Binds an account screen rooted at a RelativeLayout to a single click listener. The constructor
 * maps the inflated views into a 6-slot array, hands the typed views to the superclass, then
 * forces a first binding. Setting the listener through setOnClickListener or setVariable records a
 * dirty bit and requests a rebind. executeBindings later reads and clears those bits under the
 * object lock and then attaches the listener to profilePicIV and settingsIV. mDirtyFlags is the
 * only shared state, and every access to it is inside a synchronized block.
 */
package co.syvitro.android.wind.f2g.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import co.syvitro.android.wind.f2g.R;

public class FAccountBindingImpl extends FAccountBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Views found by id take array slots 3 to 5. Slots 0 to 2 come from views tagged in the
        // layout, which is why the constructor clears their tags after mapping.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.activeIV, 3);
        sViewsWithIds.put(R.id.usernameTV, 4);
        sViewsWithIds.put(R.id.msisdnTV, 5);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout mboundView0;

    public FAccountBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public FAccountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (co.syvitro.android.wind.f2g.view.LoadingButton) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.profilePicIV.setTag(null);
        this.settingsIV.setTag(null);
        setRootTag(root);
        // Field initialisers have already run by this point, so this replaces the all-ones
        // starting value with just the invalidation bit 0x2.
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
        // Only id 39 is accepted. Any other id leaves the binding unchanged and returns false,
        // which tells the caller the variable does not belong to this layout.
        if (39 == variableId) {
            setOnClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener) {
        this.mOnClickListener = OnClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // The views are not touched here. The new listener reaches them only when executeBindings
        // runs after the requested rebind.
        notifyPropertyChanged(39);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and resetting in one locked step means a setter that runs during this method
            // sets a fresh bit and causes another pass, instead of having its change wiped out.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClickListener = mOnClickListener;
        // The mask 0x3 covers the listener bit and the invalidation bit. For example, after
        // setOnClickListener the flags are 0x1, and 0x1 & 0x3 = 1, so both views receive the
        // current listener, which may be null.
        if ((dirtyFlags & 0x3L) != 0) {

            this.profilePicIV.setOnClickListener(onClickListener);
            this.settingsIV.setOnClickListener(onClickListener);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The binding observes no fields, so no field change is ever reported.
        return false;
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onClickListener
        flag 1 (0x2L): null
    flag mapping end*/
}
