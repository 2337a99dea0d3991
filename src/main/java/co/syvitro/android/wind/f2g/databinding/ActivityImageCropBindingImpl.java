/*
 * Binds the image-crop layout: it finds the views in a slot array, tracks which bindable values
 * changed in a bitmask, and in executeBindings pushes the loading flag and click listener into the
 * rotate icon and the save button. Each setter stores its value, sets its bit under the object
 * lock, notifies observers and requests a rebind. executeBindings snapshots and clears the mask
 * under the same lock, then updates only the views whose inputs are dirty. Bit 0x1 is loading, 0x2
 * the listener and 0x4 a full refresh.
 */
package co.syvitro.android.wind.f2g.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.percentlayout.widget.PercentRelativeLayout;

import co.syvitro.android.wind.f2g.R;
import co.syvitro.android.wind.f2g.view.LoadingButton;
import co.syvitro.android.wind.f2g.view.LoadingButtonKt;

import com.theartofdev.edmodo.cropper.CropImageView;

public class ActivityImageCropBindingImpl extends ActivityImageCropBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slots 0 to 2 hold mainL, rotateIV and saveButton, which are found through their tags, so
        // views known only by id take slots 3 to 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.cropImageView, 4);
        sViewsWithIds.put(R.id.actionL, 5);
    }

    public ActivityImageCropBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ActivityImageCropBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (PercentRelativeLayout) bindings[5]
            , (CropImageView) bindings[4]
            , (FrameLayout) bindings[0]
            , (ImageView) bindings[1]
            , (LoadingButton) bindings[2]
            , (Toolbar) bindings[3]
            );
        // The tags used to find these views during mapping are cleared once the views are
        // captured.
        this.mainL.setTag(null);
        this.rotateIV.setTag(null);
        this.saveButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
            synchronized(this) {
                    // Assigns rather than ORs, because every mask tested in executeBindings
                    // includes 0x4, so this one bit forces all updates.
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
        boolean variableSet = true;
        if (28 == variableId) {
            // Unboxes the argument, so passing null for id 28 throws a NullPointerException.
            setLoading((Boolean) variable);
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
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // This layout tracks no observable fields, so a field change never marks this binding
        // dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Because the mask is copied and cleared under the lock, a setter called during this pass
        // sets a fresh bit and the next pass handles it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean loading = mLoading;
        View.OnClickListener onClickListener = mOnClickListener;

        if ((dirtyFlags & 0x7L) != 0) {
                if (!loading) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
        }
        // Example: when loading is true and a listener is set, null is passed, so taps on the icon
        // do nothing until loading is false and a rebind runs.
        if ((dirtyFlags & 0x7L) != 0) {
            // rotating is only clickable while not loading
            this.rotateIV.setOnClickListener(((!loading) ? onClickListener : null));
        }
        // 0x5 is the loading bit plus full refresh, since only the loading state feeds this view.
        if ((dirtyFlags & 0x5L) != 0) {
            LoadingButtonKt.setLoading(this.saveButton, loading);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Unlike the rotate icon, the save button keeps the listener while loading.
            this.saveButton.setOnClickListener(onClickListener);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
