/*
 * Binds the stores screen that uses a Huawei map: a root RelativeLayout, an information TextView,
 * an included toolbar, an included stores layout and a MapView. The setters store a value, set a
 * dirty bit and ask for a rebind. executeBindings reads and clears the bits under the lock, then
 * passes only the changed values on to the included bindings and views. The 0x10 bit is set only
 * by invalidateAll and makes the toolbar title load from stores_title.
 */
package co.syvitro.android.wind.f2g.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import co.syvitro.android.wind.f2g.R;

import com.huawei.hms.maps.MapView;

public class FStoresHmsBindingImpl extends FStoresHmsBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Five bound views in all: slot 0 is the root, slot 1 the TextView, slots 2 and 3 the
        // included layouts and slot 4 the map.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // The root, slot 0, includes l_toolbar into slot 2 and l_stores into slot 3.
        sIncludes.setIncludes(0
            , new String[] {"l_toolbar", "l_stores"}
            , new int[] {2, 3}
            , new int[] {R.layout.l_toolbar, R.layout.l_stores});
        sViewsWithIds = new SparseIntArray();
        // The map is found by its id and placed in slot 4.
        sViewsWithIds.put(R.id.mapV, 4);
    }

    @NonNull
    public final RelativeLayout mboundView0;

    public FStoresHmsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the five views into an array, which the other constructor casts by
        // slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public FStoresHmsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields: the two included bindings, which
        // onFieldChange receives as ids 0 and 1.
        super(bindingComponent, root, 2
                , (LStoresBinding) bindings[3]
                , (TextView) bindings[1]
                , (MapView) bindings[4]
                , (LToolbarBinding) bindings[2]
        );
        // Links the included binding so that its changes reach onFieldChange.
        setContainedBinding(this.informationL);
        this.informationTV.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.toolbarL);
        setRootTag(root);
        // Sets 0x10, so the first executeBindings pushes every value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x10 rather than OR-ing it in; the masks 0x14 and 0x18 both contain
                // 0x10, so loading, the listener and the title are all pushed on the next pass.
                mDirtyFlags = 0x10L;
        }
        toolbarL.invalidateAll();
        informationL.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarL.hasPendingBindings()) {
            return true;
        }
        if (informationL.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 28 and 39 are the ids the setters pass to notifyPropertyChanged; any other id returns
        // false.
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
            // For example, setLoading(true) sets 0x4, and 0x4 & 0x14 is nonzero, so the next pass
            // sends loading to informationL only.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(28);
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
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbarL.setLifecycleOwner(lifecycleOwner);
        this.informationL.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Id 0 is toolbarL and id 1 is informationL, in the order the constructor passes them to
        // super.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarL((LToolbarBinding) object, fieldId);
            case 1 :
                return onChangeInformationL((LStoresBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbarL(LToolbarBinding ToolbarL, int fieldId) {
        switch (fieldId) {
            // fieldId 0 marks the whole included binding as changed; returning true reports that
            // the change was handled.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onChangeInformationL(LStoresBinding InformationL, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setter that runs during this pass sets
            // its bit for the next pass, and no change is lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String toolbarLTitleAndroidStringStores_title = null;
        boolean Loading = mLoading;
        View.OnClickListener OnClickListener = mOnClickListener;
        // The title string is read only on a full invalidation.
        if ((dirtyFlags & 0x10L) != 0) {
                toolbarLTitleAndroidStringStores_title = getRoot().getResources().getString(R.string.stores_title);
        }

        if ((dirtyFlags & 0x14L) != 0) {
            this.informationL.setLoading(Loading);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            this.informationL.setOnClickListener(OnClickListener);
            // One listener serves both the stores layout and the information text.
            this.informationTV.setOnClickListener(OnClickListener);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            this.toolbarL.setTitle(toolbarLTitleAndroidStringStores_title);
        }
        // Runs the included bindings after this pass has handed them their new values.
        executeBindingsOn(toolbarL);
        executeBindingsOn(informationL);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbarL
        flag 1 (0x2L): informationL
        flag 2 (0x4L): loading
        flag 3 (0x8L): onClickListener
        flag 4 (0x10L): null
    flag mapping end*/
}
