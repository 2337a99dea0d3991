/*
 * Binds one click listener to both button images of a button page. The constructor collects eight
 * views, clears the tags of the two bound images and the root, and calls invalidateAll so that the
 * first pass writes the listener. setOnClickListener sets bit 0x1 and requests a rebind.
 * executeBindings takes and clears the flags under the lock and sets the listener on both images.
 */
package co.syvitro.android.wind.f2g.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.syvitro.android.wind.f2g.R;

/**
 * The dirty bits are 0x1 for the listener and 0x2 for a full bind.
 */
public class FTheButtonPageBindingImpl extends FTheButtonPageBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 3 to 7 are found by id. Slots 1 and 2 are not in this map, and the constructor
        // reads them as the loading image and the button image.
        sViewsWithIds.put(R.id.cdv, 3);
        sViewsWithIds.put(R.id.titleTV, 4);
        sViewsWithIds.put(R.id.infoTV, 5);
        sViewsWithIds.put(R.id.subTitleTV, 6);
        sViewsWithIds.put(R.id.buttonInfoTV, 7);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout mboundView0;

    public FTheButtonPageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots: the root plus seven views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public FTheButtonPageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views go in parameter order. buttonIV takes slot 2 and buttonLoadingIV takes slot 1.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (co.syvitro.countdownview.CountdownView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            );
        this.buttonIV.setTag(null);
        // Only the two images that receive the listener, and the root, have their tags cleared.
        this.buttonLoadingIV.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than ORed, because mask 0x3 in executeBindings also covers the
                // listener bit.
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
        // 39 is the same id that setOnClickListener passes to notifyPropertyChanged. Other ids
        // return false.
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
            // Example: after construction the flags are 0x2. This makes them 0x3, and the next
            // pass writes the listener to both images and resets the flags to 0.
            mDirtyFlags |= 0x1L;
        }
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
        // 0x3 is 0x1 or 0x2, so a change or a full bind writes the listener. A null listener is
        // passed on unchanged.
        if ((dirtyFlags & 0x3L) != 0) {
            this.buttonIV.setOnClickListener(onClickListener);
            this.buttonLoadingIV.setOnClickListener(onClickListener);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onClickListener
        flag 1 (0x2L): null
    flag mapping end*/
}
