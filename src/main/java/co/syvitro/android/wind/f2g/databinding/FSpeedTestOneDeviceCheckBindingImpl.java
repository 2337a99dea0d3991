/*
 * Keeps a device-check screen in step with six bound values: booleans for network, wifi, operator
 * and phone-state permission, a network technology string, and a click listener. Each setter
 * stores its value, sets one bit in mDirtyFlags and requests a rebind, and the included child
 * bindings report their changes through onFieldChange, which sets bits 0x1 to 0x10.
 * executeBindings takes and clears those bits under the lock. It recomputes icons, subtitles and
 * settings visibility only for the groups whose bits are set, pushes them into the terms-item rows
 * and the toolbar, and then runs the children's bindings. The constructor ends with invalidateAll,
 * so the first pass also sets the fixed titles and tags.
 */
package co.syvitro.android.wind.f2g.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import co.syvitro.android.wind.f2g.R;

/**
 * Binds four terms-item rows (network, wifi, operator, phone-state permission), a toolbar and a
 * save button to the six bound values, recomputing only what the changed bits touch.
 */
public class FSpeedTestOneDeviceCheckBindingImpl extends FSpeedTestOneDeviceCheckBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eleven binding slots, the same count the constructor passes to mapBindings; slots 0 to 7
        // hold the root, the container, the button and the included layouts, and slots 8 to 10
        // hold the views with ids.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        // The view in slot 0 includes the toolbar layout into slot 3, and the view in slot 1
        // includes four terms-item layouts into slots 4 to 7.
        sIncludes.setIncludes(0, 
            new String[] {"l_toolbar"},
            new int[] {3},
            new int[] {R.layout.l_toolbar});
        sIncludes.setIncludes(1, 
            new String[] {"l_terms_item", "l_terms_item", "l_terms_item", "l_terms_item"},
            new int[] {4, 5, 6, 7},
            new int[] {R.layout.l_terms_item,
                R.layout.l_terms_item,
                R.layout.l_terms_item,
                R.layout.l_terms_item});
        // Maps three view ids to slots 8, 9 and 10 so mapBindings can place those views in the
        // array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.mainL, 8);
        sViewsWithIds.put(R.id.titleTV, 9);
        sViewsWithIds.put(R.id.infoTV, 10);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout mboundView0;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    // variables
    // dirty flag bits: 0x1-0x10 included bindings, 0x20-0x400 variables, 0x800 full rebind
    public long mDirtyFlags = -1L;

    /**
     * Fills the eleven-slot array from the inflated view tree and hands it to the array
     * constructor.
     */
    public FSpeedTestOneDeviceCheckBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public FSpeedTestOneDeviceCheckBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observed local fields, one per included binding, and matches
        // localFieldId 0 to 4 in onFieldChange; the slots are read by index, so
        // phoneStatePermissionL comes from slot 4, networkL from 5, operatorL from 6 and wifiL
        // from 7.
        super(bindingComponent, root, 5
            , (android.widget.TextView) bindings[10]
            , (androidx.core.widget.NestedScrollView) bindings[8]
            , (co.syvitro.android.wind.f2g.databinding.LTermsItemBinding) bindings[5]
            , (co.syvitro.android.wind.f2g.databinding.LTermsItemBinding) bindings[6]
            , (co.syvitro.android.wind.f2g.databinding.LTermsItemBinding) bindings[4]
            , (co.syvitro.android.wind.f2g.view.LoadingButton) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (co.syvitro.android.wind.f2g.databinding.LToolbarBinding) bindings[3]
            , (co.syvitro.android.wind.f2g.databinding.LTermsItemBinding) bindings[7]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag the view carried during mapping, once the view has been captured.
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Registers each included binding as a child of this one.
        setContainedBinding(this.networkL);
        setContainedBinding(this.operatorL);
        setContainedBinding(this.phoneStatePermissionL);
        this.saveB.setTag(null);
        setContainedBinding(this.toolbarL);
        setContainedBinding(this.wifiL);
        setRootTag(root);
        // Sets the full-rebind bit, so the first executeBindings also fills in the fixed titles
        // and tags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x800 is needed, because every group mask tested in executeBindings
                // includes 0x800, and so a single bit forces every value to be recomputed.
                mDirtyFlags = 0x800L;
        }
        // Children are invalidated before requestRebind, so the scheduled pass finds them marked
        // dirty as well.
        toolbarL.invalidateAll();
        phoneStatePermissionL.invalidateAll();
        networkL.invalidateAll();
        operatorL.invalidateAll();
        wifiL.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if this binding has any bit set or any child still has work; it
        // stops at the first child that reports true.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarL.hasPendingBindings()) {
            return true;
        }
        if (phoneStatePermissionL.hasPendingBindings()) {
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
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (36 == variableId) {
            setNetwork((boolean) variable);
        }
        else if (56 == variableId) {
            setWifi((boolean) variable);
        }
        else if (40 == variableId) {
            setOperator((boolean) variable);
        }
        else if (37 == variableId) {
            setNetworkTechnology((java.lang.String) variable);
        }
        else if (39 == variableId) {
            setOnClickListener((android.view.View.OnClickListener) variable);
        }
        else if (42 == variableId) {
            setPhoneStatePermission((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Every setter does the same steps: store the field, set its own bit (network 0x20, wifi 0x40,
     * operator 0x80, networkTechnology 0x100, onClickListener 0x200, phoneStatePermission 0x400),
     * notify observers with the id that setVariable uses, then schedule a rebind.
     */
    public void setNetwork(boolean Network) {
        this.mNetwork = Network;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }
    public void setWifi(boolean Wifi) {
        this.mWifi = Wifi;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }
    public void setOperator(boolean Operator) {
        this.mOperator = Operator;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }
    public void setNetworkTechnology(@Nullable java.lang.String NetworkTechnology) {
        this.mNetworkTechnology = NetworkTechnology;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }
    public void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener) {
        this.mOnClickListener = OnClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }
    public void setPhoneStatePermission(boolean PhoneStatePermission) {
        this.mPhoneStatePermission = PhoneStatePermission;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarL.setLifecycleOwner(lifecycleOwner);
        phoneStatePermissionL.setLifecycleOwner(lifecycleOwner);
        networkL.setLifecycleOwner(lifecycleOwner);
        operatorL.setLifecycleOwner(lifecycleOwner);
        wifiL.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeNetworkL((co.syvitro.android.wind.f2g.databinding.LTermsItemBinding) object, fieldId);
            case 1 :
                return onChangePhoneStatePermissionL((co.syvitro.android.wind.f2g.databinding.LTermsItemBinding) object, fieldId);
            case 2 :
                return onChangeOperatorL((co.syvitro.android.wind.f2g.databinding.LTermsItemBinding) object, fieldId);
            case 3 :
                return onChangeToolbarL((co.syvitro.android.wind.f2g.databinding.LToolbarBinding) object, fieldId);
            case 4 :
                return onChangeWifiL((co.syvitro.android.wind.f2g.databinding.LTermsItemBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNetworkL(co.syvitro.android.wind.f2g.databinding.LTermsItemBinding NetworkL, int fieldId) {
        // Only fieldId 0 marks the child's bit and returns true; any other field id leaves the
        // flags as they are.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePhoneStatePermissionL(co.syvitro.android.wind.f2g.databinding.LTermsItemBinding PhoneStatePermissionL, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOperatorL(co.syvitro.android.wind.f2g.databinding.LTermsItemBinding OperatorL, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbarL(co.syvitro.android.wind.f2g.databinding.LToolbarBinding ToolbarL, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeWifiL(co.syvitro.android.wind.f2g.databinding.LTermsItemBinding WifiL, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the bits in one locked step. A setter that runs while this pass is
        // working sets a fresh bit for the next pass, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String operatorSubtitle = null;
        boolean networkShowSettings = false;
        java.lang.String phoneStatePermissionSubtitle = null;
        android.graphics.drawable.Drawable networkIcon = null;
        java.lang.String wifiSubtitle = null;
        android.graphics.drawable.Drawable phoneStatePermissionIcon = null;
        boolean network = mNetwork;
        boolean wifi = mWifi;
        boolean operator = mOperator;
        java.lang.String networkTechnology = mNetworkTechnology;
        android.view.View.OnClickListener onClickListener = mOnClickListener;
        boolean phoneStatePermission = mPhoneStatePermission;
        android.graphics.drawable.Drawable wifiIcon = null;
        boolean wifiShowSettings = false;
        java.lang.String networkSubtitle = null;
        android.graphics.drawable.Drawable operatorIcon = null;
        boolean phoneStatePermissionShowSettings = false;
        java.lang.String networkInfoSubtitle = null;
        java.lang.String networkFailedSubtitle = null;

        // 0x920 covers a full rebind, networkTechnology and network, which are the inputs of the
        // network subtitle. Example: a call to setNetworkTechnology alone gives 0x100, which
        // enters here but fails the 0x820 test, so the icon and settings flag stay untouched and
        // only the subtitle is rebuilt.
        if ((dirtyFlags & 0x920L) != 0) {
            if ((dirtyFlags & 0x820L) != 0) {
                if(network) {
                        dirtyFlags |= 0x8000L;
                } else {
                        dirtyFlags |= 0x4000L;
                }
            }
            if ((dirtyFlags & 0x920L) != 0) {
                // These local bits choose which subtitle string to format below: 0x8000000 when
                // network is true, 0x4000000 when it is false.
                if(network) {
                        dirtyFlags |= 0x8000000L;
                } else {
                        dirtyFlags |= 0x4000000L;
                }
            }

            // The icon and the settings flag depend only on network (0x20) or a full rebind. A
            // failed check shows the error icon and sets showSettings to true.
            if ((dirtyFlags & 0x820L) != 0) {
                networkShowSettings = !(network);
                networkIcon = (network) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_check_success)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_check_error));
            }
        }
        // Wifi, operator and phone-state permission each follow the same pattern. One bit (0x40,
        // 0x80, 0x400) or a full rebind selects a success or error icon and the info or failed
        // string.
        if ((dirtyFlags & 0x840L) != 0) {
            if ((dirtyFlags & 0x840L) != 0) {
                if(wifi) {
                        dirtyFlags |= 0x82000L;
                } else {
                        dirtyFlags |= 0x41000L;
                }
            }

            wifiSubtitle = (wifi) ? (getRoot().getResources().getString(R.string.speed_test_precondition_wifi_info)) : (getRoot().getResources().getString(R.string.speed_test_precondition_wifi_failed));
            wifiIcon = (wifi) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_check_success)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_check_error));
            wifiShowSettings = !(wifi);
        }
        if ((dirtyFlags & 0x880L) != 0) {
            if ((dirtyFlags & 0x880L) != 0) {
                if(operator) {
                        dirtyFlags |= 0x820000L;
                } else {
                        dirtyFlags |= 0x410000L;
                }
            }

            operatorIcon = (operator) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_check_success)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_check_error));
            operatorSubtitle = (operator) ? (getRoot().getResources().getString(R.string.speed_test_precondition_mobile_operator_info)) : (getRoot().getResources().getString(R.string.speed_test_precondition_mobile_operator_failed));
        }
        if ((dirtyFlags & 0xc00L) != 0) {
            if ((dirtyFlags & 0xc00L) != 0) {
                if(phoneStatePermission) {
                        dirtyFlags |= 0x2200000L;
                } else {
                        dirtyFlags |= 0x1100000L;
                }
            }

            phoneStatePermissionShowSettings = !(phoneStatePermission);
            phoneStatePermissionIcon = (phoneStatePermission) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_check_success)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_check_error));
            phoneStatePermissionSubtitle = (phoneStatePermission) ? (getRoot().getResources().getString(R.string.speed_test_precondition_phone_state_permission_info)) : (getRoot().getResources().getString(R.string.speed_test_precondition_phone_state_permission_failed));
        }
        // Formats only the subtitle that matches network's value, putting networkTechnology in as
        // the argument; the other subtitle stays null and is never used.
        if ((dirtyFlags & 0xc000000L) != 0) {
            if ((dirtyFlags & 0x4000000L) != 0) {
                networkFailedSubtitle = java.lang.String.format(getRoot().getResources().getString(R.string.speed_test_precondition_technology_failed), networkTechnology);
            }
            if ((dirtyFlags & 0x8000000L) != 0) {
                networkInfoSubtitle = java.lang.String.format(getRoot().getResources().getString(R.string.speed_test_precondition_technology_info), networkTechnology);
            }
        }
        if ((dirtyFlags & 0x920L) != 0) {
            // Example: network false and networkTechnology "LTE" lead to the failed-technology
            // string formatted with "LTE".
            networkSubtitle = (network) ? networkInfoSubtitle : networkFailedSubtitle;
        }

        if ((dirtyFlags & 0x920L) != 0) {
            networkL.setSubtitle(networkSubtitle);
        }
        // Titles and tags never change with the bound values, so they are set only on a full
        // rebind.
        if ((dirtyFlags & 0x800L) != 0) {
            this.networkL.setTag("network");
            this.networkL.setTitle(getRoot().getResources().getString(R.string.speed_test_precondition_technology_title_android));
            this.operatorL.setTitle(getRoot().getResources().getString(R.string.speed_test_precondition_mobile_operator_title));
            this.phoneStatePermissionL.setTag("phoneStatePermission");
            this.phoneStatePermissionL.setTitle(getRoot().getResources().getString(R.string.speed_test_precondition_phone_state_permission_title));
            this.toolbarL.setTitle(getRoot().getResources().getString(R.string.speed_test_title));
            this.wifiL.setTag("wifi");
            this.wifiL.setTitle(getRoot().getResources().getString(R.string.speed_test_precondition_wifi_title));
        }
        // 0xa00 is the listener bit or a full rebind. The one listener is shared by three rows and
        // the save button.
        if ((dirtyFlags & 0xa00L) != 0) {
            networkL.setOnClickListener(onClickListener);
            this.phoneStatePermissionL.setOnClickListener(onClickListener);
            this.saveB.setOnClickListener(onClickListener);
            this.wifiL.setOnClickListener(onClickListener);
        }
        if ((dirtyFlags & 0x880L) != 0) {
            this.operatorL.setIcon(operatorIcon);
            this.operatorL.setSubtitle(operatorSubtitle);
        }
        if ((dirtyFlags & 0x820L) != 0) {
            networkL.setIcon(networkIcon);
            networkL.setShowSettings(networkShowSettings);
        }
        if ((dirtyFlags & 0xc00L) != 0) {
            this.phoneStatePermissionL.setIcon(phoneStatePermissionIcon);
            this.phoneStatePermissionL.setShowSettings(phoneStatePermissionShowSettings);
            this.phoneStatePermissionL.setSubtitle(phoneStatePermissionSubtitle);
        }
        if ((dirtyFlags & 0x840L) != 0) {
            this.wifiL.setIcon(wifiIcon);
            this.wifiL.setShowSettings(wifiShowSettings);
            this.wifiL.setSubtitle(wifiSubtitle);
        }
        // The children run after their values have been pushed, so the new titles, icons and
        // subtitles appear in this same pass.
        executeBindingsOn(toolbarL);
        executeBindingsOn(phoneStatePermissionL);
        executeBindingsOn(networkL);
        executeBindingsOn(operatorL);
        executeBindingsOn(wifiL);
    }
}
