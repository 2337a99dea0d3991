/*
 * Keeps a custom-amount text input in step with three values (loading, disabled, hint) and accepts
 * a click listener. Each of those three setters records a bit in mDirtyFlags and asks for a
 * rebind. executeBindings later takes and clears the bits under the instance lock and updates only
 * the views whose inputs changed, with 0x10 standing for a full refresh. The constructor ends with
 * invalidateAll so the first pass writes every view.
 */
package co.syvitro.android.wind.f2g.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class ITopupCustomAmountBindingImpl extends ITopupCustomAmountBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    /**
     * Bit set of pending changes: 0x1 loading, 0x4 disabled, 0x8 hint, 0x10 everything. Every read
     * and write of it happens inside synchronized(this).
     */
    public long mDirtyFlags = -1L;
    public ITopupCustomAmountBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a two-slot array from the inflated tree, with no included layouts and
        // no id-only views to collect.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    /**
     * Slot 0 becomes rootL and slot 1 becomes titleTV, so the casts fail if the layout's bound
     * views change type or order.
     */
    public ITopupCustomAmountBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextInputLayout) bindings[0]
            , (TextInputEditText) bindings[1]
            );
        this.rootL.setTag(null);
        this.titleTV.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x10 alone already matches every mask tested in
                // executeBindings.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means some view is out of date, including the 0x10 left by the
            // constructor.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Dispatches by numeric variable id. An unknown id leaves the binding untouched and
        // returns false. A null for id 28 or 7 throws NullPointerException when the Boolean is
        // unboxed.
        if (28 == variableId) {
            setLoading((Boolean) variable);
        }
        else if (39 == variableId) {
            setOnClickListener((View.OnClickListener) variable);
        }
        else if (7 == variableId) {
            setDisabled((Boolean) variable);
        }
        else if (20 == variableId) {
            setHint((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLoading(boolean Loading) {
        this.mLoading = Loading;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    @Override
    public void setOnClickListener(@Nullable View.OnClickListener OnClickListener) {
        this.mOnClickListener = OnClickListener;
    }
    @Override
    public void setDisabled(boolean Disabled) {
        this.mDisabled = Disabled;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Override
    public void setHint(@Nullable String Hint) {
        this.mHint = Hint;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset happen in one locked step, so a setter called during this pass marks
        // fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean loading = mLoading;
        boolean disabled = mDisabled;
        String hint = mHint;

        // Example: after setHint alone the flags are 0x8, so 0x8 & 0x11 is zero and visibility is
        // left as it was, while 0x8 & 0x18 below is nonzero and the hint is written.
        if ((dirtyFlags & 0x11L) != 0) {
            // hidden (but keeping its space) while loading
            this.rootL.setVisibility(loading ? View.INVISIBLE : View.VISIBLE);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            this.rootL.setHint(hint);
        }
        // Enabled depends on both disabled and loading, so a change to either one, or a full
        // refresh, recomputes it. For example, loading true with disabled false gives false.
        if ((dirtyFlags & 0x15L) != 0) {
            this.titleTV.setEnabled(!disabled && !loading);
        }
    }
}
