/*
 * Binds the status tile. setItem and setStatus store their value, raise bits 0x2 and 0x4, notify
 * observers and request a pass. executeBindings then redraws only the parts whose bit, or the
 * full-rebind bit 0x8, is set. The Analysis button's listener is put on the button at once instead
 * of waiting for a pass. The remaining views are only exposed by id, for the code that uses the
 * binding.
 */
package co.syvitro.android.wind.f2g.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import co.syvitro.android.wind.f2g.R;
import co.syvitro.android.wind.f2g.configuration.model.Item;
import co.syvitro.android.wind.f2g.model.Status;
import co.syvitro.android.wind.f2g.util.helper.BindingHelper;
import co.syvitro.support.utils.helper.UtilitiesHelper;

/**
 * The item gives the tile's background, as on the plain tile; the status gives the basket balance
 * and its expiry date. The onClickListener is the Analysis button's.
 */
public class VTileStatusBindingImpl extends VTileStatusBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is rootL, imgContainerL (1), balanceTV (2) and dateTV (3) are bound.
        sViewsWithIds = new SparseIntArray();
        // Eight views found by id take slots 4 to 11, so mapBindings needs 12 slots.
        sViewsWithIds.put(R.id.refreshLayout, 4);
        sViewsWithIds.put(R.id.mainL, 5);
        sViewsWithIds.put(R.id.statusL, 6);
        sViewsWithIds.put(R.id.balanceSubTV, 7);
        sViewsWithIds.put(R.id.dateSubTV, 8);
        sViewsWithIds.put(R.id.date2TV, 9);
        sViewsWithIds.put(R.id.analysisBTN, 10);
        sViewsWithIds.put(R.id.placeholderBottomV, 11);
    }

    public VTileStatusBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public VTileStatusBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass receives the slots in its own parameter order, for example slot 10 as the
        // LoadingButton, 4 as the RecyclerRefreshLayout and 0 as the root RelativeLayout.
        super(bindingComponent, root, 0
            , (co.syvitro.android.wind.f2g.view.LoadingButton) bindings[10]
            , (co.syvitro.android.wind.f2g.view.AnimatedTextView) bindings[7]
            , (co.syvitro.android.wind.f2g.view.AnimatedTextView) bindings[2]
            , (co.syvitro.android.wind.f2g.view.AnimatedTextView) bindings[9]
            , (co.syvitro.android.wind.f2g.view.AnimatedTextView) bindings[8]
            , (co.syvitro.android.wind.f2g.view.AnimatedTextView) bindings[3]
            , (androidx.percentlayout.widget.PercentRelativeLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[5]
            , (android.view.View) bindings[11]
            , (co.syvitro.android.wind.f2g.view.refresh.RecyclerRefreshLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[6]
            );
        this.balanceTV.setTag(null);
        this.dateTV.setTag(null);
        this.imgContainerL.setTag(null);
        this.rootL.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-rebind bit. Because of it, the constructor's first pass sets the
                // background and both texts even while item and status are still null.
                mDirtyFlags = 0x8L;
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
        // Ids 39, 27 and 48 reach the three setters. Each cast throws if the value is of another
        // type.
        if (39 == variableId) {
            setOnClickListener((View.OnClickListener) variable);
        }
        else if (27 == variableId) {
            setItem((Item) variable);
        }
        else if (48 == variableId) {
            setStatus((Status) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setOnClickListener(@Nullable View.OnClickListener onClickListener) {
        this.mOnClickListener = onClickListener;
        // The listener goes straight onto analysisBTN, so it works at once without a pass. No
        // dirty bit is raised and executeBindings never touches it.
        analysisBTN.setOnClickListener(onClickListener);
    }

    @Override
    public void setItem(@Nullable Item item) {
        this.mItem = item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(27);
        // notifyPropertyChanged(27) lets observers of this binding see the new item, and
        // requestRebind schedules the pass that redraws the background.
        super.requestRebind();
    }

    @Override
    public void setStatus(@Nullable Status status) {
        this.mStatus = status;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(48);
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
            // Copies and clears under the lock, so a setter called during the pass raises its bit
            // for the next pass.
            mDirtyFlags = 0;
        }
        Item item = mItem;
        Status status = mStatus;
        // 0xa is the item bit 0x2 plus the full bit 0x8, and 0xc below is the status bit 0x4 plus
        // 0x8. Example: setStatus alone leaves 0x4, so 0x4 & 0xa is 0 and the background is not
        // redrawn, while both texts are.
        if ((dirtyFlags & 0xaL) != 0) {
            // A null item gives a null background string here.
            String background = item != null ? item.getBackground() : null;
            // Without a background of its own the tile gets the default one.
            Drawable backgroundDrawable = !UtilitiesHelper.isEmpty(background)
                    ? BindingHelper.getDrawable(background)
                    : AppCompatResources.getDrawable(imgContainerL.getContext(), R.drawable.tile_background);
            // The default drawable is resolved with imgContainerL's own context, so the tile's
            // theme applies to it.
            ViewBindingAdapter.setBackground(this.imgContainerL, backgroundDrawable);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // A cleared status empties both texts.
            TextViewBindingAdapter.setText(this.balanceTV, status != null ? status.getBasketBalance() : null);
            TextViewBindingAdapter.setText(this.dateTV, status != null ? status.getBasketExpiryDate() : null);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onClickListener
        flag 1 (0x2L): item
        flag 2 (0x4L): status
        flag 3 (0x8L): null
    flag mapping end*/
}
