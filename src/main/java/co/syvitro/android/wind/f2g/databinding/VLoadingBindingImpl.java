/*
 * Connects a loading layout to its views and keeps one click listener on the refresh image. A
 * static table maps view ids to slots in a six-entry array, and the constructor casts those slots
 * into the view fields. Setters record a value, set a dirty bit under the object lock and request
 * a rebind. executeBindings takes and clears those bits in one locked step, then applies the
 * listener only when its bit or the full-refresh bit is set.
 */
package co.syvitro.android.wind.f2g.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.syvitro.android.wind.f2g.R;

public class VLoadingBindingImpl extends VLoadingBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Values are slot indices in the bindings array. Slot 0 is the root, and slot 1
        // (refreshIV) has no id entry, so it is located through its tag instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.loadingL, 2);
        sViewsWithIds.put(R.id.closeIV, 3);
        sViewsWithIds.put(R.id.messageTV, 4);
        sViewsWithIds.put(R.id.loadingIV, 5);
    }
    /**
     * Bit 0x2 marks a new click listener and 0x4 forces a full refresh. The initial -1 sets every
     * bit until the constructor calls invalidateAll.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final LinearLayout mboundView0;

    public VLoadingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots cover indices 0 through 5, the highest being loadingIV at 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public VLoadingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[3]
            , (ImageView) bindings[5]
            , (RelativeLayout) bindings[2]
            , (TextView) bindings[4]
            , (ImageView) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Tags used to find tagged views during mapping are cleared once the views are held in
        // fields.
        this.mboundView0.setTag(null);
        this.refreshIV.setTag(null);
        setRootTag(root);
        // Leaves the flags at 0x4, so the first executeBindings applies the listener, even a null
        // one, because 0x4 & 0x6 is non-zero.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing, so any pending bits are replaced by the single
                // full-refresh bit.
                mDirtyFlags = 0x4L;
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
        // Any id other than 48 or 39 returns false and changes nothing.
        boolean variableSet = true;
        // 48: status, 39: onClickListener
        if (48 == variableId) {
            // The Integer is unboxed to int, so a null status throws NullPointerException.
            setStatus((java.lang.Integer) variable);
        }
        else if (39 == variableId) {
            setOnClickListener((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStatus(int Status) {
        this.mStatus = Status;
    }

    @Override
    public void setOnClickListener(@Nullable View.OnClickListener OnClickListener) {
        this.mOnClickListener = OnClickListener;
        // Taken under the same lock executeBindings uses to read and clear the flags, so a bit set
        // here is not lost between that read and clear.
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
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
        // Mask 0x6 covers both the listener bit and the full-refresh bit. For example, flags 0x2
        // give 0x2 & 0x6 = 2, and the listener is applied.
        if ((dirtyFlags & 0x6L) != 0) {
            this.refreshIV.setOnClickListener(onClickListener);
        }
    }
}
