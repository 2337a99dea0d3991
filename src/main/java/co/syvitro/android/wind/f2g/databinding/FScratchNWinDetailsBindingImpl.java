/*
 * Completes the scratch-and-win details binding. It maps the layout's twenty-one view slots and
 * attaches four included item bindings as the fronts of the four prize containers. Invalidation,
 * pending-binding checks, lifecycle owner and rebinds are forwarded to those four children. A
 * single listener set through setOnClickListener is applied to all four prize containers. A change
 * reported by an included binding only sets that child's dirty bit here, and executeBindings lets
 * each child run its own pending bindings.
 */
package co.syvitro.android.wind.f2g.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.syvitro.android.wind.f2g.R;

public class FScratchNWinDetailsBindingImpl extends FScratchNWinDetailsBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // The array has 21 slots. Each setIncludes call says that the container in slot N (1 to 4)
        // holds one i_scratch_n_win_detail include, whose binding lands in slot N+4. For example,
        // prizeOne is slot 1 and its front is slot 5, matching bindings[1] and bindings[5] in the
        // constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(21);
        sIncludes.setIncludes(1, new String[]{"i_scratch_n_win_detail"}, new int[]{5}, new int[]{R.layout.i_scratch_n_win_detail});
        sIncludes.setIncludes(2, new String[]{"i_scratch_n_win_detail"}, new int[]{6}, new int[]{R.layout.i_scratch_n_win_detail});
        sIncludes.setIncludes(3, new String[]{"i_scratch_n_win_detail"}, new int[]{7}, new int[]{R.layout.i_scratch_n_win_detail});
        sIncludes.setIncludes(4, new String[]{"i_scratch_n_win_detail"}, new int[]{8}, new int[]{R.layout.i_scratch_n_win_detail});
        // Slots 9 to 20 are views found by id. Slots 0 to 8 are the root, the four prize
        // containers and their four includes.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appbar_layout, 9);
        sViewsWithIds.put(R.id.collapsing_toolbar, 10);
        sViewsWithIds.put(R.id.header, 11);
        sViewsWithIds.put(R.id.headerVideo, 12);
        sViewsWithIds.put(R.id.toolbar, 13);
        sViewsWithIds.put(R.id.scrollV, 14);
        sViewsWithIds.put(R.id.iconIV, 15);
        sViewsWithIds.put(R.id.infoTV, 16);
        sViewsWithIds.put(R.id.imagePrizeOneIV, 17);
        sViewsWithIds.put(R.id.imagePrizeTwoIV, 18);
        sViewsWithIds.put(R.id.imagePrizeThreeIV, 19);
        sViewsWithIds.put(R.id.imagePrizeFourIV, 20);
    }

    /**
     * Root CoordinatorLayout from slot 0. It is held here because the base class declares no field
     * for it.
     */
    @NonNull
    public final CoordinatorLayout mboundView0;
    /* flag mapping
        flag 0 (0x1L): prizeTwoFront
        flag 1 (0x2L): prizeFourFront
        flag 2 (0x4L): prizeThreeFront
        flag 3 (0x8L): prizeOneFront
        flag 4 (0x10L): onClickListener
        flag 5 (0x20L): full rebind
    flag mapping end*/
    public long mDirtyFlags = -1L;

    public FScratchNWinDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }

    public FScratchNWinDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the local field count, matching the four ids 0 to 3 handled in onFieldChange.
        super(bindingComponent, root, 4
                , (com.google.android.material.appbar.AppBarLayout) bindings[9]
                , (com.google.android.material.appbar.SubtitleCollapsingToolbarLayout) bindings[10]
                , (android.widget.ImageView) bindings[11]
                , (co.syvitro.android.wind.f2g.view.TextureVideoView) bindings[12]
                , (android.widget.ImageView) bindings[15]
                , (android.widget.ImageView) bindings[20]
                , (android.widget.ImageView) bindings[17]
                , (android.widget.ImageView) bindings[19]
                , (android.widget.ImageView) bindings[18]
                , (android.widget.TextView) bindings[16]
                , (com.wajahatkarim3.easyflipview.EasyFlipView) bindings[4]
                , (co.syvitro.android.wind.f2g.databinding.IScratchNWinDetailBinding) bindings[8]
                , (com.wajahatkarim3.easyflipview.EasyFlipView) bindings[1]
                , (co.syvitro.android.wind.f2g.databinding.IScratchNWinDetailBinding) bindings[5]
                , (com.wajahatkarim3.easyflipview.EasyFlipView) bindings[3]
                , (co.syvitro.android.wind.f2g.databinding.IScratchNWinDetailBinding) bindings[7]
                , (com.wajahatkarim3.easyflipview.EasyFlipView) bindings[2]
                , (co.syvitro.android.wind.f2g.databinding.IScratchNWinDetailBinding) bindings[6]
                , (androidx.core.widget.NestedScrollView) bindings[14]
                , (androidx.appcompat.widget.Toolbar) bindings[13]
        );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.prizeFour.setTag(null);
        // Registers the include as a child of this binding. Its work is later driven from
        // invalidateAll, hasPendingBindings and executeBindings.
        setContainedBinding(this.prizeFourFront);
        this.prizeOne.setTag(null);
        setContainedBinding(this.prizeOneFront);
        this.prizeThree.setTag(null);
        setContainedBinding(this.prizeThreeFront);
        this.prizeTwo.setTag(null);
        setContainedBinding(this.prizeTwoFront);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 32 (0x20) is the full-rebind bit. It falls inside mask 0x30, so the next pass gives
            // all four containers the listener.
            mDirtyFlags = 32;
        }
        // The children are invalidated before requestRebind, so the single pass that follows
        // refreshes them as well.
        prizeOneFront.invalidateAll();
        prizeTwoFront.invalidateAll();
        prizeThreeFront.invalidateAll();
        prizeFourFront.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A child with pending work keeps the whole binding pending, even when this binding's own
        // flags are 0.
        if (prizeOneFront.hasPendingBindings()) {
            return true;
        }
        if (prizeTwoFront.hasPendingBindings()) {
            return true;
        }
        if (prizeThreeFront.hasPendingBindings()) {
            return true;
        }
        if (prizeFourFront.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 39 is the only variable id this layout accepts; any other id returns false.
        if (39 == variableId) {
            setOnClickListener((android.view.View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener) {
        this.mOnClickListener = OnClickListener;
        synchronized (this) {
            // 0x10 is the listener bit that executeBindings tests through mask 0x30.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwarded so that each included binding uses the same lifecycle owner as this one.
        super.setLifecycleOwner(lifecycleOwner);
        prizeOneFront.setLifecycleOwner(lifecycleOwner);
        prizeTwoFront.setLifecycleOwner(lifecycleOwner);
        prizeThreeFront.setLifecycleOwner(lifecycleOwner);
        prizeFourFront.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId picks which include reported the change; an id outside 0 to 3 returns
        // false.
        switch (localFieldId) {
            case 0:
                return onChangePrizeTwoFront((co.syvitro.android.wind.f2g.databinding.IScratchNWinDetailBinding) object, fieldId);
            case 1:
                return onChangePrizeFourFront((co.syvitro.android.wind.f2g.databinding.IScratchNWinDetailBinding) object, fieldId);
            case 2:
                return onChangePrizeThreeFront((co.syvitro.android.wind.f2g.databinding.IScratchNWinDetailBinding) object, fieldId);
            case 3:
                return onChangePrizeOneFront((co.syvitro.android.wind.f2g.databinding.IScratchNWinDetailBinding) object, fieldId);
        }
        return false;
    }

    public final boolean onChangePrizeTwoFront(co.syvitro.android.wind.f2g.databinding.IScratchNWinDetailBinding PrizeTwoFront, int fieldId) {
        // Only fieldId 0 marks prizeTwoFront dirty (bit 0x1) and returns true; any other fieldId
        // sets nothing and returns false. The three methods below do the same with bits 0x2, 0x4
        // and 0x8.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    public final boolean onChangePrizeFourFront(co.syvitro.android.wind.f2g.databinding.IScratchNWinDetailBinding PrizeFourFront, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    public final boolean onChangePrizeThreeFront(co.syvitro.android.wind.f2g.databinding.IScratchNWinDetailBinding PrizeThreeFront, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    public final boolean onChangePrizeOneFront(co.syvitro.android.wind.f2g.databinding.IScratchNWinDetailBinding PrizeOneFront, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and reset happen under one lock, so a setter running during this pass sets
        // a new bit and triggers another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClickListener = mOnClickListener;

        // Mask 0x30 combines the listener bit 0x10 and the full-rebind bit 0x20. After
        // setOnClickListener the flags are 0x10, and 0x10 & 0x30 is nonzero, so all four
        // containers receive the same listener, which may be null. A change from a child alone,
        // such as 0x1, skips this block.
        if ((dirtyFlags & 0x30L) != 0) {
            this.prizeFour.setOnClickListener(onClickListener);
            this.prizeOne.setOnClickListener(onClickListener);
            this.prizeThree.setOnClickListener(onClickListener);
            this.prizeTwo.setOnClickListener(onClickListener);
        }
        // Each child runs its own pending bindings on every pass, whatever flags were set here,
        // after the listener update.
        executeBindingsOn(prizeOneFront);
        executeBindingsOn(prizeTwoFront);
        executeBindingsOn(prizeThreeFront);
        executeBindingsOn(prizeFourFront);
    }
}
