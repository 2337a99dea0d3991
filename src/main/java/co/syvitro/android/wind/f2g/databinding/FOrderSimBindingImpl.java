/*
 * Binds the SIM order form to four variables: loading, secondary loading, one shared click
 * listener and an enabled flag. Each setter stores its value, sets one dirty bit and requests a
 * rebind. executeBindings then takes and clears the mask under the lock and updates only the views
 * whose bits are set. Loading shows the primary button's spinner and disables every input and the
 * secondary button. Secondary loading drives the secondary spinner and gates the primary button's
 * enabled state, and the listener goes to both buttons and the disclaimer text.
 */
package co.syvitro.android.wind.f2g.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import co.syvitro.android.wind.f2g.R;

public class FOrderSimBindingImpl extends FOrderSimBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views without binding expressions are located by id into slots 14 to 29 of the bindings
        // array; slots 0 to 13 hold the root and the views this class updates, 30 slots in all.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.header, 14);
        sViewsWithIds.put(R.id.appbar_layout, 15);
        sViewsWithIds.put(R.id.collapsing_toolbar, 16);
        sViewsWithIds.put(R.id.toolbarL, 17);
        sViewsWithIds.put(R.id.scrollView, 18);
        sViewsWithIds.put(R.id.titleTV, 19);
        sViewsWithIds.put(R.id.subtitleTV, 20);
        sViewsWithIds.put(R.id.nameTF, 21);
        sViewsWithIds.put(R.id.surnameTF, 22);
        sViewsWithIds.put(R.id.cityTF, 23);
        sViewsWithIds.put(R.id.streetTF, 24);
        sViewsWithIds.put(R.id.streetLL, 25);
        sViewsWithIds.put(R.id.streetNumberTF, 26);
        sViewsWithIds.put(R.id.postalCodeTF, 27);
        sViewsWithIds.put(R.id.telephoneTF, 28);
        sViewsWithIds.put(R.id.infoCallTV, 29);
    }
    // views
    @NonNull
    public final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public FOrderSimBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    public FOrderSimBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields, so nothing is observed and onFieldChange
        // has nothing to handle. Each cast must match the view at that slot, or construction
        // throws ClassCastException.
        super(bindingComponent, root, 0
            , (co.syvitro.android.wind.f2g.view.LoadingButton) bindings[12]
            , (co.syvitro.android.wind.f2g.view.ControllableAppBarLayout) bindings[15]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[23]
            , (com.google.android.material.appbar.SubtitleCollapsingToolbarLayout) bindings[16]
            , (com.google.android.material.materialswitch.MaterialSwitch) bindings[10]
            , (com.google.android.material.materialswitch.MaterialSwitch) bindings[11]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.TextView) bindings[29]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[21]
            , (com.google.android.material.textfield.TextInputEditText) bindings[7]
            , (com.google.android.material.textfield.TextInputLayout) bindings[27]
            , (androidx.core.widget.NestedScrollView) bindings[18]
            , (co.syvitro.android.wind.f2g.view.LoadingButton) bindings[13]
            , (com.google.android.material.textfield.TextInputEditText) bindings[5]
            , (android.widget.LinearLayout) bindings[25]
            , (com.google.android.material.textfield.TextInputEditText) bindings[6]
            , (com.google.android.material.textfield.TextInputLayout) bindings[26]
            , (com.google.android.material.textfield.TextInputLayout) bindings[24]
            , (android.widget.TextView) bindings[20]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (com.google.android.material.textfield.TextInputLayout) bindings[22]
            , (com.google.android.material.textfield.TextInputEditText) bindings[8]
            , (com.google.android.material.textfield.TextInputLayout) bindings[28]
            , (com.google.android.material.materialswitch.MaterialSwitch) bindings[9]
            , (android.widget.TextView) bindings[19]
            , (androidx.appcompat.widget.Toolbar) bindings[17]
            );
        this.actionB.setTag(null);
        this.cityET.setTag(null);
        this.contactSegmented.setTag(null);
        this.directoriesSegmented.setTag(null);
        this.disclaimerTV.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nameET.setTag(null);
        this.postalCodeET.setTag(null);
        this.secondaryActionB.setTag(null);
        this.streetET.setTag(null);
        this.streetNumberET.setTag(null);
        this.surnameET.setTag(null);
        this.telephoneET.setTag(null);
        this.termsSegmented.setTag(null);
        setRootTag(root);
        // Called last, once every view field is assigned; it replaces the field's all-ones start
        // value with 0x10, so the first pass pushes all four variables to the views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-rebind bit. It replaces the mask rather than adding to it, and
                // every mask tested in executeBindings includes it, so the next pass rewrites all
                // bound views.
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
        if (28 == variableId) {
            setLoading((boolean) variable);
        }
        else if (29 == variableId) {
            setLoadingSecondary((boolean) variable);
        }
        else if (39 == variableId) {
            setOnClickListener((android.view.View.OnClickListener) variable);
        }
        else if (11 == variableId) {
            setEnabled((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setLoading(boolean Loading) {
        // Each setter stores the value before setting its own bit (0x1 here; 0x2, 0x4 and 0x8
        // below), so a pass that sees the bit also sees the value. Several calls before a rebind
        // leave one bit set and keep only the last value.
        this.mLoading = Loading;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    public void setLoadingSecondary(boolean LoadingSecondary) {
        this.mLoadingSecondary = LoadingSecondary;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }
    public void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener) {
        // Null is accepted and, on the next pass, removes the click handler from both buttons and
        // the disclaimer.
        this.mOnClickListener = OnClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }
    public void setEnabled(boolean Enabled) {
        this.mEnabled = Enabled;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the mask in one locked step means a setter running during this pass
        // sets its bit again for a later pass rather than losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean loading = mLoading;
        boolean loadingSecondary = mLoadingSecondary;
        android.view.View.OnClickListener onClickListener = mOnClickListener;
        boolean enabled = mEnabled;

        boolean loadingActionBFalse = false;
        boolean loadingJavaLangBooleanFalseLoadingActionBFalse = false;

        // 0x11 is a loading change or a full rebind. Example: loading true gives false here, so
        // every field, every switch and the secondary button below are disabled while the primary
        // button shows loading.
        if ((dirtyFlags & 0x11L) != 0) {
            loadingActionBFalse = !loading;
        }
        // 0x1a covers secondary loading, enabled or a full rebind, because the primary button's
        // enabled state depends on both; bit 0x40 records that the secondary action is idle and
        // 0x20 that it is loading.
        if ((dirtyFlags & 0x1aL) != 0) {
            loadingJavaLangBooleanFalseLoadingActionBFalse = !loadingSecondary;
            if((dirtyFlags & 0x1aL) != 0) {
                if(loadingJavaLangBooleanFalseLoadingActionBFalse) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
        }

        boolean actionBSetEnabledLoadingActionBActionBSetEnabledActionBFalseLoadingJavaLangBooleanFalseLoadingActionBFalse = false;

        // Example: enabled true with loadingSecondary true yields false, keeping the primary
        // button disabled; with loadingSecondary false it yields true. The primary loading value
        // takes no part here.
        if ((dirtyFlags & 0x1aL) != 0) {
            // actionB follows enabled whenever the secondary action is not loading
            actionBSetEnabledLoadingActionBActionBSetEnabledActionBFalseLoadingJavaLangBooleanFalseLoadingActionBFalse = ((loadingJavaLangBooleanFalseLoadingActionBFalse) ? (enabled) : (false));
        }

        if ((dirtyFlags & 0x1aL) != 0) {
            this.actionB.setEnabled(actionBSetEnabledLoadingActionBActionBSetEnabledActionBFalseLoadingJavaLangBooleanFalseLoadingActionBFalse);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // 0x14 is a listener change or a full rebind; one listener serves three views, so its
            // handler can tell them apart only by the View it is passed.
            this.actionB.setOnClickListener(onClickListener);
            this.disclaimerTV.setOnClickListener(onClickListener);
            this.secondaryActionB.setOnClickListener(onClickListener);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            // The inputs depend only on loading, not on enabled, so they stay editable while
            // enabled is false as long as the primary action is not loading.
            co.syvitro.android.wind.f2g.view.LoadingButtonKt.setLoading(this.actionB, loading);
            this.cityET.setEnabled(loadingActionBFalse);
            this.contactSegmented.setEnabled(loadingActionBFalse);
            this.directoriesSegmented.setEnabled(loadingActionBFalse);
            this.nameET.setEnabled(loadingActionBFalse);
            this.postalCodeET.setEnabled(loadingActionBFalse);
            this.secondaryActionB.setEnabled(loadingActionBFalse);
            this.streetET.setEnabled(loadingActionBFalse);
            this.streetNumberET.setEnabled(loadingActionBFalse);
            this.surnameET.setEnabled(loadingActionBFalse);
            this.telephoneET.setEnabled(loadingActionBFalse);
            this.termsSegmented.setEnabled(loadingActionBFalse);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            // 0x12 is a secondary loading change or a full rebind; this sets only the secondary
            // spinner, while that button's enabled state comes from the loading block above.
            co.syvitro.android.wind.f2g.view.LoadingButtonKt.setLoading(this.secondaryActionB, loadingSecondary);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
