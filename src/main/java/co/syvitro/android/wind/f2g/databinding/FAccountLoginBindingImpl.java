/*
 * Binds the f_account_login layout, wiring a single click listener to profilePicIV. Construction
 * maps the layout into a 4-slot array, passes the text and image views to FAccountLoginBinding,
 * and requests an initial bind. Later setOnClickListener calls set bit 0x1 in mDirtyFlags and
 * request a rebind. executeBindings consumes those bits under the object lock and applies the
 * listener. hasPendingBindings reports whether any bit is still set.
 */
package co.syvitro.android.wind.f2g.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import co.syvitro.android.wind.f2g.R;

public class FAccountLoginBindingImpl extends FAccountLoginBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 2 and 3 are found by id. Slot 1, profilePicIV, and slot 0, the root, are tagged
        // views.
        sViewsWithIds.put(R.id.usernameTV, 2);
        sViewsWithIds.put(R.id.msisdnTV, 3);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout mboundView0;

    public FAccountLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public FAccountLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order must match the FAccountLoginBinding constructor: msisdnTV,
        // profilePicIV, usernameTV. Swapping slots 2 and 3 would put the username view into
        // msisdnTV.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.profilePicIV.setTag(null);
        setRootTag(root);
        // Sets the flags to 0x2, so the first executeBindings applies the stored listener even if
        // no setter was ever called.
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
        // 39 is the same id that setOnClickListener passes to notifyPropertyChanged, so the two
        // paths stay consistent.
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
        notifyPropertyChanged(39);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The snapshot and the reset share one lock, so a concurrent setter's bit either lands
            // in this pass or survives for the next one.
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClickListener = mOnClickListener;
        // For example, a fresh binding has flags 0x2, and 0x2 & 0x3 = 2, so profilePicIV gets the
        // stored listener, which is null if none was set.
        if ((dirtyFlags & 0x3L) != 0) {

            this.profilePicIV.setOnClickListener(onClickListener);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this always returns false.
        return false;
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onClickListener
        flag 1 (0x2L): null
    flag mapping end*/
}
