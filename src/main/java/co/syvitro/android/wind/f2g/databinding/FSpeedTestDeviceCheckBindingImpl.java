/*
 * Binds a speed-test precondition screen to its state. The screen is a root layout holding an
 * included toolbar, eight included term-item rows and a loading button. Each setter stores its
 * value, marks a bit in mDirtyFlags, notifies observers and asks for a rebind. executeBindings
 * then takes a snapshot of the bits and clears them. From each boolean it derives an icon, a
 * subtitle and a show-settings flag, and it pushes only the changed values into the included
 * bindings before running their own bindings. The included bindings report their own changes back
 * through onFieldChange.
 */
package co.syvitro.android.wind.f2g.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;

import co.syvitro.android.wind.f2g.R;

/**
 * Concrete binding whose shared state is mDirtyFlags. Bits 0–8 track the included bindings, bits
 * 9–18 track the ten variables, and bit 19 forces a full refresh. Higher bits are set only on the
 * local copy inside executeBindings, to pick which text to format.
 */
public class FSpeedTestDeviceCheckBindingImpl extends FSpeedTestDeviceCheckBinding  {

    /**
     * Include table for 15 view slots. Slot 0, the root, hosts the toolbar in slot 3. Slot 1, the
     * ConstraintLayout, hosts the eight term rows in slots 4 to 11. The size must match the 15
     * passed to mapBindings.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The count 15 covers slots 0–14: two bound containers, the button in slot 2, nine
        // includes and three id-only views.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(0, 
            new String[] {"l_toolbar"},
            new int[] {3},
            new int[] {R.layout.l_toolbar});
        sIncludes.setIncludes(1, 
            new String[] {"l_terms_item", "l_terms_item", "l_terms_item", "l_terms_item", "l_terms_item", "l_terms_item", "l_terms_item", "l_terms_item"},
            new int[] {4, 5, 6, 7, 8, 9, 10, 11},
            new int[] {R.layout.l_terms_item, R.layout.l_terms_item, R.layout.l_terms_item, R.layout.l_terms_item,
                R.layout.l_terms_item, R.layout.l_terms_item, R.layout.l_terms_item, R.layout.l_terms_item});
        // Views that need only an id lookup get fixed slots 12–14, so mapBindings places them in
        // the array the second constructor reads.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.mainL, 12);
        sViewsWithIds.put(R.id.titleTV, 13);
        sViewsWithIds.put(R.id.infoTV, 14);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout mboundView0;
    /**
     * Container at slot 1 that holds the eight included term rows, as declared by the sIncludes
     * entry for index 1.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    /**
     * Walks the inflated tree once into a 15-slot array, then hands that array to the constructor
     * below.
     */
    public FSpeedTestDeviceCheckBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    /**
     * The literal 9 is the number of observed local fields. It matches the localFieldId cases 0–8
     * handled in onFieldChange.
     */
    public FSpeedTestDeviceCheckBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 9
            , (android.widget.TextView) bindings[14]
            , (co.syvitro.android.wind.f2g.databinding.LTermsItemBinding) bindings[6]
            , (co.syvitro.android.wind.f2g.databinding.LTermsItemBinding) bindings[4]
            , (androidx.core.widget.NestedScrollView) bindings[12]
            , (co.syvitro.android.wind.f2g.databinding.LTermsItemBinding) bindings[7]
            , (co.syvitro.android.wind.f2g.databinding.LTermsItemBinding) bindings[8]
            , (co.syvitro.android.wind.f2g.databinding.LTermsItemBinding) bindings[11]
            , (co.syvitro.android.wind.f2g.databinding.LTermsItemBinding) bindings[9]
            , (co.syvitro.android.wind.f2g.databinding.LTermsItemBinding) bindings[5]
            , (co.syvitro.android.wind.f2g.view.LoadingButton) bindings[2]
            , (android.widget.TextView) bindings[13]
            , (co.syvitro.android.wind.f2g.databinding.LToolbarBinding) bindings[3]
            , (co.syvitro.android.wind.f2g.databinding.LTermsItemBinding) bindings[10]
            );
        // Each setContainedBinding links an included binding to this parent, so the parent's
        // rebind and lifecycle handling also reach it.
        setContainedBinding(this.locationL);
        setContainedBinding(this.locationPermissionL);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clearing the tag removes the marker that mapBindings used to find this view, so the view
        // no longer carries it.
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        setContainedBinding(this.myLocationL);
        setContainedBinding(this.networkL);
        setContainedBinding(this.notificationsL);
        setContainedBinding(this.operatorL);
        setContainedBinding(this.phoneStatePermissionL);
        // The button's tag is cleared the same way. The button itself is reached as saveB from
        // slot 2.
        this.saveB.setTag(null);
        setContainedBinding(this.toolbarL);
        setContainedBinding(this.wifiL);
        // Ties the root view to this binding, so the binding can later be looked up from the view.
        setRootTag(root);
        // Marks everything dirty so that the first executeBindings fills every row, title and
        // listener.
        invalidateAll();
    }

    /**
     * Marks only bit 19 and then invalidates each include. Every mask tested in executeBindings
     * contains 0x80000, so bit 19 alone recomputes all derived values and static titles.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR, replaces whatever was pending, including the all-ones
                // starting value, with the single full-refresh bit.
                mDirtyFlags = 0x80000L;
        }
        toolbarL.invalidateAll();
        locationPermissionL.invalidateAll();
        phoneStatePermissionL.invalidateAll();
        locationL.invalidateAll();
        myLocationL.invalidateAll();
        networkL.invalidateAll();
        operatorL.invalidateAll();
        wifiL.invalidateAll();
        notificationsL.invalidateAll();
        // Schedules the pass that will read the new bits.
        requestRebind();
    }

    /**
     * Checks this binding's own bits under the lock first, then asks each include in turn. It
     * returns true at the first include that has work and false only when none do.
     */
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
        if (locationPermissionL.hasPendingBindings()) {
            return true;
        }
        if (phoneStatePermissionL.hasPendingBindings()) {
            return true;
        }
        if (locationL.hasPendingBindings()) {
            return true;
        }
        if (myLocationL.hasPendingBindings()) {
            return true;
        }
        if (networkL.hasPendingBindings()) {
            return true;
        }
        if (operatorL.hasPendingBindings()) {
            return true;
        }
        if (wifiL.hasPendingBindings()) {
            return true;
        }
        if (notificationsL.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Routes an integer variable id to its typed setter. It returns false for any id not listed,
     * so a caller can tell that the variable does not belong to this layout. The eight boolean ids
     * cast to Boolean and then unbox, so passing null for them throws NullPointerException. An
     * object of the wrong type throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (36 == variableId) {
            setNetwork((Boolean) variable);
        }
        else if (34 == variableId) {
            setMyLocation((Boolean) variable);
        }
        else if (56 == variableId) {
            setWifi((Boolean) variable);
        }
        else if (38 == variableId) {
            setNotifications((Boolean) variable);
        }
        else if (40 == variableId) {
            setOperator((Boolean) variable);
        }
        else if (30 == variableId) {
            setLocation((Boolean) variable);
        }
        else if (37 == variableId) {
            setNetworkTechnology((java.lang.String) variable);
        }
        else if (39 == variableId) {
            setOnClickListener((android.view.View.OnClickListener) variable);
        }
        else if (31 == variableId) {
            setLocationPermission((Boolean) variable);
        }
        else if (42 == variableId) {
            setPhoneStatePermission((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Every setter follows the same order. It writes the field, ORs its own bit under the lock,
     * notifies observers, and requests a rebind. Here the bit is 0x200 (bit 9). The field write
     * itself happens outside the lock.
     */
    @Override
    public void setNetwork(boolean Network) {
        this.mNetwork = Network;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }
    /**
     * Sets bit 10 (0x400). This bit drives only the icon and subtitle of myLocationL.
     */
    @Override
    public void setMyLocation(boolean MyLocation) {
        this.mMyLocation = MyLocation;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }
    /**
     * Sets bit 11 (0x800). This bit drives the icon, subtitle and show-settings flag of wifiL.
     */
    @Override
    public void setWifi(boolean Wifi) {
        this.mWifi = Wifi;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }
    /**
     * Sets bit 12 (0x1000). This bit drives the notifications row.
     */
    @Override
    public void setNotifications(boolean Notifications) {
        this.mNotifications = Notifications;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }
    /**
     * Sets bit 13 (0x2000). This bit drives only the icon and subtitle of operatorL.
     */
    @Override
    public void setOperator(boolean Operator) {
        this.mOperator = Operator;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }
    /**
     * Sets bit 14 (0x4000). This bit drives the locationL row.
     */
    @Override
    public void setLocation(boolean Location) {
        this.mLocation = Location;
        synchronized(this) {
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    /**
     * Sets bit 15 (0x8000). It appears only in the network mask 0x88200, so changing the
     * technology reformats the network subtitle and nothing else.
     */
    @Override
    public void setNetworkTechnology(@Nullable java.lang.String NetworkTechnology) {
        this.mNetworkTechnology = NetworkTechnology;
        synchronized(this) {
            mDirtyFlags |= 0x8000L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }
    /**
     * Sets bit 16 (0x10000). It is tested through mask 0x90000, which sends the listener to seven
     * targets in one block.
     */
    @Override
    public void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener) {
        this.mOnClickListener = OnClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x10000L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }
    /**
     * Sets bit 17 (0x20000). It is tested through mask 0xa0000 for the locationPermissionL row.
     */
    @Override
    public void setLocationPermission(boolean LocationPermission) {
        this.mLocationPermission = LocationPermission;
        synchronized(this) {
            mDirtyFlags |= 0x20000L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }
    /**
     * Sets bit 18 (0x40000). It is tested through mask 0xc0000 for the phoneStatePermissionL row.
     */
    @Override
    public void setPhoneStatePermission(boolean PhoneStatePermission) {
        this.mPhoneStatePermission = PhoneStatePermission;
        synchronized(this) {
            mDirtyFlags |= 0x40000L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    /**
     * Passes the same owner to all nine includes, so that any lifecycle-aware observation inside
     * them follows this screen.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarL.setLifecycleOwner(lifecycleOwner);
        locationPermissionL.setLifecycleOwner(lifecycleOwner);
        phoneStatePermissionL.setLifecycleOwner(lifecycleOwner);
        locationL.setLifecycleOwner(lifecycleOwner);
        myLocationL.setLifecycleOwner(lifecycleOwner);
        networkL.setLifecycleOwner(lifecycleOwner);
        operatorL.setLifecycleOwner(lifecycleOwner);
        wifiL.setLifecycleOwner(lifecycleOwner);
        notificationsL.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Dispatches a change reported by an include, using the local field id 0–8 assigned to it. An
     * id outside that range returns false, meaning no change was recorded.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeNotificationsL((co.syvitro.android.wind.f2g.databinding.LTermsItemBinding) object, fieldId);
            case 1 :
                return onChangeNetworkL((co.syvitro.android.wind.f2g.databinding.LTermsItemBinding) object, fieldId);
            case 2 :
                return onChangePhoneStatePermissionL((co.syvitro.android.wind.f2g.databinding.LTermsItemBinding) object, fieldId);
            case 3 :
                return onChangeLocationL((co.syvitro.android.wind.f2g.databinding.LTermsItemBinding) object, fieldId);
            case 4 :
                return onChangeLocationPermissionL((co.syvitro.android.wind.f2g.databinding.LTermsItemBinding) object, fieldId);
            case 5 :
                return onChangeOperatorL((co.syvitro.android.wind.f2g.databinding.LTermsItemBinding) object, fieldId);
            case 6 :
                return onChangeToolbarL((co.syvitro.android.wind.f2g.databinding.LToolbarBinding) object, fieldId);
            case 7 :
                return onChangeMyLocationL((co.syvitro.android.wind.f2g.databinding.LTermsItemBinding) object, fieldId);
            case 8 :
                return onChangeWifiL((co.syvitro.android.wind.f2g.databinding.LTermsItemBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Records a change only when fieldId is 0, setting bit 0. Any other fieldId returns false and
     * leaves the flags untouched. The handlers below repeat this pattern, each with the next bit
     * up to 0x100.
     */
    public final boolean onChangeNotificationsL(co.syvitro.android.wind.f2g.databinding.LTermsItemBinding NotificationsL, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeNetworkL(co.syvitro.android.wind.f2g.databinding.LTermsItemBinding NetworkL, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangePhoneStatePermissionL(co.syvitro.android.wind.f2g.databinding.LTermsItemBinding PhoneStatePermissionL, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeLocationL(co.syvitro.android.wind.f2g.databinding.LTermsItemBinding LocationL, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeLocationPermissionL(co.syvitro.android.wind.f2g.databinding.LTermsItemBinding LocationPermissionL, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeOperatorL(co.syvitro.android.wind.f2g.databinding.LTermsItemBinding OperatorL, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern as the other handlers, for the toolbar include on bit 6 (0x40).
     */
    private boolean onChangeToolbarL(co.syvitro.android.wind.f2g.databinding.LToolbarBinding ToolbarL, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeMyLocationL(co.syvitro.android.wind.f2g.databinding.LTermsItemBinding MyLocationL, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeWifiL(co.syvitro.android.wind.f2g.databinding.LTermsItemBinding WifiL, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs one binding pass. It copies each field once, derives display values only for dirty
     * inputs, writes only the views whose masks match, and then runs each include.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags under the lock means that a setter running during this
        // pass sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean network = mNetwork;
        boolean myLocation = mMyLocation;
        boolean wifi = mWifi;
        boolean notifications = mNotifications;
        boolean operator = mOperator;
        boolean location = mLocation;
        java.lang.String networkTechnology = mNetworkTechnology;
        android.view.View.OnClickListener onClickListener = mOnClickListener;
        boolean locationPermission = mLocationPermission;
        boolean phoneStatePermission = mPhoneStatePermission;
        java.lang.String networkTechnologyFailed = null;
        java.lang.String networkTechnologyInfo = null;
        java.lang.String networkLSubtitle = null;
        boolean networkLGetShowSettings = false;
        Drawable networkLIcon = null;
        java.lang.String myLocationLSubtitle = null;
        Drawable myLocationLIcon = null;
        java.lang.String wifiLSubtitle = null;
        boolean wifiLGetShowSettings = false;
        Drawable wifiLIcon = null;
        java.lang.String notificationsLSubtitle = null;
        boolean notificationsLGetShowSettings = false;
        Drawable notificationsLIcon = null;
        java.lang.String operatorLSubtitle = null;
        Drawable operatorLIcon = null;
        java.lang.String locationLSubtitle = null;
        boolean locationLGetShowSettings = false;
        Drawable locationLIcon = null;
        java.lang.String locationPermissionLSubtitle = null;
        boolean localLocationPermissionGetShowSettings = false;
        Drawable locationPermissionLIcon = null;
        java.lang.String phoneStatePermissionLSubtitle = null;
        boolean phoneStatePermissionLGetShowSettings = false;
        Drawable phoneStatePermissionLIcon = null;

        // The network subtitle depends on both network and networkTechnology. For that reason this
        // mask is bit 19, bit 15 and bit 9 together (0x80000 | 0x8000 | 0x200).
        if ((dirtyFlags & 0x88200L) != 0) {
            // read network
                if ((dirtyFlags & 0x80200L) != 0) {
                    dirtyFlags |= network ? 0x2000000L : 0x1000000L;
                }
                // Marks on the local copy which template to format later: 0x200000000000 for info
                // when network is true, 0x100000000000 for failed when it is false.
                if ((dirtyFlags & 0x88200L) != 0) {
                    if(network) {
                            dirtyFlags |= 0x200000000000L;
                    } else {
                            dirtyFlags |= 0x100000000000L;
                    }
                }
            // The icon and show-settings flag read only network. Their mask 0x80200 therefore
            // leaves out bit 15, so a change to the technology alone does not reload the drawable.
            if ((dirtyFlags & 0x80200L) != 0) {
                networkLGetShowSettings = !network;
                networkLIcon = AppCompatResources.getDrawable(getRoot().getContext(), network ? R.drawable.ic_check_success : R.drawable.ic_check_error);
            }
        }
        // Worked example: setMyLocation(true) sets 0x400. Then 0x400 & 0x80400 is nonzero, so the
        // success drawable and the info string are chosen. A false value picks the error drawable
        // and the failed string.
        if ((dirtyFlags & 0x80400L) != 0) {
            // read myLocation
                dirtyFlags |= myLocation ? 0x800000800000L : 0x400000400000L;
            myLocationLSubtitle = getRoot().getResources().getString(myLocation ? R.string.speed_test_precondition_location_my_info : R.string.speed_test_precondition_location_my_failed);
            myLocationLIcon = AppCompatResources.getDrawable(getRoot().getContext(), myLocation ? R.drawable.ic_check_success : R.drawable.ic_check_error);
        }
        // Besides the icon and subtitle, wifi drives show-settings, which is the negation: a false
        // wifi gives true.
        if ((dirtyFlags & 0x80800L) != 0) {
            // read wifi
                dirtyFlags |= wifi ? 0x20200000L : 0x10100000L;
            wifiLSubtitle = getRoot().getResources().getString(wifi ? R.string.speed_test_precondition_wifi_info : R.string.speed_test_precondition_wifi_failed);
            wifiLIcon = AppCompatResources.getDrawable(getRoot().getContext(), wifi ? R.drawable.ic_check_success : R.drawable.ic_check_error);
            wifiLGetShowSettings = !wifi;
        }
        // Notifications follows the same three-value derivation as wifi, keyed on bit 12.
        if ((dirtyFlags & 0x81000L) != 0) {
            // read notifications
                dirtyFlags |= notifications ? 0x22000000000L : 0x11000000000L;
            notificationsLIcon = AppCompatResources.getDrawable(getRoot().getContext(), notifications ? R.drawable.ic_check_success : R.drawable.ic_check_error);
            notificationsLSubtitle = getRoot().getResources().getString(notifications ? R.string.speed_test_precondition_notifications_info : R.string.speed_test_precondition_notifications_failed);
            notificationsLGetShowSettings = !notifications;
        }
        // Operator derives only an icon and a subtitle, and no show-settings flag.
        if ((dirtyFlags & 0x82000L) != 0) {
            // read operator
                dirtyFlags |= operator ? 0x808000000L : 0x404000000L;
            operatorLIcon = AppCompatResources.getDrawable(getRoot().getContext(), operator ? R.drawable.ic_check_success : R.drawable.ic_check_error);
            operatorLSubtitle = getRoot().getResources().getString(operator ? R.string.speed_test_precondition_mobile_operator_info : R.string.speed_test_precondition_mobile_operator_failed);
        }
        // Location derives the same three values, keyed on bit 14 or a full refresh.
        if ((dirtyFlags & 0x84000L) != 0) {
            // read location
                dirtyFlags |= location ? 0x2000080000000L : 0x1000040000000L;
            locationLSubtitle = getRoot().getResources().getString(location ? R.string.speed_test_precondition_location_info : R.string.speed_test_precondition_location_failed);
            locationLGetShowSettings = !location;
            locationLIcon = AppCompatResources.getDrawable(getRoot().getContext(), location ? R.drawable.ic_check_success : R.drawable.ic_check_error);
        }
        // Mask 0xa0000 is bit 19 or bit 17. Show-settings is true when the permission is absent.
        if ((dirtyFlags & 0xa0000L) != 0) {
            // read locationPermission
                dirtyFlags |= locationPermission ? 0x8080000000000L : 0x4040000000000L;
            localLocationPermissionGetShowSettings = !locationPermission;
            locationPermissionLIcon = AppCompatResources.getDrawable(getRoot().getContext(), locationPermission ? R.drawable.ic_check_success : R.drawable.ic_check_error);
            locationPermissionLSubtitle = getRoot().getResources().getString(locationPermission ? R.string.speed_test_precondition_phone_state_permission_info : R.string.speed_test_precondition_phone_state_permission_failed);
        }
        // Mask 0xc0000 is bit 19 or bit 18, with the same three outputs as the row above.
        if ((dirtyFlags & 0xc0000L) != 0) {
            // read phoneStatePermission
                dirtyFlags |= phoneStatePermission ? 0x8200000000L : 0x4100000000L;
            phoneStatePermissionLGetShowSettings = !phoneStatePermission;
            phoneStatePermissionLIcon = AppCompatResources.getDrawable(getRoot().getContext(), phoneStatePermission ? R.drawable.ic_check_success : R.drawable.ic_check_error);
            phoneStatePermissionLSubtitle = getRoot().getResources().getString(phoneStatePermission ? R.string.speed_test_precondition_phone_state_permission_info : R.string.speed_test_precondition_phone_state_permission_failed);
        }
        // At most one selector bit is set in a pass, because network chose it above. The other
        // formatted string is never built.
        if ((dirtyFlags & 0x300000000000L) != 0) {
            // network technology text, only the variant picked by network is formatted
            if ((dirtyFlags & 0x100000000000L) != 0) {
                // Worked example: network false sets 0x100000000000, so only the failed template
                // is loaded and formatted with networkTechnology as its argument.
                networkTechnologyFailed = java.lang.String.format(getRoot().getResources().getString(R.string.speed_test_precondition_technology_failed), networkTechnology);
            }
            if ((dirtyFlags & 0x200000000000L) != 0) {
                networkTechnologyInfo = java.lang.String.format(getRoot().getResources().getString(R.string.speed_test_precondition_technology_info), networkTechnology);
            }
        }
        if ((dirtyFlags & 0x88200L) != 0) {
            // Takes whichever string was formatted, so the skipped variant, which is still null,
            // is never used.
            networkLSubtitle = network ? networkTechnologyInfo : networkTechnologyFailed;
        }
        // batch finished
        if ((dirtyFlags & 0x84000L) != 0) {
            // View writes reuse the derivation masks. A row whose inputs did not change is left
            // untouched.
            this.locationL.setIcon(locationLIcon);
            this.locationL.setShowSettings(locationLGetShowSettings);
            this.locationL.setSubtitle(locationLSubtitle);
        }
        // The listener goes to six rows and the button, but not to myLocationL or operatorL. Mask
        // 0x90000 covers a new listener or a full refresh.
        if ((dirtyFlags & 0x90000L) != 0) {
            this.locationL.setOnClickListener(onClickListener);
            this.locationPermissionL.setOnClickListener(onClickListener);
            this.networkL.setOnClickListener(onClickListener);
            this.notificationsL.setOnClickListener(onClickListener);
            this.phoneStatePermissionL.setOnClickListener(onClickListener);
            this.saveB.setOnClickListener(onClickListener);
            this.wifiL.setOnClickListener(onClickListener);
        }
        // Titles and tag strings depend on no variable, so they are applied only when bit 19 is
        // set, by invalidateAll.
        if ((dirtyFlags & 0x80000L) != 0) {
            this.locationL.setTag("location");
            this.locationL.setTitle(getRoot().getResources().getString(R.string.speed_test_precondition_location_title));
            this.locationPermissionL.setTag("locationPermission");
            this.locationPermissionL.setTitle(getRoot().getResources().getString(R.string.speed_test_precondition_location_permission_title));
            this.myLocationL.setTitle(getRoot().getResources().getString(R.string.speed_test_precondition_location_my_title));
            this.networkL.setTag("network");
            this.networkL.setTitle(getRoot().getResources().getString(R.string.speed_test_precondition_technology_title_android));
            this.notificationsL.setTag("notifications");
            this.notificationsL.setTitle(getRoot().getResources().getString(R.string.speed_test_precondition_notifications_title));
            this.operatorL.setTitle(getRoot().getResources().getString(R.string.speed_test_precondition_mobile_operator_title));
            this.phoneStatePermissionL.setTag("phoneStatePermission");
            this.phoneStatePermissionL.setTitle(getRoot().getResources().getString(R.string.speed_test_precondition_phone_state_permission_title));
            // The toolbar include gets its title here. The toolbar's own field changes only set
            // bit 6, which this pass does not test.
            this.toolbarL.setTitle(getRoot().getResources().getString(R.string.speed_test_title));
            this.wifiL.setTag("wifi");
            this.wifiL.setTitle(getRoot().getResources().getString(R.string.speed_test_precondition_wifi_title));
        }
        if ((dirtyFlags & 0xa0000L) != 0) {
            this.locationPermissionL.setIcon(locationPermissionLIcon);
            this.locationPermissionL.setShowSettings(localLocationPermissionGetShowSettings);
            this.locationPermissionL.setSubtitle(locationPermissionLSubtitle);
        }
        if ((dirtyFlags & 0x80400L) != 0) {
            this.myLocationL.setIcon(myLocationLIcon);
            this.myLocationL.setSubtitle(myLocationLSubtitle);
        }
        // The network icon and show-settings are written apart from the subtitle because their
        // mask leaves out the technology bit.
        if ((dirtyFlags & 0x80200L) != 0) {
            this.networkL.setIcon(networkLIcon);
            this.networkL.setShowSettings(networkLGetShowSettings);
        }
        // The subtitle uses the wider mask, so a technology change alone still updates the network
        // row's text.
        if ((dirtyFlags & 0x88200L) != 0) {
            this.networkL.setSubtitle(networkLSubtitle);
        }
        if ((dirtyFlags & 0x81000L) != 0) {
            this.notificationsL.setIcon(notificationsLIcon);
            this.notificationsL.setShowSettings(notificationsLGetShowSettings);
            this.notificationsL.setSubtitle(notificationsLSubtitle);
        }
        if ((dirtyFlags & 0x82000L) != 0) {
            this.operatorL.setIcon(operatorLIcon);
            this.operatorL.setSubtitle(operatorLSubtitle);
        }
        if ((dirtyFlags & 0xc0000L) != 0) {
            this.phoneStatePermissionL.setIcon(phoneStatePermissionLIcon);
            this.phoneStatePermissionL.setShowSettings(phoneStatePermissionLGetShowSettings);
            this.phoneStatePermissionL.setSubtitle(phoneStatePermissionLSubtitle);
        }
        if ((dirtyFlags & 0x80800L) != 0) {
            this.wifiL.setIcon(wifiLIcon);
            this.wifiL.setShowSettings(wifiLGetShowSettings);
            this.wifiL.setSubtitle(wifiLSubtitle);
        }
        // Runs each include after this binding has pushed its values in. That way the included
        // views show what was set earlier in this same pass rather than waiting for a later frame.
        executeBindingsOn(toolbarL);
        executeBindingsOn(locationPermissionL);
        executeBindingsOn(phoneStatePermissionL);
        executeBindingsOn(locationL);
        executeBindingsOn(myLocationL);
        executeBindingsOn(networkL);
        executeBindingsOn(operatorL);
        executeBindingsOn(wifiL);
        executeBindingsOn(notificationsL);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): notificationsL
        flag 1 (0x2L): networkL
        flag 2 (0x4L): phoneStatePermissionL
        flag 3 (0x8L): locationL
        flag 4 (0x10L): locationPermissionL
        flag 5 (0x20L): operatorL
        flag 6 (0x40L): toolbarL
        flag 7 (0x80L): myLocationL
        flag 8 (0x100L): wifiL
        flag 9 (0x200L): network
        flag 10 (0x400L): myLocation
        flag 11 (0x800L): wifi
        flag 12 (0x1000L): notifications
        flag 13 (0x2000L): operator
        flag 14 (0x4000L): location
        flag 15 (0x8000L): networkTechnology
        flag 16 (0x10000L): onClickListener
        flag 17 (0x20000L): locationPermission
        flag 18 (0x40000L): phoneStatePermission
        flag 19 (0x80000L): null
    flag mapping end*/
}
