/*
 * Fills the FAboutBinding views from a 23-slot array built by mapBindings and pushes static
 * titles, icons and the shared click listener into them. State lives in mDirtyFlags, a bit mask
 * guarded by synchronized(this). Setters and child-change callbacks OR bits into it, invalidateAll
 * resets it to 0x1000, and executeBindings snapshots and clears it before applying only the groups
 * whose bits are set. Each operation that touches this binding is repeated on the eleven included
 * LAboutBinding rows in a fixed order. That way invalidation, pending checks, the lifecycle owner
 * and binding execution reach the rows as well.
 */
package co.syvitro.android.wind.f2g.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import co.syvitro.android.wind.f2g.R;

public class FAboutBindingImpl extends FAboutBinding {

    /**
     * Describes the layouts included under slot 1: eleven l_about rows that occupy binding slots 6
     * to 16.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 23 is the total slot count and has to match the count the first constructor passes to
        // mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(23);
        // Slot 1 is the LinearLayout parent. Slots 6 to 16 hold faq, customerSupport,
        // remainingBalance, recharge, announcements, stores, terms, speedMap, speedTest, windApps
        // and acknowledgements, in that order, matching the casts in the second constructor.
        sIncludes.setIncludes(1, 
            new String[] {"l_about", "l_about", "l_about", "l_about", "l_about", "l_about", "l_about", "l_about", "l_about", "l_about", "l_about"},
            new int[] {6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16},
            new int[] {co.syvitro.android.wind.f2g.R.layout.l_about, co.syvitro.android.wind.f2g.R.layout.l_about, co.syvitro.android.wind.f2g.R.layout.l_about, co.syvitro.android.wind.f2g.R.layout.l_about, co.syvitro.android.wind.f2g.R.layout.l_about, co.syvitro.android.wind.f2g.R.layout.l_about, co.syvitro.android.wind.f2g.R.layout.l_about, co.syvitro.android.wind.f2g.R.layout.l_about, co.syvitro.android.wind.f2g.R.layout.l_about, co.syvitro.android.wind.f2g.R.layout.l_about, co.syvitro.android.wind.f2g.R.layout.l_about});
        // Views found by id go to slots 17 to 22. Changing an index here means the matching cast
        // in the second constructor has to move too.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(co.syvitro.android.wind.f2g.R.id.scrollV, 17);
        sViewsWithIds.put(co.syvitro.android.wind.f2g.R.id.appbar, 18);
        sViewsWithIds.put(co.syvitro.android.wind.f2g.R.id.collapsing, 19);
        sViewsWithIds.put(co.syvitro.android.wind.f2g.R.id.socialL, 20);
        sViewsWithIds.put(co.syvitro.android.wind.f2g.R.id.versionTV, 21);
        sViewsWithIds.put(co.syvitro.android.wind.f2g.R.id.toolbar, 22);
    }
    /**
     * Slot 0 is the CoordinatorLayout root and slot 1 is the LinearLayout that parents the
     * included rows.
     */
    @NonNull
    public final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @NonNull
    public final android.widget.LinearLayout mboundView1;

    /**
     * Walks the inflated tree once through mapBindings, producing the array of 23 views and child
     * bindings that the second constructor casts by index.
     */
    public FAboutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    public FAboutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 11 is the local field count, one per included row, which lines up with flags 0 to 10 and
        // the cases of onFieldChange. Slots 2 to 5 hold the four image icons, slots 6 to 16 the
        // rows, and slots 17 to 22 the id-mapped views.
        super(bindingComponent, root, 11
            , (co.syvitro.android.wind.f2g.databinding.LAboutBinding) bindings[16]
            , (co.syvitro.android.wind.f2g.databinding.LAboutBinding) bindings[10]
            , (com.google.android.material.appbar.AppBarLayout) bindings[18]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[19]
            , (co.syvitro.android.wind.f2g.databinding.LAboutBinding) bindings[7]
            , (co.syvitro.android.wind.f2g.databinding.LAboutBinding) bindings[6]
            , (android.widget.ImageView) bindings[3]
            , (co.syvitro.android.wind.f2g.databinding.LAboutBinding) bindings[9]
            , (co.syvitro.android.wind.f2g.databinding.LAboutBinding) bindings[8]
            , (androidx.core.widget.NestedScrollView) bindings[17]
            , (android.widget.RelativeLayout) bindings[20]
            , (co.syvitro.android.wind.f2g.databinding.LAboutBinding) bindings[13]
            , (co.syvitro.android.wind.f2g.databinding.LAboutBinding) bindings[14]
            , (co.syvitro.android.wind.f2g.databinding.LAboutBinding) bindings[11]
            , (co.syvitro.android.wind.f2g.databinding.LAboutBinding) bindings[12]
            , (androidx.appcompat.widget.Toolbar) bindings[22]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[21]
            , (co.syvitro.android.wind.f2g.databinding.LAboutBinding) bindings[15]
            , (android.widget.ImageView) bindings[5]
            );
        // Registers each included row as a child binding of this one.
        setContainedBinding(this.acknowledgements);
        setContainedBinding(this.announcements);
        setContainedBinding(this.customerSupport);
        setContainedBinding(this.faq);
        // The tags used to locate these views during mapBindings are set to null once the views
        // are stored.
        this.fbIV.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setContainedBinding(this.recharge);
        setContainedBinding(this.remainingBalance);
        setContainedBinding(this.speedMap);
        setContainedBinding(this.speedTest);
        setContainedBinding(this.stores);
        setContainedBinding(this.terms);
        this.syvitroIV.setTag(null);
        this.twIV.setTag(null);
        setContainedBinding(this.windApps);
        this.ytIV.setTag(null);
        // Tags the root view with this binding, so looking up the binding of that view later finds
        // this instance.
        setRootTag(root);
        // Runs last, after every field is set, because invalidateAll touches all eleven rows. It
        // replaces the all-ones initial value of mDirtyFlags with 0x1000 and schedules the first
        // binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs, so any pending bits, including 0x800 from setOnClickListener,
        // are dropped. The listener is still reapplied, because 0x1000 also passes the 0x1800 test
        // in executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x1000L;
        }
        // Each row is invalidated too, in the same order as its include slot (6 to 16), before the
        // rebind request.
        faq.invalidateAll();
        customerSupport.invalidateAll();
        remainingBalance.invalidateAll();
        recharge.invalidateAll();
        announcements.invalidateAll();
        stores.invalidateAll();
        terms.invalidateAll();
        speedMap.invalidateAll();
        speedTest.invalidateAll();
        windApps.invalidateAll();
        acknowledgements.invalidateAll();
        // Schedules executeBindings, which also runs the rows' pending work through
        // executeBindingsOn.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The mask is read under the lock so that bits written by setters on other threads are
        // visible here.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Rows are checked in the fixed slot order and the first pending one ends the scan. False
        // is returned only when the mask is zero and all eleven rows report nothing pending.
        if (faq.hasPendingBindings()) {
            return true;
        }
        if (customerSupport.hasPendingBindings()) {
            return true;
        }
        if (remainingBalance.hasPendingBindings()) {
            return true;
        }
        if (recharge.hasPendingBindings()) {
            return true;
        }
        if (announcements.hasPendingBindings()) {
            return true;
        }
        if (stores.hasPendingBindings()) {
            return true;
        }
        if (terms.hasPendingBindings()) {
            return true;
        }
        if (speedMap.hasPendingBindings()) {
            return true;
        }
        if (speedTest.hasPendingBindings()) {
            return true;
        }
        if (windApps.hasPendingBindings()) {
            return true;
        }
        if (acknowledgements.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 39 is the only one this binding accepts, and it is routed through
        // setOnClickListener so the dirty bit and the rebind happen. An object that is not a
        // View.OnClickListener makes the cast throw ClassCastException.
        if (39 == variableId) {
            setOnClickListener((View.OnClickListener) variable);
        }
        else {
            // False tells the caller the id is not a variable of this layout; no state is changed.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnClickListener(@Nullable View.OnClickListener OnClickListener) {
        this.mOnClickListener = OnClickListener;
        synchronized(this) {
            // Bit 0x800 on its own reapplies the listener in executeBindings but skips reloading
            // titles and icons: 0x800 & 0x1000 is 0, while 0x800 & 0x1800 is 0x800.
            mDirtyFlags |= 0x800L;
        }
        // Notifies observers of property 39, the same id that setVariable accepts, before the
        // rebind is requested.
        notifyPropertyChanged(39);
        // Schedules the pass; without it, the new listener would reach the views only when
        // bindings next run for some other reason.
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The same owner, null included, is passed to each row so the rows' observers follow the
        // same lifecycle as this layout.
        super.setLifecycleOwner(lifecycleOwner);
        faq.setLifecycleOwner(lifecycleOwner);
        customerSupport.setLifecycleOwner(lifecycleOwner);
        remainingBalance.setLifecycleOwner(lifecycleOwner);
        recharge.setLifecycleOwner(lifecycleOwner);
        announcements.setLifecycleOwner(lifecycleOwner);
        stores.setLifecycleOwner(lifecycleOwner);
        terms.setLifecycleOwner(lifecycleOwner);
        speedMap.setLifecycleOwner(lifecycleOwner);
        speedTest.setLifecycleOwner(lifecycleOwner);
        windApps.setLifecycleOwner(lifecycleOwner);
        acknowledgements.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps the local field id to a row in flag-bit order, which differs from the include slot
        // order; for example, 0 is announcements and 9 is faq. Ids outside 0 to 10 return false,
        // meaning no change was recorded.
        switch (localFieldId) {
            case 0 :
                return onChangeAnnouncements((co.syvitro.android.wind.f2g.databinding.LAboutBinding) object, fieldId);
            case 1 :
                return onChangeCustomerSupport((co.syvitro.android.wind.f2g.databinding.LAboutBinding) object, fieldId);
            case 2 :
                return onChangeStores((co.syvitro.android.wind.f2g.databinding.LAboutBinding) object, fieldId);
            case 3 :
                return onChangeAcknowledgements((co.syvitro.android.wind.f2g.databinding.LAboutBinding) object, fieldId);
            case 4 :
                return onChangeSpeedMap((co.syvitro.android.wind.f2g.databinding.LAboutBinding) object, fieldId);
            case 5 :
                return onChangeRecharge((co.syvitro.android.wind.f2g.databinding.LAboutBinding) object, fieldId);
            case 6 :
                return onChangeWindApps((co.syvitro.android.wind.f2g.databinding.LAboutBinding) object, fieldId);
            case 7 :
                return onChangeRemainingBalance((co.syvitro.android.wind.f2g.databinding.LAboutBinding) object, fieldId);
            case 8 :
                return onChangeSpeedTest((co.syvitro.android.wind.f2g.databinding.LAboutBinding) object, fieldId);
            case 9 :
                return onChangeFaq((co.syvitro.android.wind.f2g.databinding.LAboutBinding) object, fieldId);
            case 10 :
                return onChangeTerms((co.syvitro.android.wind.f2g.databinding.LAboutBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Every onChange method follows one pattern. Only a change reported with the _all field id
     * sets that row's bit and returns true; any other field id is ignored and returns false.
     */
    public final boolean onChangeAnnouncements(co.syvitro.android.wind.f2g.databinding.LAboutBinding Announcements, int fieldId) {
        if (fieldId == co.syvitro.android.wind.f2g.BR._all) {
            synchronized(this) {
                    // executeBindings tests only 0x1000 and 0x1800. A row bit set here therefore
                    // keeps hasPendingBindings true until the next pass clears the mask, without
                    // changing what that pass applies.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeCustomerSupport(co.syvitro.android.wind.f2g.databinding.LAboutBinding CustomerSupport, int fieldId) {
        if (fieldId == co.syvitro.android.wind.f2g.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeStores(co.syvitro.android.wind.f2g.databinding.LAboutBinding Stores, int fieldId) {
        if (fieldId == co.syvitro.android.wind.f2g.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeAcknowledgements(co.syvitro.android.wind.f2g.databinding.LAboutBinding Acknowledgements, int fieldId) {
        if (fieldId == co.syvitro.android.wind.f2g.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeSpeedMap(co.syvitro.android.wind.f2g.databinding.LAboutBinding SpeedMap, int fieldId) {
        if (fieldId == co.syvitro.android.wind.f2g.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeRecharge(co.syvitro.android.wind.f2g.databinding.LAboutBinding Recharge, int fieldId) {
        if (fieldId == co.syvitro.android.wind.f2g.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeWindApps(co.syvitro.android.wind.f2g.databinding.LAboutBinding WindApps, int fieldId) {
        if (fieldId == co.syvitro.android.wind.f2g.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeRemainingBalance(co.syvitro.android.wind.f2g.databinding.LAboutBinding RemainingBalance, int fieldId) {
        if (fieldId == co.syvitro.android.wind.f2g.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeSpeedTest(co.syvitro.android.wind.f2g.databinding.LAboutBinding SpeedTest, int fieldId) {
        if (fieldId == co.syvitro.android.wind.f2g.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeFaq(co.syvitro.android.wind.f2g.databinding.LAboutBinding Faq, int fieldId) {
        if (fieldId == co.syvitro.android.wind.f2g.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeTerms(co.syvitro.android.wind.f2g.databinding.LAboutBinding Terms, int fieldId) {
        if (fieldId == co.syvitro.android.wind.f2g.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and zeroes the mask under the lock, so a bit set by another thread after this
        // point survives for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the listener once, so every target in this pass gets the same instance even if the
        // field changes meanwhile.
        android.view.View.OnClickListener onClickListener = mOnClickListener;

        // Bit 0x1000 is set by invalidateAll, so this block runs on the first pass and after each
        // full invalidation. All eleven row titles are read from string resources through the root
        // view's Resources.
        if ((dirtyFlags & 0x1000L) != 0) {
                this.acknowledgements.setTitle(getRoot().getResources().getString(R.string.acknowledgements));
                this.announcements.setTitle(getRoot().getResources().getString(R.string.announcements));
            // Only customerSupport, recharge and remainingBalance get an icon; all three receive
            // the btn_call drawable, loaded with the root view's context.
            this.customerSupport.setIcon(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.btn_call));
                this.customerSupport.setTitle(getRoot().getResources().getString(R.string.contact_customer_support));
                this.faq.setTitle(getRoot().getResources().getString(R.string.faq));
            this.recharge.setIcon(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.btn_call));
                this.recharge.setTitle(getRoot().getResources().getString(R.string.contact_recharge));
            this.remainingBalance.setIcon(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.btn_call));
                this.remainingBalance.setTitle(getRoot().getResources().getString(R.string.contact_remaining_balance));
                this.speedMap.setTitle(getRoot().getResources().getString(R.string.speed_maps));
                this.speedTest.setTitle(getRoot().getResources().getString(R.string.speed_test));
                this.stores.setTitle(getRoot().getResources().getString(R.string.stores_title));
                this.terms.setTitle(getRoot().getResources().getString(R.string.terms_of_use));
                this.windApps.setTitle(getRoot().getResources().getString(R.string.wind_apps));
        }
        // 0x1800 is 0x1000 | 0x800, so the listener is applied both after a full invalidation and
        // after setOnClickListener. The same instance, possibly null, goes to fifteen targets: the
        // eleven rows and the four image icons fbIV, syvitroIV, twIV and ytIV.
        if ((dirtyFlags & 0x1800L) != 0) {
            this.acknowledgements.setOnClickListener(onClickListener);
            this.announcements.setOnClickListener(onClickListener);
            this.customerSupport.setOnClickListener(onClickListener);
            this.faq.setOnClickListener(onClickListener);
            this.fbIV.setOnClickListener(onClickListener);
            this.recharge.setOnClickListener(onClickListener);
            this.remainingBalance.setOnClickListener(onClickListener);
            this.speedMap.setOnClickListener(onClickListener);
            this.speedTest.setOnClickListener(onClickListener);
            this.stores.setOnClickListener(onClickListener);
            this.terms.setOnClickListener(onClickListener);
            this.syvitroIV.setOnClickListener(onClickListener);
            this.twIV.setOnClickListener(onClickListener);
            this.windApps.setOnClickListener(onClickListener);
            this.ytIV.setOnClickListener(onClickListener);
        }
        // Runs each row's pending bindings in this same pass, in include slot order, so the
        // titles, icons and listeners just handed to the rows are applied now rather than on a
        // later pass.
        executeBindingsOn(faq);
        executeBindingsOn(customerSupport);
        executeBindingsOn(remainingBalance);
        executeBindingsOn(recharge);
        executeBindingsOn(announcements);
        executeBindingsOn(stores);
        executeBindingsOn(terms);
        executeBindingsOn(speedMap);
        executeBindingsOn(speedTest);
        executeBindingsOn(windApps);
        executeBindingsOn(acknowledgements);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): announcements
        flag 1 (0x2L): customerSupport
        flag 2 (0x4L): stores
        flag 3 (0x8L): acknowledgements
        flag 4 (0x10L): speedMap
        flag 5 (0x20L): recharge
        flag 6 (0x40L): windApps
        flag 7 (0x80L): remainingBalance
        flag 8 (0x100L): speedTest
        flag 9 (0x200L): faq
        flag 10 (0x400L): terms
        flag 11 (0x800L): onClickListener
        flag 12 (0x1000L): null
    flag mapping end*/
}
