/*
 * Binds the account-switch screen. A User supplies the username and msisdn texts, a loading flag
 * enables or disables the yes and no buttons, and one click listener is shared by both buttons.
 * Each setter stores its value, sets its own bit in mDirtyFlags (loading 0x1, user 0x2, listener
 * 0x4), notifies and requests a rebind. invalidateAll sets 0x8. executeBindings snapshots and
 * clears the bits under the object lock, then updates only the views whose inputs changed. On a
 * full invalidation it also sets the fixed button labels.
 */
package co.syvitro.android.wind.f2g.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.percentlayout.widget.PercentRelativeLayout;

import co.syvitro.android.wind.f2g.R;

public class FAccountSwitchBindingImpl extends FAccountSwitchBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 6 to 11 are views found by id. Slots 0 to 5 are tagged views, whose tags the
        // constructor clears.
        sViewsWithIds.put(R.id.fakeL, 6);
        sViewsWithIds.put(R.id.toolbar, 7);
        sViewsWithIds.put(R.id.thumbIV, 8);
        sViewsWithIds.put(R.id.bottomL, 9);
        sViewsWithIds.put(R.id.titleTV, 10);
        sViewsWithIds.put(R.id.profilePicIV, 11);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout mboundView0;
    @NonNull
    public final PercentRelativeLayout mboundView1;

    public FAccountSwitchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public FAccountSwitchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order must match FAccountSwitchBinding: bottomL, fakeL, msisdnTV, noB,
        // profilePicIV, thumbIV, titleTV, toolbar, usernameTV, yesB. A wrong slot index would hand
        // a view to the wrong field or fail the cast.
        super(bindingComponent, root, 0
            , (PercentRelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[6]
            , (co.syvitro.android.wind.f2g.view.AnimatedTextView) bindings[5]
            , (co.syvitro.android.wind.f2g.view.LoadingButton) bindings[2]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[8]
            , (co.syvitro.android.wind.f2g.view.AnimatedTextView) bindings[10]
            , (androidx.appcompat.widget.Toolbar) bindings[7]
            , (co.syvitro.android.wind.f2g.view.AnimatedTextView) bindings[4]
            , (co.syvitro.android.wind.f2g.view.LoadingButton) bindings[3]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (PercentRelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.msisdnTV.setTag(null);
        this.noB.setTag(null);
        this.usernameTV.setTag(null);
        this.yesB.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Each mask in executeBindings (0x9, 0xa, 0xc, 0x8) includes 0x8, so this one bit
                // refreshes every view group.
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
        // Casting to boolean unboxes a Boolean, so passing null for id 28 throws a
        // NullPointerException.
        if (28 == variableId) {
            setLoading((boolean) variable);
        }
        else if (55 == variableId) {
            setUser((co.syvitro.android.wind.common.model.User) variable);
        }
        else if (39 == variableId) {
            setOnClickListener((android.view.View.OnClickListener) variable);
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
            // Each setter owns one bit, so several changes made before a rebind merge into a
            // single pass that covers all of them.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    @Override
    public void setUser(@Nullable co.syvitro.android.wind.common.model.User User) {
        this.mUser = User;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(55);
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
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are read after the lock is released. A value set after the snapshot also sets
        // a new bit and triggers another pass, so it is not lost.
        boolean loading = mLoading;
        co.syvitro.android.wind.common.model.User user = mUser;
        android.view.View.OnClickListener onClickListener = mOnClickListener;
        boolean notLoading = false;
        boolean userNull = false;
        java.lang.String usernameTVText = null;
        java.lang.String msisdnTVText = null;

        // For example, setLoading(true) leaves flags 0x1, and 0x1 & 0x9 = 1, so notLoading becomes
        // false and both buttons are disabled further down.
        if ((dirtyFlags & 0x9L) != 0) {
            // buttons are enabled only while not loading
            notLoading = !loading;
        }
        // The extra bits 0x10 to 0x80 are set only in the local copy. They choose which derived
        // texts to read in this pass and are never written back to mDirtyFlags.
        if ((dirtyFlags & 0xaL) != 0) {

            userNull = (user) == (null);
            if(userNull) {
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x80L;
            }
            else {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
            }
        }

        // user == null ? null : user.title
        java.lang.String userTitle = ((dirtyFlags & 0x10L) != 0 && user != null) ? user.getTitle() : null;
        // user == null ? null : user.subtitle
        java.lang.String userSubtitle = ((dirtyFlags & 0x40L) != 0 && user != null) ? user.getSubtitle() : null;

        // For example, setUser with a non-null user leaves flags 0x2. Bits 0x10 and 0x40 are then
        // added, so the title and subtitle are read and become the usernameTV and msisdnTV text.
        // With a null user, both texts are null.
        if ((dirtyFlags & 0xaL) != 0) {
            usernameTVText = ((userNull) ? (null) : (userTitle));
            msisdnTVText = ((userNull) ? (null) : (userSubtitle));
        }
        // A change to loading or the listener alone does not match 0xa, so the name texts are left
        // as they are.
        if ((dirtyFlags & 0xaL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.msisdnTV, msisdnTVText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.usernameTV, usernameTVText);
        }
        // Both buttons get the same listener, so the listener has to tell them apart by the View
        // it receives.
        if ((dirtyFlags & 0xcL) != 0) {

            this.noB.setOnClickListener(onClickListener);
            this.yesB.setOnClickListener(onClickListener);
        }
        // This uses the same 0x9 mask as the calculation of notLoading, so the default false is
        // never applied without first being computed.
        if ((dirtyFlags & 0x9L) != 0) {

            this.noB.setEnabled(notLoading);
            this.yesB.setEnabled(notLoading);
        }
        // The labels come from resources and depend on no variable, so they are set only on a full
        // invalidation such as the first bind.
        if ((dirtyFlags & 0x8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.noB, this.noB.getResources().getString(R.string.cancel));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.yesB, this.yesB.getResources().getString(R.string.switch_account));
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field changes never trigger a rebind here.
        return false;
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): loading
        flag 1 (0x2L): user
        flag 2 (0x4L): onClickListener
        flag 3 (0x8L): null
        flag 4 (0x10L): user == null ? null : user.title, user not null
        flag 5 (0x20L): user == null ? null : user.title, user null
        flag 6 (0x40L): user == null ? null : user.subtitle, user not null
        flag 7 (0x80L): user == null ? null : user.subtitle, user null
    flag mapping end*/
}
