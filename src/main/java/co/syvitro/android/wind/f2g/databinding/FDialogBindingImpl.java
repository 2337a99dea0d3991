/*
 * Binds a dialog with three buttons. Each setter stores its value, sets its own dirty bit under
 * the lock, notifies property observers and schedules a rebind. executeBindings then takes the
 * bits and applies only the groups they cover. Several setter calls before a pass therefore merge
 * into one update. A full invalidation sets a bit that both checks accept, so every binding is
 * applied again.
 */
package co.syvitro.android.wind.f2g.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.syvitro.android.wind.f2g.R;
import co.syvitro.android.wind.f2g.view.LoadingButtonKt;

/**
 * The three buttons take the onClickListener variable; the loading variable drives yesB.
 */
public class FDialogBindingImpl extends FDialogBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.headerL, 4);
        sViewsWithIds.put(R.id.imageIV, 5);
        sViewsWithIds.put(R.id.logoIV, 6);
        sViewsWithIds.put(R.id.contentL, 7);
        sViewsWithIds.put(R.id.titleTV, 8);
        sViewsWithIds.put(R.id.subTitleTV, 9);
        sViewsWithIds.put(R.id.userInfoTV, 10);
        sViewsWithIds.put(R.id.footerL, 11);
        sViewsWithIds.put(R.id.bottomL, 12);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout mboundView0;

    public FDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots: the root in 0, the three buttons found by their binding tags in 1 to 3, and
        // the nine views with ids in 4 to 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    public FDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.percentlayout.widget.PercentRelativeLayout) bindings[12]
            , (android.widget.ScrollView) bindings[7]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (co.syvitro.android.wind.f2g.view.LoadingButton) bindings[2]
            , (co.syvitro.android.wind.f2g.view.LoadingButton) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (co.syvitro.android.wind.f2g.view.LoadingButton) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The binding tags were only needed to find these buttons while mapping. Clearing them
        // leaves the views' tags free for other uses.
        this.noB.setTag(null);
        this.shareB.setTag(null);
        this.yesB.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 belongs to no variable but passes both masks (0x4 & 0x5 and 0x4 & 0x6 are
                // nonzero), so a full invalidation reapplies both the loading state and the
                // listener.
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
        // 28 is BR.loading and 39 is BR.onClickListener. The loading value must be a non-null
        // Boolean, because it is unboxed to boolean.
        if (28 == variableId) {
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
            // Bit 0x1 marks only loading as dirty. The next pass then skips the listener group
            // unless its own bit is also set.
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
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both fields are read after the flags are cleared. A setter that runs between the two
        // steps sets its bit again and schedules another pass, so its value is applied then.
        boolean loading = mLoading;
        View.OnClickListener onClickListener = mOnClickListener;
        // 0x5 covers the loading bit and the full-invalidation bit. For example, after only
        // setOnClickListener the flags are 0x2, and 0x2 & 0x5 is 0, so yesB's loading state is
        // left untouched.
        if ((dirtyFlags & 0x5L) != 0) {
            LoadingButtonKt.setLoading(this.yesB, loading);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // All three buttons share one listener, which must tell them apart by the view it
            // receives.
            this.yesB.setOnClickListener(onClickListener);
            this.noB.setOnClickListener(onClickListener);
            this.shareB.setOnClickListener(onClickListener);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): loading
        flag 1 (0x2L): onClickListener
        flag 2 (0x4L): null
    flag mapping end*/
}
