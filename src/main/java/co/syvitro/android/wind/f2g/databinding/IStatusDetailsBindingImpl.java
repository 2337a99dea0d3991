/*
 * Binds the status details row. It has five balance groups, each a RelativeLayout with a subtitle,
 * balance, expiry label, expiry date and details text, plus a sum text, and all of them are found
 * only by id. The constructor maps 32 slots and requests a first pass. setVariable routes id 44 to
 * setPlaceholder and refuses any other id. invalidateAll sets bit 0x2, executeBindings takes and
 * clears the flags under the object's lock, and hasPendingBindings reports whether any bit is
 * still set.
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
 * The placeholder variable is only stored; every view is filled by the adapter.
 */
public class IStatusDetailsBindingImpl extends IStatusDetailsBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each group takes six consecutive slots in the order layout, subtitle, balance, expiry
        // label, expiry date, details: bundles 1–6, bonus 7–12, blender 13–18, happyNights 19–24
        // and other 25–30.
        sViewsWithIds.put(R.id.bundlesL, 1);
        sViewsWithIds.put(R.id.bundlesSubTitleTV, 2);
        sViewsWithIds.put(R.id.bundlesBalacneTV, 3);
        sViewsWithIds.put(R.id.bundlesExpirTV, 4);
        sViewsWithIds.put(R.id.bundlesExpirDateTV, 5);
        sViewsWithIds.put(R.id.bundlesDetailsTV, 6);
        sViewsWithIds.put(R.id.bonusL, 7);
        sViewsWithIds.put(R.id.bonusSubTitleTV, 8);
        sViewsWithIds.put(R.id.bonusBalacneTV, 9);
        sViewsWithIds.put(R.id.bonusExpirTV, 10);
        sViewsWithIds.put(R.id.bonusExpirDateTV, 11);
        sViewsWithIds.put(R.id.bonusDetailsTV, 12);
        sViewsWithIds.put(R.id.blenderL, 13);
        sViewsWithIds.put(R.id.blenderSubTitleTV, 14);
        sViewsWithIds.put(R.id.blenderBalacneTV, 15);
        sViewsWithIds.put(R.id.blenderExpirTV, 16);
        sViewsWithIds.put(R.id.blenderExpirDateTV, 17);
        sViewsWithIds.put(R.id.blenderDetailsTV, 18);
        sViewsWithIds.put(R.id.happyNightsL, 19);
        sViewsWithIds.put(R.id.happyNightsSubTitleTV, 20);
        sViewsWithIds.put(R.id.happyNightsBalacneTV, 21);
        sViewsWithIds.put(R.id.happyNightsExpirTV, 22);
        sViewsWithIds.put(R.id.happyNightsExpirDateTV, 23);
        sViewsWithIds.put(R.id.happyNightsDetailsTV, 24);
        sViewsWithIds.put(R.id.otherL, 25);
        sViewsWithIds.put(R.id.otherSubTitleTV, 26);
        sViewsWithIds.put(R.id.otherBalacneTV, 27);
        sViewsWithIds.put(R.id.otherExpirTV, 28);
        sViewsWithIds.put(R.id.otherExpirDateTV, 29);
        sViewsWithIds.put(R.id.otherDetailsTV, 30);
        // Slot 31 is the last one, so with slot 0 as the root mapBindings needs 32 slots.
        sViewsWithIds.put(R.id.sumTV, 31);
    }

    public IStatusDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view hierarchy once and fills each slot with the view that
        // carries the id mapped to it above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    public IStatusDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order: the blender group, then bonus, bundles,
        // the root of slot 0, happyNights, other and finally sumTV. Reordering them would hand
        // views to the wrong parameters, and a RelativeLayout slot given to a TextView parameter
        // would fail its cast.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[22]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[28]
            , (android.widget.RelativeLayout) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[31]
            );
        this.cv.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the bit above the placeholder's 0x1 and stands for a full rebind.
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
        // The return value tells the caller whether this layout knows the variable. With false,
        // the binding is left untouched.
        if (44 == variableId) {
            setPlaceholder((String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPlaceholder(@Nullable String Placeholder) {
        this.mPlaceholder = Placeholder;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is registered (the local field count passed up is 0), so there is
        // never a field change to handle.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and the reset happen in one locked block, so a flag raised after the
            // snapshot stays set for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): placeholder
        flag 1 (0x2L): null
    flag mapping end*/
}
