/*
 * Binds the small status widget layout, which includes a toolbar layout that has its own binding.
 * Views are found in a 13-slot array holding the tagged views, the included toolbar binding and
 * the views known only by id. Each setter stores its value, sets a dirty bit under the object lock
 * and requests a rebind. executeBindings snapshots and clears the mask, updates the pager and
 * login button from the loading flag and listener, sets the toolbar title only on a full refresh,
 * then runs the toolbar's own pending bindings. Bit 0x1 is a toolbar change, 0x2 loading, 0x4 the
 * listener and 0x8 a full refresh.
 */
package co.syvitro.android.wind.f2g.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.percentlayout.widget.PercentRelativeLayout;

import co.syvitro.android.wind.f2g.R;
import co.syvitro.android.wind.f2g.view.AccountsViewPager;
import co.syvitro.android.wind.f2g.view.LoadingButton;
import co.syvitro.android.wind.f2g.view.LoadingButtonKt;

import com.etiennelawlor.discreteslider.library.ui.DiscreteSlider;

import me.crosswall.lib.coverflow.core.PagerContainer;

public class ActivityStatusSmallWidgetBindingImpl extends ActivityStatusSmallWidgetBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        // Declares that the view in slot 1 includes the l_toolbar layout, whose binding is placed
        // in slot 6.
        sIncludes.setIncludes(1, 
            new String[] {"l_toolbar"},
            new int[] {6},
            new int[] {R.layout.l_toolbar});
        sViewsWithIds = new SparseIntArray();
        // Views known only by id fill slots 7 to 12, after the tagged views in slots 0 to 5 and
        // the include in slot 6.
        sViewsWithIds.put(R.id.mainL, 7);
        sViewsWithIds.put(R.id.accountsPC, 8);
        sViewsWithIds.put(R.id.titleTV, 9);
        sViewsWithIds.put(R.id.slider, 10);
        sViewsWithIds.put(R.id.tick_mark_labels_rl, 11);
        sViewsWithIds.put(R.id.actionL, 12);
    }
    @NonNull
    public final ScrollView mboundView0;
    @NonNull
    public final LinearLayout mboundView1;
    @NonNull
    public final LinearLayout mboundView2;
    @NonNull
    public final LinearLayout mboundView4;

    public ActivityStatusSmallWidgetBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    public ActivityStatusSmallWidgetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (PagerContainer) bindings[8]
            , (AccountsViewPager) bindings[3]
            , (PercentRelativeLayout) bindings[12]
            , (LoadingButton) bindings[5]
            , (FrameLayout) bindings[7]
            , (DiscreteSlider) bindings[10]
            , (LinearLayout) bindings[11]
            , (TextView) bindings[9]
            , (LToolbarBinding) bindings[6]
            );
        this.accountsVP.setTag(null);
        this.loginButton.setTag(null);
        // These container views carry tags used during mapping, and the tags are cleared once the
        // views are captured.
        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        // Registers the toolbar binding so that its changes arrive at onFieldChange with local id
        // 0.
        setContainedBinding(this.toolbarL);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
            synchronized(this) {
                    mDirtyFlags = 0x8L;
            }
        // Also invalidates the toolbar binding, so a full refresh reaches the nested views too.
        toolbarL.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
            synchronized(this) {
                if (mDirtyFlags != 0) {
                    return true;
                }
            }
        // Pending work in the toolbar counts as pending here, because executeBindings runs the
        // toolbar's bindings.
        if (toolbarL.hasPendingBindings()) {
            return true;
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
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    @Override
    public void setOnClickListener(@Nullable View.OnClickListener OnClickListener) {
        this.mOnClickListener = OnClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the toolbar binding observes the same lifecycle as this one.
        toolbarL.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarL((LToolbarBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeToolbarL(LToolbarBinding ToolbarL, int fieldId) {
        // Field id 0 is the catch-all for any change, and only then is bit 0x1 set. No view update
        // below tests that bit, so its effect is to make hasPendingBindings true and let the next
        // pass run the toolbar bindings.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean loading = mLoading;
        View.OnClickListener onClickListener = mOnClickListener;
        String toolbarLTitle = null;

        if ((dirtyFlags & 0x8L) != 0) {
                // The title string is read from resources only on a full refresh, since no
                // bindable value feeds it.
                toolbarLTitle = getRoot().getResources().getString(R.string.widget_settings_title);
        }
        // 0xa is the loading bit plus full refresh, and both views here read only the loading
        // flag.
        if ((dirtyFlags & 0xaL) != 0) {
            // swiping between accounts is disabled while loading
            AccountsViewPager.setSwipeable(this.accountsVP, !loading);
            LoadingButtonKt.setLoading(this.loginButton, loading);
        }
        // 0xc is the listener bit plus full refresh. Both views share one listener, which receives
        // the clicked view and so can tell the two apart.
        if ((dirtyFlags & 0xcL) != 0) {
            this.accountsVP.setOnClickListener(onClickListener);
            this.loginButton.setOnClickListener(onClickListener);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            this.toolbarL.setTitle(toolbarLTitle);
        }
        // Runs on every pass, not only when a bit is set, so the toolbar's own changes and the
        // title set above are applied now.
        ViewDataBinding.executeBindingsOn(toolbarL);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
