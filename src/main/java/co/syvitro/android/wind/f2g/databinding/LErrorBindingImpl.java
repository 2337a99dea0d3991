/*
 * Implements the l_error binding over a layout with several top-level views. Only the loading flag
 * and the click listener reach the views, and both are applied to the LoadingButton. Setters
 * record a bit in mDirtyFlags under the lock and request a rebind. executeBindings snapshots and
 * clears the flags, then calls LoadingButtonKt.setLoading or setOnClickListener only for the bits
 * that are set.
 */
package co.syvitro.android.wind.f2g.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.percentlayout.widget.PercentRelativeLayout;

import co.syvitro.android.wind.f2g.R;
import co.syvitro.android.wind.f2g.view.LoadingButton;
import co.syvitro.android.wind.f2g.view.LoadingButtonKt;

public class LErrorBindingImpl extends LErrorBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views found by id land at fixed slots 3 to 8 of the nine-entry bindings array. Slots 0
        // to 2 hold topL, bottomL and actionB, as the constructor's casts show.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.animIV, 3);
        sViewsWithIds.put(R.id.circleIV, 4);
        sViewsWithIds.put(R.id.viewFlipper, 5);
        sViewsWithIds.put(R.id.titleTV, 6);
        sViewsWithIds.put(R.id.messageTV, 7);
        sViewsWithIds.put(R.id.inputL, 8);
    }

    public long mDirtyFlags = -1L;

    /**
     * roots holds the layout's top-level views. roots[0] becomes the binding's root, and
     * setRootTag marks all of them.
     */
    public LErrorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 9, sIncludes, sViewsWithIds));
    }

    public LErrorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        super(bindingComponent, roots[0], 0
                , (LoadingButton) bindings[2]
                , (ImageView) bindings[3]
                , (LinearLayout) bindings[1]
                , (ImageView) bindings[4]
                , (PercentRelativeLayout) bindings[8]
                , (TextView) bindings[7]
                , (TextView) bindings[6]
                , (RelativeLayout) bindings[0]
                , (ViewFlipper) bindings[5]
        );
        this.actionB.setTag(null);

        this.bottomL.setTag(null);
        this.topL.setTag(null);
        this.setRootTag(roots);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 28 is unboxed to a primitive boolean, so passing null throws NullPointerException and
        // a non-Boolean throws ClassCastException. Ids other than the three listed return false.
        if (28 == variableId) {
            setLoading((boolean) variable);
        } else if (32 == variableId) {
            setMessage((String) variable);
        } else if (39 == variableId) {
            setOnClickListener((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    // The message is not bound to any view, so no rebind is requested.
    public void setMessage(@Nullable String Message) {
        this.mMessage = Message;
    }

    public void setLoading(boolean Loading) {
        this.mLoading = Loading;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    public void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener) {
        this.mOnClickListener = OnClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean loading = mLoading;
        android.view.View.OnClickListener onClickListener = mOnClickListener;

        // The bits are 0x1 for loading, 0x4 for the listener and 0x8 for a full rebind; no setter
        // sets 0x2. For example, setLoading(true) alone leaves dirtyFlags at 0x1. Since 0x1 & 0x9
        // is nonzero, the button gets the new state. Since 0x1 & 0xc is 0, the listener is not
        // reassigned.
        if ((dirtyFlags & 0x9L) != 0) {
            LoadingButtonKt.setLoading(this.actionB, loading);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.actionB.setOnClickListener(onClickListener);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
