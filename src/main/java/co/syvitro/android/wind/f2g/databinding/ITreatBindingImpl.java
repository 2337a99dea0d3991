/*
 * Pushes four values of a treat row (duration, title, row title and one shared click listener)
 * into the i_treat views. Each setter stores the value, ORs a bit into mDirtyFlags, notifies
 * observers of that variable id and requests a rebind. executeBindings then applies only the
 * changes that are marked. A full refresh (0x10), set by the constructor and by invalidateAll,
 * rewrites everything and also resets both buttons to not loading.
 */
package co.syvitro.android.wind.f2g.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import co.syvitro.android.wind.f2g.R;
import co.syvitro.android.wind.f2g.view.LoadingButton;
import co.syvitro.android.wind.f2g.view.LoadingButtonKt;

public class ITreatBindingImpl extends ITreatBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Views with an id but no bound expression. Their values are array slots 7 and 8, placed
        // after slots 0–6, which hold the bound views.
        sViewsWithIds.put(R.id.headerL, 7);
        sViewsWithIds.put(R.id.iconIV, 8);
    }
    public long mDirtyFlags = -1L;
    public ITreatBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: 0–6 for bound views and 7–8 for the id-only views listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public ITreatBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from the parameter order. For example, buttonGetL comes from slot 5
        // and buttonSendL from slot 4, so the two lists must stay matched.
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (LoadingButton) bindings[5]
            , (LoadingButton) bindings[4]
            , (TextView) bindings[6]
            , (ConstraintLayout) bindings[7]
            , (ImageView) bindings[8]
            , (TextView) bindings[3]
            , (LinearLayout) bindings[0]
            , (TextView) bindings[1]
            );
        // Tags are cleared only on the seven bound views. headerL and iconIV are left as found.
        this.activeIV.setTag(null);
        this.buttonGetL.setTag(null);
        this.buttonSendL.setTag(null);
        this.durationTV.setTag(null);
        this.infoTV.setTag(null);
        this.rootL.setTag(null);
        this.titleTV.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bits: 0x1 duration, 0x2 title, 0x4 row title, 0x8 listener, 0x10 full refresh.
                mDirtyFlags = 0x10L;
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
        // Ids 8, 54, 46 and 39 map to the four setters. Any other id returns false and changes
        // nothing.
        if (8 == variableId) {
            setDuration((String) variable);
        }
        else if (54 == variableId) {
            setTitle((String) variable);
        }
        else if (46 == variableId) {
            setRowTitle((String) variable);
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
    public void setDuration(@Nullable String Duration) {
        this.mDuration = Duration;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }
    @Override
    public void setRowTitle(@Nullable String RowTitle) {
        this.mRowTitle = RowTitle;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }
    @Override
    public void setOnClickListener(@Nullable View.OnClickListener OnClickListener) {
        this.mOnClickListener = OnClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }

    @Override

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        return false;

    }


    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset happen under one lock, so a setter called during this pass sets bits
        // for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String duration = mDuration;
        String title = mTitle;
        String rowTitle = mRowTitle;
        View.OnClickListener onClickListener = mOnClickListener;

        // One listener is attached to all three clickable views. A handler can tell them apart by
        // the View it receives. A null listener removes the handlers.
        if ((dirtyFlags & 0x18L) != 0) {
            this.activeIV.setOnClickListener(onClickListener);
            this.buttonGetL.setOnClickListener(onClickListener);
            this.buttonSendL.setOnClickListener(onClickListener);
        }
        // Reset only on a full refresh, so a loading state put on the buttons elsewhere survives
        // later changes to the variables.
        if ((dirtyFlags & 0x10L) != 0) {
            LoadingButtonKt.setLoading(this.buttonGetL, false);
            LoadingButtonKt.setLoading(this.buttonSendL, false);
        }
        // Example: setTitle then setDuration before a rebind leaves 0x3. Both 0x3 & 0x11 and 0x3 &
        // 0x12 are nonzero, so both texts update. 0x3 & 0x14 and 0x3 & 0x18 are zero, so infoTV
        // and the listeners are left alone.
        if ((dirtyFlags & 0x11L) != 0) {
            TextViewBindingAdapter.setText(this.durationTV, duration);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // The row title is shown in infoTV, not titleTV.
            TextViewBindingAdapter.setText(this.infoTV, rowTitle);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            TextViewBindingAdapter.setText(this.titleTV, title);
        }
    }
}
