/*
 * Applies the i_test_run bindings by recording each change as a bit in mDirtyFlags and applying
 * those bits in executeBindings. Each active setter stores its value, ORs in its bit under the
 * object's lock, fires notifyPropertyChanged and requests a rebind. executeBindings snapshots and
 * clears the bits, then updates only the views whose inputs changed. The constructor resolves
 * views with mapBindings and the sViewsWithIds table, clears their tags, and calls invalidateAll
 * so the first pass sets every view. Pending and title are stored but set no bit and are never
 * read during binding.
 */
package co.syvitro.android.wind.f2g.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.syvitro.android.wind.f2g.R;

public class ITestRunBindingImpl extends ITestRunBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dayTitleTV, 4);
        sViewsWithIds.put(R.id.barrier, 5);
    }

    public ITestRunBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the length of the bindings array and must cover the highest slot used, 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ITestRunBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means no observable objects are tracked, which matches onFieldChange
        // always returning false. The array slots are cast to the view types in the superclass
        // constructor order.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (co.syvitro.android.wind.f2g.view.LoadingButton) bindings[2]
            );
        // Clears the tag each bound view carried so mapBindings could locate it, leaving the
        // views' tags free.
        this.completedIV.setTag(null);
        this.dayInfoTV.setTag(null);
        this.rootL.setTag(null);
        this.startB.setTag(null);
        // Stores this binding on the root view so DataBindingUtil can find it again from that
        // view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is the full-refresh bit. Every guard mask in executeBindings (0x81, 0x82,
                // 0x84, 0x88, 0x8a, 0xc0) includes it, so the next pass updates every view.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including 0x80 from invalidateAll, counts as a pending binding.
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
            setLoading((boolean) variable);
        }
        else if (4 == variableId) {
            setCompleted((boolean) variable);
        }
        else if (39 == variableId) {
            setOnClickListener((android.view.View.OnClickListener) variable);
        }
        else if (50 == variableId) {
            setSubtitle((java.lang.String) variable);
        }
        else if (41 == variableId) {
            setPending((boolean) variable);
        }
        else if (54 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (11 == variableId) {
            setEnabled((boolean) variable);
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
    public void setCompleted(boolean Completed) {
        this.mCompleted = Completed;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener) {
        this.mOnClickListener = OnClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }
    @Override
    public void setSubtitle(@Nullable java.lang.String Subtitle) {
        this.mSubtitle = Subtitle;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }
    @Override
    public void setPending(boolean Pending) {
        // Stores only: no dirty bit, no notification and no rebind. executeBindings never reads
        // mPending.
        this.mPending = Pending;
    }
    @Override
    public void setTitle(@Nullable java.lang.String Title) {
        // Stores only, like setPending. No view in this binding shows mTitle.
        this.mTitle = Title;
    }
    @Override
    public void setEnabled(boolean Enabled) {
        this.mEnabled = Enabled;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        return false;

    }


    @Override
    public void executeBindings() {
        // The bits are copied and cleared under the lock, so a setter that runs during this pass
        // sets bits for the following pass instead of losing them.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean loading = mLoading;
        boolean completed = mCompleted;
        android.view.View.OnClickListener onClickListener = mOnClickListener;
        java.lang.String subtitle = mSubtitle;
        boolean enabled = mEnabled;
        boolean subtitleNull = false;
        boolean subtitleNullOrCompleted = false;
        int completedVISIBLEGONE = 0;
        int subtitleNullOrCompletedGONEVISIBLE = 0;
        int enabledVISIBLEGONE = 0;

        // 0x82 means completed changed or a full refresh. Bit 0x2000 marks the true branch and
        // 0x1000 the false branch; only the computed visibility is applied later.
        if ((dirtyFlags & 0x82L) != 0) {
                if (completed) {
                    dirtyFlags |= 0x2000L;
                }
                else {
                    dirtyFlags |= 0x1000L;
                }

                // read completed ? View.VISIBLE : View.GONE
                completedVISIBLEGONE = ((completed) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // 0x8a covers subtitle, completed or a full refresh. Either input can change the day-info
        // visibility computed below.
        if ((dirtyFlags & 0x8aL) != 0) {

                // read subtitle == null
                subtitleNull = (subtitle) == (null);
            if(subtitleNull) {
                    dirtyFlags |= 0x800L;
            }
            else {
                    dirtyFlags |= 0x400L;
            }
        }
        if ((dirtyFlags & 0xc0L) != 0) {
                if (enabled) {
                    dirtyFlags |= 0x200L;
                }
                else {
                    dirtyFlags |= 0x100L;
                }

                // read enabled ? View.VISIBLE : View.GONE
                enabledVISIBLEGONE = ((enabled) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Runs only when the subtitle is non-null and completed or a full refresh is pending,
        // marking the same completed branch bits as the first block.
        if (((dirtyFlags & 0x400L) != 0) && ((dirtyFlags & 0x82L) != 0)) {
                if (!completed) {
                    dirtyFlags |= 0x1000L;
                }
                else {
                    dirtyFlags |= 0x2000L;
                }
        }
        // Example: subtitle "Day 2" with completed false gives VISIBLE. The same subtitle with
        // completed true gives GONE. A null subtitle gives GONE whatever completed is.
        if ((dirtyFlags & 0x8aL) != 0) {

                // read subtitle == null ? true : completed
                subtitleNullOrCompleted = ((subtitleNull) ? (true) : (completed));
                if (subtitleNullOrCompleted) {
                    dirtyFlags |= 0x8000L;
                }
                else {
                    dirtyFlags |= 0x4000L;
                }

                // read subtitle == null ? true : completed ? View.GONE : View.VISIBLE
                subtitleNullOrCompletedGONEVISIBLE = ((subtitleNullOrCompleted) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Each view update is guarded by the mask of the inputs it reads plus 0x80, so unchanged
        // views are left alone.
        if ((dirtyFlags & 0x82L) != 0) {
            this.completedIV.setVisibility(completedVISIBLEGONE);
        }
        if ((dirtyFlags & 0x88L) != 0) {
            // The text is set when subtitle changes or on a full refresh. Its visibility is
            // handled separately just below.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dayInfoTV, subtitle);
        }
        if ((dirtyFlags & 0x8aL) != 0) {
            this.dayInfoTV.setVisibility(subtitleNullOrCompletedGONEVISIBLE);
        }
        // enabled drives two views: false disables rootL and hides startB with GONE, while true
        // enables rootL and shows startB.
        if ((dirtyFlags & 0xc0L) != 0) {
            this.rootL.setEnabled(enabled);
            this.startB.setVisibility(enabledVISIBLEGONE);
        }
        if ((dirtyFlags & 0x81L) != 0) {
            // The loading state reaches the button through the LoadingButtonKt.setLoading helper,
            // not through a method on the view.
            co.syvitro.android.wind.f2g.view.LoadingButtonKt.setLoading(this.startB, loading);
        }
        if ((dirtyFlags & 0x84L) != 0) {
            this.startB.setOnClickListener(onClickListener);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): loading
        flag 1 (0x2L): completed
        flag 2 (0x4L): onClickListener
        flag 3 (0x8L): subtitle
        flag 4 (0x10L): pending
        flag 5 (0x20L): title
        flag 6 (0x40L): enabled
        flag 7 (0x80L): null
        flag 8 (0x100L): enabled ? View.VISIBLE : View.GONE
        flag 9 (0x200L): enabled ? View.VISIBLE : View.GONE
        flag 10 (0x400L): subtitle == null ? true : completed
        flag 11 (0x800L): subtitle == null ? true : completed
        flag 12 (0x1000L): completed ? View.VISIBLE : View.GONE
        flag 13 (0x2000L): completed ? View.VISIBLE : View.GONE
        flag 14 (0x4000L): subtitle == null ? true : completed ? View.GONE : View.VISIBLE
        flag 15 (0x8000L): subtitle == null ? true : completed ? View.GONE : View.VISIBLE
    flag mapping end*/
}
