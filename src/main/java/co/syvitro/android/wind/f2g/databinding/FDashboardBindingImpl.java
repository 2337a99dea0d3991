/*
 * Implements FDashboardBinding by mapping the inflated f_dashboard views into a 35-entry slot
 * array, assigning them to the typed fields, and keeping a bit set of pending changes. Setters and
 * observed changes in the six included l_settings bindings set bits in mDirtyFlags and request a
 * rebind. executeBindings then takes and clears the bits under the object's lock and applies only
 * the parts they select. The constructor ends with invalidateAll, so the first pass sets every
 * settings row title and hands the click listener to all clickable views, after which each
 * included binding runs its own pass.
 */
package co.syvitro.android.wind.f2g.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import co.syvitro.android.wind.f2g.R;

public class FDashboardBindingImpl extends FDashboardBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 35 is the total slot count, indices 0 to 34; six l_settings includes sit inside the
        // view in slot 13, and their bindings take slots 14 to 19.
        sIncludes = new ViewDataBinding.IncludedLayouts(35);
        sIncludes.setIncludes(13, 
            new String[] {"l_settings", "l_settings", "l_settings", "l_settings", "l_settings", "l_settings"},
            new int[] {14, 15, 16, 17, 18, 19},
            new int[] {R.layout.l_settings, R.layout.l_settings, R.layout.l_settings, R.layout.l_settings, R.layout.l_settings, R.layout.l_settings});
        // Views that have an id but no binding expression are found by id and placed in slots 20
        // to 34; the lower slots are found through their binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 20);
        sViewsWithIds.put(R.id.campaignsTV, 21);
        sViewsWithIds.put(R.id.unreadTV, 22);
        sViewsWithIds.put(R.id.dashboardVP, 23);
        sViewsWithIds.put(R.id.topL, 24);
        sViewsWithIds.put(R.id.headerL, 25);
        sViewsWithIds.put(R.id.logoutIV, 26);
        sViewsWithIds.put(R.id.titleTV, 27);
        sViewsWithIds.put(R.id.accountsPC, 28);
        sViewsWithIds.put(R.id.accountSettingsL, 29);
        sViewsWithIds.put(R.id.profileΕditIV, 30);
        sViewsWithIds.put(R.id.usernameTV, 31);
        sViewsWithIds.put(R.id.msisdnTV, 32);
        sViewsWithIds.put(R.id.shadowL, 33);
        sViewsWithIds.put(R.id.settingsL, 34);
    }
    /**
     * Views without an id that were tagged for mapping, held so their tags can be cleared; slot 13
     * is the LinearLayout containing the six included rows.
     */
    @NonNull
    public final androidx.percentlayout.widget.PercentRelativeLayout mboundView1;
    @NonNull
    public final android.widget.LinearLayout mboundView13;

    public FDashboardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Scans root once with mapBindings to fill the 35-slot array, then hands it to the
        // three-argument constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }
    public FDashboardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of observed local fields, the six included bindings numbered 0 to 5 in
        // onFieldChange. Each argument is a slot cast to the matching parameter type; for example
        // changeEmail comes from slot 14 and changeCommunicationSettings from slot 17, so the
        // arguments must follow the parameter order of FDashboardBinding exactly.
        super(bindingComponent, root, 6
            , (androidx.percentlayout.widget.PercentRelativeLayout) bindings[29]
            , (me.crosswall.lib.coverflow.core.PagerContainer) bindings[28]
            , (androidx.viewpager.widget.ViewPager) bindings[11]
            , (androidx.percentlayout.widget.PercentRelativeLayout) bindings[9]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[21]
            , (co.syvitro.android.wind.f2g.databinding.LSettingsBinding) bindings[17]
            , (co.syvitro.android.wind.f2g.databinding.LSettingsBinding) bindings[14]
            , (co.syvitro.android.wind.f2g.databinding.LSettingsBinding) bindings[15]
            , (co.syvitro.android.wind.f2g.databinding.LSettingsBinding) bindings[16]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[10]
            , (androidx.viewpager2.widget.ViewPager2) bindings[23]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[25]
            , (android.widget.ImageView) bindings[5]
            , (co.syvitro.android.wind.f2g.databinding.LSettingsBinding) bindings[19]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.TextView) bindings[32]
            , (co.syvitro.android.wind.f2g.databinding.LSettingsBinding) bindings[18]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.ImageView) bindings[12]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (androidx.core.widget.NestedScrollView) bindings[34]
            , (android.view.View) bindings[33]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[27]
            , (androidx.appcompat.widget.Toolbar) bindings[20]
            , (androidx.percentlayout.widget.PercentRelativeLayout) bindings[24]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[31]
            );
        // Tags used only to find these views during mapping are reset to null once the views are
        // held in fields.
        this.accountsVP.setTag(null);
        this.bottomSheet.setTag(null);
        this.campaignsIV.setTag(null);
        // Registers this binding as the container of the included row, so a rebind request from
        // the row is routed through this binding.
        setContainedBinding(this.changeCommunicationSettings);
        setContainedBinding(this.changeEmail);
        setContainedBinding(this.changePassword);
        setContainedBinding(this.changePicture);
        this.chatIV.setTag(null);
        this.closeIV.setTag(null);
        this.fakeL.setTag(null);
        this.logoIV.setTag(null);
        setContainedBinding(this.logout);
        this.mboundView1 = (androidx.percentlayout.widget.PercentRelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView13 = (android.widget.LinearLayout) bindings[13];
        this.mboundView13.setTag(null);
        setContainedBinding(this.newsletterRegistration);
        this.notifIV.setTag(null);
        this.profilePicIV.setTag(null);
        this.rootL.setTag(null);
        this.speedTestsIV.setTag(null);
        this.thumbIV.setTag(null);
        // Marks root as belonging to this binding; invalidateAll then sets the initial flag and
        // schedules the first executeBindings.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: any pending bits are replaced by 0x100 alone, which
                // executeBindings treats as a full pass because both of its masks include that
                // bit.
                mDirtyFlags = 0x100L;
        }
        changeEmail.invalidateAll();
        changePassword.invalidateAll();
        changePicture.invalidateAll();
        changeCommunicationSettings.invalidateAll();
        newsletterRegistration.invalidateAll();
        logout.invalidateAll();
        // Schedules executeBindings rather than running it now, so several invalidations before
        // the next frame lead to a single pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Checks this binding's bits first under the lock, then each included row; any one pending
        // is enough to report true.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (changeEmail.hasPendingBindings()) {
            return true;
        }
        if (changePassword.hasPendingBindings()) {
            return true;
        }
        if (changePicture.hasPendingBindings()) {
            return true;
        }
        if (changeCommunicationSettings.hasPendingBindings()) {
            return true;
        }
        if (newsletterRegistration.hasPendingBindings()) {
            return true;
        }
        if (logout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 39: onClickListener
        if (39 == variableId) {
            setOnClickListener((android.view.View.OnClickListener) variable);
        }
        // 12: error
        else if (12 == variableId) {
            setError((co.syvitro.android.wind.f2g.model.WError) variable);
        }
        else {
            // Any variable id other than the two above leaves both fields untouched and returns
            // false, so callers can tell the variable was not accepted by this layout.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the listener, sets flag 0x40 so the next pass reassigns it, notifies observers of
     * property 39, and schedules that pass.
     */
    public void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener) {
        this.mOnClickListener = OnClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }
    /**
     * Stores the value that getError returns.
     */
    public void setError(@Nullable co.syvitro.android.wind.f2g.model.WError Error) {
        this.mError = Error;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The owner is forwarded to each of the six included rows as well, keeping them on the
        // same lifecycle as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        changeEmail.setLifecycleOwner(lifecycleOwner);
        changePassword.setLifecycleOwner(lifecycleOwner);
        changePicture.setLifecycleOwner(lifecycleOwner);
        changeCommunicationSettings.setLifecycleOwner(lifecycleOwner);
        newsletterRegistration.setLifecycleOwner(lifecycleOwner);
        logout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A true result reports a relevant change, after which ViewDataBinding requests a rebind;
        // ids outside 0 to 5 return false and are ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeChangeCommunicationSettings((co.syvitro.android.wind.f2g.databinding.LSettingsBinding) object, fieldId);
            case 1 :
                return onChangeChangePassword((co.syvitro.android.wind.f2g.databinding.LSettingsBinding) object, fieldId);
            case 2 :
                return onChangeNewsletterRegistration((co.syvitro.android.wind.f2g.databinding.LSettingsBinding) object, fieldId);
            case 3 :
                return onChangeChangeEmail((co.syvitro.android.wind.f2g.databinding.LSettingsBinding) object, fieldId);
            case 4 :
                return onChangeChangePicture((co.syvitro.android.wind.f2g.databinding.LSettingsBinding) object, fieldId);
            case 5 :
                return onChangeLogout((co.syvitro.android.wind.f2g.databinding.LSettingsBinding) object, fieldId);
        }
        return false;
    }
    // field id 0 means "all properties changed"
    public final boolean onChangeChangeCommunicationSettings(co.syvitro.android.wind.f2g.databinding.LSettingsBinding ChangeCommunicationSettings, int fieldId) {
        // Only the all-properties field id 0 of the row counts: it sets bit 0x1 and returns true,
        // and any other field id returns false. The other onChange methods below follow the same
        // pattern with bits 0x2 to 0x20.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onChangeChangePassword(co.syvitro.android.wind.f2g.databinding.LSettingsBinding ChangePassword, int fieldId) {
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
    public final boolean onChangeNewsletterRegistration(co.syvitro.android.wind.f2g.databinding.LSettingsBinding NewsletterRegistration, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onChangeChangeEmail(co.syvitro.android.wind.f2g.databinding.LSettingsBinding ChangeEmail, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onChangeChangePicture(co.syvitro.android.wind.f2g.databinding.LSettingsBinding ChangePicture, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onChangeLogout(co.syvitro.android.wind.f2g.databinding.LSettingsBinding Logout, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags inside the lock, so a setter called during this pass sets
        // fresh bits for a later pass instead of having them wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once so every target receives the same listener even if it is replaced while this
        // pass runs.
        android.view.View.OnClickListener onClickListener = mOnClickListener;

        // 0x140 combines the listener flag 0x40 with the full-refresh flag 0x100. After only
        // setOnClickListener (flags 0x40), listeners are reassigned and titles are left alone;
        // after invalidateAll (0x100), both blocks run. Six of the targets are included rows,
        // whose setter takes the listener as their own variable.
        if ((dirtyFlags & 0x140L) != 0) {
            this.accountsVP.setOnClickListener(onClickListener);
            this.bottomSheet.setOnClickListener(onClickListener);
            this.campaignsIV.setOnClickListener(onClickListener);
            this.changeCommunicationSettings.setOnClickListener(onClickListener);
            this.changeEmail.setOnClickListener(onClickListener);
            this.changePassword.setOnClickListener(onClickListener);
            this.changePicture.setOnClickListener(onClickListener);
            this.chatIV.setOnClickListener(onClickListener);
            this.closeIV.setOnClickListener(onClickListener);
            this.fakeL.setOnClickListener(onClickListener);
            this.logoIV.setOnClickListener(onClickListener);
            this.logout.setOnClickListener(onClickListener);
            this.newsletterRegistration.setOnClickListener(onClickListener);
            this.notifIV.setOnClickListener(onClickListener);
            this.profilePicIV.setOnClickListener(onClickListener);
            this.speedTestsIV.setOnClickListener(onClickListener);
            this.thumbIV.setOnClickListener(onClickListener);
        }
        if ((dirtyFlags & 0x100L) != 0) {
            // Titles come from string resources of the root view's context and are set only on a
            // full refresh.
            this.changeCommunicationSettings.setTitle(getRoot().getResources().getString(R.string.settings_communication_settings));
            this.changeEmail.setTitle(getRoot().getResources().getString(R.string.settings_change_email));
            this.changePassword.setTitle(getRoot().getResources().getString(R.string.settings_change_password));
            this.changePicture.setTitle(getRoot().getResources().getString(R.string.settings_change_profile_picture));
            this.logout.setTitle(getRoot().getResources().getString(R.string.settings_logout));
            this.newsletterRegistration.setTitle(getRoot().getResources().getString(R.string.settings_newsletter_registration));
        }
        // Included rows run their pending bindings after this binding has handed them the title
        // and listener, so those values reach their views in the same pass.
        executeBindingsOn(changeEmail);
        executeBindingsOn(changePassword);
        executeBindingsOn(changePicture);
        executeBindingsOn(changeCommunicationSettings);
        executeBindingsOn(newsletterRegistration);
        executeBindingsOn(logout);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): changeCommunicationSettings
        flag 1 (0x2L): changePassword
        flag 2 (0x4L): newsletterRegistration
        flag 3 (0x8L): changeEmail
        flag 4 (0x10L): changePicture
        flag 5 (0x20L): logout
        flag 6 (0x40L): onClickListener
        flag 7 (0x80L): error
        flag 8 (0x100L): null
    flag mapping end*/
}
