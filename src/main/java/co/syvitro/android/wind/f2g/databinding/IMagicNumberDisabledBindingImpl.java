/*
 * Concrete binding for i_magic_number_disabled with one variable, the index string, which it
 * writes into indexTV; the other four views are only looked up by id. mDirtyFlags has two bits,
 * 0x1 for a changed index and 0x2 for a full invalidate, and every access is synchronized on this.
 * setVariable and setIndex set the bit and request a rebind, and executeBindings applies the text
 * when either bit is set.
 */
package co.syvitro.android.wind.f2g.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class IMagicNumberDisabledBindingImpl extends IMagicNumberDisabledBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // These ids map views to slots 2 to 5; slot 1 (indexTV) and slot 0 (the root) come from
        // mapBindings' walk, and only those two have their tags cleared below.
        sViewsWithIds.put(co.syvitro.android.wind.f2g.R.id.shadowL, 2);
        sViewsWithIds.put(co.syvitro.android.wind.f2g.R.id.contentL, 3);
        sViewsWithIds.put(co.syvitro.android.wind.f2g.R.id.msisdnTV, 4);
        sViewsWithIds.put(co.syvitro.android.wind.f2g.R.id.infoTV, 5);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout mboundView0;

    public IMagicNumberDisabledBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public IMagicNumberDisabledBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[2]
            );
        this.indexTV.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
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
        // Id 23 is the same id that setIndex passes to notifyPropertyChanged, and any other id
        // returns false.
        if (23 == variableId) {
            setIndex((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIndex(@Nullable String Index) {
        this.mIndex = Index;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers are notified before the rebind request, and the text view is updated only when
        // the pass runs.
        notifyPropertyChanged(23);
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
        java.lang.String index = mIndex;

        // Mask 0x3 covers both bits: after the constructor's invalidateAll dirtyFlags is 0x2, and
        // 0x2 & 0x3 is nonzero, so even a null index is written.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.indexTV, index);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): index
        flag 1 (0x2L): null
    flag mapping end*/
}
