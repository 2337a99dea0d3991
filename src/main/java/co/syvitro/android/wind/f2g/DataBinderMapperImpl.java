/*
 * Looks up the binding class for each inflated layout of this module, for use by the data binding
 * library. A static table turns each R.layout resource id into a dense internal id from 1 to 98.
 * getDataBinder reads that id, requires the root view's tag to be present, and passes control to
 * one of two switch methods, which check the tag and construct the binding. getLayoutId goes the
 * other way, from a tag string to a resource id, and convertBrIdToString turns numeric property
 * ids into names. Every table is static and filled once during class initialisation.
 */
package co.syvitro.android.wind.f2g;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.syvitro.android.wind.f2g.databinding.ActivityImageCropBindingImpl;
import co.syvitro.android.wind.f2g.databinding.ActivityStatusSmallWidgetBindingImpl;
import co.syvitro.android.wind.f2g.databinding.BsMapBindingImpl;
import co.syvitro.android.wind.f2g.databinding.F111BindingImpl;
import co.syvitro.android.wind.f2g.databinding.F11BindingImpl;
import co.syvitro.android.wind.f2g.databinding.F121BindingImpl;
import co.syvitro.android.wind.f2g.databinding.F12BindingImpl;
import co.syvitro.android.wind.f2g.databinding.F212BindingImpl;
import co.syvitro.android.wind.f2g.databinding.F222BindingImpl;
import co.syvitro.android.wind.f2g.databinding.FAboutBindingImpl;
import co.syvitro.android.wind.f2g.databinding.FAccountBindingImpl;
import co.syvitro.android.wind.f2g.databinding.FAccountLoginBindingImpl;
import co.syvitro.android.wind.f2g.databinding.FAccountSwitchBindingImpl;
import co.syvitro.android.wind.f2g.databinding.FBonusBindingImpl;
import co.syvitro.android.wind.f2g.databinding.FBonusInfoBindingImpl;
import co.syvitro.android.wind.f2g.databinding.FBundlesBindingImpl;
import co.syvitro.android.wind.f2g.databinding.FBundlesGroupsBindingImpl;
import co.syvitro.android.wind.f2g.databinding.FBundlesPageBindingImpl;
import co.syvitro.android.wind.f2g.databinding.FChangeEmailBindingImpl;
import co.syvitro.android.wind.f2g.databinding.FChangePasswordBindingImpl;
import co.syvitro.android.wind.f2g.databinding.FChatBindingImpl;
import co.syvitro.android.wind.f2g.databinding.FCommunicationSettingsBindingImpl;
import co.syvitro.android.wind.f2g.databinding.FDashboardBindingImpl;
import co.syvitro.android.wind.f2g.databinding.FDialogBindingImpl;
import co.syvitro.android.wind.f2g.databinding.FDialogTutorialBindingImpl;
import co.syvitro.android.wind.f2g.databinding.FGenericInfoBindingImpl;
import co.syvitro.android.wind.f2g.databinding.FLimitedEditionBundlesBindingImpl;
import co.syvitro.android.wind.f2g.databinding.FLoginBindingImpl;
import co.syvitro.android.wind.f2g.databinding.FMoreBundlesBindingImpl;
import co.syvitro.android.wind.f2g.databinding.FMoreBundlesPageBindingImpl;
import co.syvitro.android.wind.f2g.databinding.FNewTopupBundlesBindingImpl;
import co.syvitro.android.wind.f2g.databinding.FNewsletterRegistrationBindingImpl;
import co.syvitro.android.wind.f2g.databinding.FOffersBindingImpl;
import co.syvitro.android.wind.f2g.databinding.FOrderSimBindingImpl;
import co.syvitro.android.wind.f2g.databinding.FRecyclerviewBindingImpl;
import co.syvitro.android.wind.f2g.databinding.FReferAFriendBindingImpl;
import co.syvitro.android.wind.f2g.databinding.FRemindPasswordBindingImpl;
import co.syvitro.android.wind.f2g.databinding.FRingMeNowBindingImpl;
import co.syvitro.android.wind.f2g.databinding.FScratchNWinDetailsBindingImpl;
import co.syvitro.android.wind.f2g.databinding.FSpeedTestDeviceCheckBindingImpl;
import co.syvitro.android.wind.f2g.databinding.FSpeedTestOneDeviceCheckBindingImpl;
import co.syvitro.android.wind.f2g.databinding.FSpeedTestOneMeasurementBindingImpl;
import co.syvitro.android.wind.f2g.databinding.FSpeedTestOneTermsBindingImpl;
import co.syvitro.android.wind.f2g.databinding.FSpeedTestScheduleBindingImpl;
import co.syvitro.android.wind.f2g.databinding.FSpeedTestTermsBindingImpl;
import co.syvitro.android.wind.f2g.databinding.FStatusBindingImpl;
import co.syvitro.android.wind.f2g.databinding.FStatusPageBindingImpl;
import co.syvitro.android.wind.f2g.databinding.FStoresBindingImpl;
import co.syvitro.android.wind.f2g.databinding.FStoresHmsBindingImpl;
import co.syvitro.android.wind.f2g.databinding.FTheButtonBindingImpl;
import co.syvitro.android.wind.f2g.databinding.FTheButtonPageBindingImpl;
import co.syvitro.android.wind.f2g.databinding.FTopupBindingImpl;
import co.syvitro.android.wind.f2g.databinding.FTopupCodeBindingImpl;
import co.syvitro.android.wind.f2g.databinding.FTopupPaypalBindingImpl;
import co.syvitro.android.wind.f2g.databinding.FTreatSendBindingImpl;
import co.syvitro.android.wind.f2g.databinding.FWalkthroughBindingImpl;
import co.syvitro.android.wind.f2g.databinding.FWalkthroughsBindingImpl;
import co.syvitro.android.wind.f2g.databinding.FWebviewBindingImpl;
import co.syvitro.android.wind.f2g.databinding.IBack2uTransactionBindingImpl;
import co.syvitro.android.wind.f2g.databinding.IBundleActionBindingImpl;
import co.syvitro.android.wind.f2g.databinding.IBundleBalanceRowBindingImpl;
import co.syvitro.android.wind.f2g.databinding.IBundleBalanceRowInfoBindingImpl;
import co.syvitro.android.wind.f2g.databinding.IBundleBindingImpl;
import co.syvitro.android.wind.f2g.databinding.IBundleF2gBindingImpl;
import co.syvitro.android.wind.f2g.databinding.IBundleFooterBindingImpl;
import co.syvitro.android.wind.f2g.databinding.IBundleTitleBindingImpl;
import co.syvitro.android.wind.f2g.databinding.IBundleUnlimitedBindingImpl;
import co.syvitro.android.wind.f2g.databinding.IBundlesGroupBindingImpl;
import co.syvitro.android.wind.f2g.databinding.IInboxBindingImpl;
import co.syvitro.android.wind.f2g.databinding.ILibraryBindingImpl;
import co.syvitro.android.wind.f2g.databinding.IMagicNumberDisabledBindingImpl;
import co.syvitro.android.wind.f2g.databinding.IProductBindingImpl;
import co.syvitro.android.wind.f2g.databinding.IProductDetailsRowBindingImpl;
import co.syvitro.android.wind.f2g.databinding.IRafIneligibleRowBindingImpl;
import co.syvitro.android.wind.f2g.databinding.IScratchNWinDetailBindingImpl;
import co.syvitro.android.wind.f2g.databinding.IStatusBindingImpl;
import co.syvitro.android.wind.f2g.databinding.IStatusBundlesBindingImpl;
import co.syvitro.android.wind.f2g.databinding.IStatusDetailsBindingImpl;
import co.syvitro.android.wind.f2g.databinding.IStatusEmptyBindingImpl;
import co.syvitro.android.wind.f2g.databinding.IStatusMessageBindingImpl;
import co.syvitro.android.wind.f2g.databinding.ITestRunBindingImpl;
import co.syvitro.android.wind.f2g.databinding.ITopupAmountBindingImpl;
import co.syvitro.android.wind.f2g.databinding.ITopupCustomAmountBindingImpl;
import co.syvitro.android.wind.f2g.databinding.ITreatBindingImpl;
import co.syvitro.android.wind.f2g.databinding.ITreatsNotificationBindingImpl;
import co.syvitro.android.wind.f2g.databinding.LAboutBindingImpl;
import co.syvitro.android.wind.f2g.databinding.LErrorBindingImpl;
import co.syvitro.android.wind.f2g.databinding.LSettingsBindingImpl;
import co.syvitro.android.wind.f2g.databinding.LStatusTileInfoBindingImpl;
import co.syvitro.android.wind.f2g.databinding.LStoresBindingImpl;
import co.syvitro.android.wind.f2g.databinding.LTermsItemBindingImpl;
import co.syvitro.android.wind.f2g.databinding.LToolbarBindingImpl;
import co.syvitro.android.wind.f2g.databinding.LTopupHeaderBindingImpl;
import co.syvitro.android.wind.f2g.databinding.VHeaderTitleBindingImpl;
import co.syvitro.android.wind.f2g.databinding.VLoadingBindingImpl;
import co.syvitro.android.wind.f2g.databinding.VStatusDetailTileBindingImpl;
import co.syvitro.android.wind.f2g.databinding.VTileBindingImpl;
import co.syvitro.android.wind.f2g.databinding.VTileStatusBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Overrides the library's DataBinderMapper methods below. Adding a layout touches four places that
 * must stay in step: a LAYOUT_ constant, a put into INTERNAL_LAYOUT_ID_LOOKUP, a case in the
 * switch method whose block holds the new id, and a put into InnerLayoutIdLookup. Leaving out the
 * table put or the case makes getDataBinder return null for that layout. Leaving out the
 * InnerLayoutIdLookup put makes getLayoutId return 0. Neither case raises an error.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal ids start at 1 rather than 0 because SparseIntArray.get returns 0 for an absent key.
   * getDataBinder treats any id that is not above 0 as a layout this mapper does not handle, so 0
   * must never be assigned.
   */
  public static final int LAYOUT_ACTIVITYIMAGECROP = 1;

  /**
   * Ids rise by one per layout with no gaps, in the sorted order of the layout file names.
   * Inserting a new name in the middle therefore renumbers every later constant and can move a
   * layout across the 50 boundary between the two switch methods.
   */
  public static final int LAYOUT_ACTIVITYSTATUSSMALLWIDGET = 2;

  /**
   * Duplicate values are not possible without a compile error, because every constant also appears
   * as a case label in one switch, and Java rejects two equal labels in the same switch.
   */
  public static final int LAYOUT_BSMAP = 3;

  /**
   * These are public static final int constants, so Java inlines their values into any other class
   * that reads them at compile time. Renumbering them therefore also requires rebuilding such
   * readers, or they keep the old numbers.
   */
  public static final int LAYOUT_F11 = 4;

  public static final int LAYOUT_F111 = 5;

  public static final int LAYOUT_F12 = 6;

  public static final int LAYOUT_F121 = 7;

  public static final int LAYOUT_F212 = 8;

  public static final int LAYOUT_F222 = 9;

  /**
   * The first nine ids go to the activity_, bs_ and digit-named f_ layouts, because digits sort
   * before letters. The lettered f_ layouts then run from 10 up to 58.
   */
  public static final int LAYOUT_FABOUT = 10;

  public static final int LAYOUT_FACCOUNT = 11;

  public static final int LAYOUT_FACCOUNTLOGIN = 12;

  public static final int LAYOUT_FACCOUNTSWITCH = 13;

  public static final int LAYOUT_FBONUS = 14;

  public static final int LAYOUT_FBONUSINFO = 15;

  public static final int LAYOUT_FBUNDLES = 16;

  public static final int LAYOUT_FBUNDLESGROUPS = 17;

  public static final int LAYOUT_FBUNDLESPAGE = 18;

  public static final int LAYOUT_FCHANGEEMAIL = 19;

  public static final int LAYOUT_FCHANGEPASSWORD = 20;

  public static final int LAYOUT_FCHAT = 21;

  public static final int LAYOUT_FCOMMUNICATIONSETTINGS = 22;

  public static final int LAYOUT_FDASHBOARD = 23;

  public static final int LAYOUT_FDIALOG = 24;

  public static final int LAYOUT_FDIALOGTUTORIAL = 25;

  public static final int LAYOUT_FGENERICINFO = 26;

  public static final int LAYOUT_FLIMITEDEDITIONBUNDLES = 27;

  public static final int LAYOUT_FLOGIN = 28;

  public static final int LAYOUT_FMOREBUNDLES = 29;

  public static final int LAYOUT_FMOREBUNDLESPAGE = 30;

  public static final int LAYOUT_FNEWTOPUPBUNDLES = 31;

  public static final int LAYOUT_FNEWSLETTERREGISTRATION = 32;

  public static final int LAYOUT_FOFFERS = 33;

  public static final int LAYOUT_FORDERSIM = 34;

  public static final int LAYOUT_FRECYCLERVIEW = 35;

  public static final int LAYOUT_FREFERAFRIEND = 36;

  public static final int LAYOUT_FREMINDPASSWORD = 37;

  public static final int LAYOUT_FRINGMENOW = 38;

  public static final int LAYOUT_FSCRATCHNWINDETAILS = 39;

  public static final int LAYOUT_FSPEEDTESTDEVICECHECK = 40;

  public static final int LAYOUT_FSPEEDTESTONEDEVICECHECK = 41;

  public static final int LAYOUT_FSPEEDTESTONEMEASUREMENT = 42;

  public static final int LAYOUT_FSPEEDTESTONETERMS = 43;

  public static final int LAYOUT_FSPEEDTESTSCHEDULE = 44;

  public static final int LAYOUT_FSPEEDTESTTERMS = 45;

  public static final int LAYOUT_FSTATUS = 46;

  public static final int LAYOUT_FSTATUSPAGE = 47;

  public static final int LAYOUT_FSTORES = 48;

  public static final int LAYOUT_FSTORESHMS = 49;

  /**
   * Highest id served by internalGetViewDataBinding0, since (50 - 1) / 50 is 0. Its case has to
   * stay in that method.
   */
  public static final int LAYOUT_FTHEBUTTON = 50;

  /**
   * Lowest id served by internalGetViewDataBinding1, since (51 - 1) / 50 is 1. If a new layout is
   * numbered at or below 50, the layout that ends up with 51 has to move its case into the second
   * method.
   */
  public static final int LAYOUT_FTHEBUTTONPAGE = 51;

  public static final int LAYOUT_FTOPUP = 52;

  public static final int LAYOUT_FTOPUPCODE = 53;

  public static final int LAYOUT_FTOPUPPAYPAL = 54;

  public static final int LAYOUT_FTREATSEND = 55;

  public static final int LAYOUT_FWALKTHROUGH = 56;

  public static final int LAYOUT_FWALKTHROUGHS = 57;

  public static final int LAYOUT_FWEBVIEW = 58;

  /**
   * The i_ layouts run from 59 to 85, so all of them are in the second switch method.
   */
  public static final int LAYOUT_IBACK2UTRANSACTION = 59;

  public static final int LAYOUT_IBUNDLE = 60;

  public static final int LAYOUT_IBUNDLEACTION = 61;

  public static final int LAYOUT_IBUNDLEBALANCEROW = 62;

  public static final int LAYOUT_IBUNDLEBALANCEROWINFO = 63;

  public static final int LAYOUT_IBUNDLEF2G = 64;

  public static final int LAYOUT_IBUNDLEFOOTER = 65;

  public static final int LAYOUT_IBUNDLETITLE = 66;

  public static final int LAYOUT_IBUNDLEUNLIMITED = 67;

  public static final int LAYOUT_IBUNDLESGROUP = 68;

  public static final int LAYOUT_IINBOX = 69;

  public static final int LAYOUT_ILIBRARY = 70;

  public static final int LAYOUT_IMAGICNUMBERDISABLED = 71;

  public static final int LAYOUT_IPRODUCT = 72;

  public static final int LAYOUT_IPRODUCTDETAILSROW = 73;

  public static final int LAYOUT_IRAFINELIGIBLEROW = 74;

  public static final int LAYOUT_ISCRATCHNWINDETAIL = 75;

  public static final int LAYOUT_ISTATUS = 76;

  public static final int LAYOUT_ISTATUSBUNDLES = 77;

  public static final int LAYOUT_ISTATUSDETAILS = 78;

  public static final int LAYOUT_ISTATUSEMPTY = 79;

  public static final int LAYOUT_ISTATUSMESSAGE = 80;

  public static final int LAYOUT_ITESTRUN = 81;

  public static final int LAYOUT_ITOPUPAMOUNT = 82;

  public static final int LAYOUT_ITOPUPCUSTOMAMOUNT = 83;

  public static final int LAYOUT_ITREAT = 84;

  public static final int LAYOUT_ITREATSNOTIFICATION = 85;

  /**
   * The l_ layouts take ids 86 to 93.
   */
  public static final int LAYOUT_LABOUT = 86;

  /**
   * The only layout that the View[] overload of getDataBinder also handles. It is also the only
   * binding here constructed with an array of views instead of a single view.
   */
  public static final int LAYOUT_LERROR = 87;

  public static final int LAYOUT_LSETTINGS = 88;

  public static final int LAYOUT_LSTATUSTILEINFO = 89;

  public static final int LAYOUT_LSTORES = 90;

  public static final int LAYOUT_LTERMSITEM = 91;

  public static final int LAYOUT_LTOOLBAR = 92;

  public static final int LAYOUT_LTOPUPHEADER = 93;

  /**
   * The v_ layouts take the last five ids, 94 to 98.
   */
  public static final int LAYOUT_VHEADERTITLE = 94;

  public static final int LAYOUT_VLOADING = 95;

  public static final int LAYOUT_VSTATUSDETAILTILE = 96;

  public static final int LAYOUT_VTILE = 97;

  /**
   * Highest id. The capacity hints of INTERNAL_LAYOUT_ID_LOOKUP and InnerLayoutIdLookup.sKeys both
   * equal this count. Because (98 - 1) / 50 is 1, every id still falls into one of the two switch
   * methods.
   */
  public static final int LAYOUT_VTILESTATUS = 98;

  /**
   * Keys are R.layout resource ids, which are not contiguous, and values are the dense ids above.
   * The 98 is only an initial capacity; the array can hold more. The field is public and its
   * contents are mutable, and only the static block below writes to it. Lookups rely on the
   * block's content staying as it is.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(98);

  static {
    // The static block runs once, when the class is initialised, so the table is full before any
    // method of an instance can read it. A repeated key would replace the earlier value rather
    // than add a second entry, which would leave one layout without a binding.
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.syvitro.android.wind.f2g.R.layout.activity_image_crop, LAYOUT_ACTIVITYIMAGECROP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.syvitro.android.wind.f2g.R.layout.activity_status_small_widget, LAYOUT_ACTIVITYSTATUSSMALLWIDGET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.syvitro.android.wind.f2g.R.layout.bs_map, LAYOUT_BSMAP);
    // f_1_1 gets id 4 and f_1_1_1 gets id 5. These resource names differ only by a trailing
    // segment, yet each has its own resource id, so the two never collide in this table.
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.syvitro.android.wind.f2g.R.layout.f_1_1, LAYOUT_F11);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.syvitro.android.wind.f2g.R.layout.f_1_1_1, LAYOUT_F111);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.syvitro.android.wind.f2g.R.layout.f_1_2, LAYOUT_F12);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.syvitro.android.wind.f2g.R.layout.f_1_2_1, LAYOUT_F121);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.syvitro.android.wind.f2g.R.layout.f_2_1_2, LAYOUT_F212);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.syvitro.android.wind.f2g.R.layout.f_2_2_2, LAYOUT_F222);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.syvitro.android.wind.f2g.R.layout.f_about, LAYOUT_FABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.syvitro.android.wind.f2g.R.layout.f_account, LAYOUT_FACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.syvitro.android.wind.f2g.R.layout.f_account_login, LAYOUT_FACCOUNTLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.syvitro.android.wind.f2g.R.layout.f_account_switch, LAYOUT_FACCOUNTSWITCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.syvitro.android.wind.f2g.R.layout.f_bonus, LAYOUT_FBONUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.syvitro.android.wind.f2g.R.layout.f_bonus_info, LAYOUT_FBONUSINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.syvitro.android.wind.f2g.R.layout.f_bundles, LAYOUT_FBUNDLES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.syvitro.android.wind.f2g.R.layout.f_bundles_groups, LAYOUT_FBUNDLESGROUPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.syvitro.android.wind.f2g.R.layout.f_bundles_page, LAYOUT_FBUNDLESPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.syvitro.android.wind.f2g.R.layout.f_change_email, LAYOUT_FCHANGEEMAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.syvitro.android.wind.f2g.R.layout.f_change_password, LAYOUT_FCHANGEPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.syvitro.android.wind.f2g.R.layout.f_chat, LAYOUT_FCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.syvitro.android.wind.f2g.R.layout.f_communication_settings, LAYOUT_FCOMMUNICATIONSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.syvitro.android.wind.f2g.R.layout.f_dashboard, LAYOUT_FDASHBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.syvitro.android.wind.f2g.R.layout.f_dialog, LAYOUT_FDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.syvitro.android.wind.f2g.R.layout.f_dialog_tutorial, LAYOUT_FDIALOGTUTORIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.syvitro.android.wind.f2g.R.layout.f_generic_info, LAYOUT_FGENERICINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.syvitro.android.wind.f2g.R.layout.f_limited_edition_bundles, LAYOUT_FLIMITEDEDITIONBUNDLES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.syvitro.android.wind.f2g.R.layout.f_login, LAYOUT_FLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.syvitro.android.wind.f2g.R.layout.f_more_bundles, LAYOUT_FMOREBUNDLES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.syvitro.android.wind.f2g.R.layout.f_more_bundles_page, LAYOUT_FMOREBUNDLESPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.syvitro.android.wind.f2g.R.layout.f_new_topup_bundles, LAYOUT_FNEWTOPUPBUNDLES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.syvitro.android.wind.f2g.R.layout.f_newsletter_registration, LAYOUT_FNEWSLETTERREGISTRATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.syvitro.android.wind.f2g.R.layout.f_offers, LAYOUT_FOFFERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.syvitro.android.wind.f2g.R.layout.f_order_sim, LAYOUT_FORDERSIM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.syvitro.android.wind.f2g.R.layout.f_recyclerview, LAYOUT_FRECYCLERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.syvitro.android.wind.f2g.R.layout.f_refer_a_friend, LAYOUT_FREFERAFRIEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.syvitro.android.wind.f2g.R.layout.f_remind_password, LAYOUT_FREMINDPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.syvitro.android.wind.f2g.R.layout.f_ring_me_now, LAYOUT_FRINGMENOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.syvitro.android.wind.f2g.R.layout.f_scratch_n_win_details, LAYOUT_FSCRATCHNWINDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.syvitro.android.wind.f2g.R.layout.f_speed_test_device_check, LAYOUT_FSPEEDTESTDEVICECHECK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.syvitro.android.wind.f2g.R.layout.f_speed_test_one_device_check, LAYOUT_FSPEEDTESTONEDEVICECHECK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.syvitro.android.wind.f2g.R.layout.f_speed_test_one_measurement, LAYOUT_FSPEEDTESTONEMEASUREMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.syvitro.android.wind.f2g.R.layout.f_speed_test_one_terms, LAYOUT_FSPEEDTESTONETERMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.syvitro.android.wind.f2g.R.layout.f_speed_test_schedule, LAYOUT_FSPEEDTESTSCHEDULE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.syvitro.android.wind.f2g.R.layout.f_speed_test_terms, LAYOUT_FSPEEDTESTTERMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.syvitro.android.wind.f2g.R.layout.f_status, LAYOUT_FSTATUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.syvitro.android.wind.f2g.R.layout.f_status_page, LAYOUT_FSTATUSPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.syvitro.android.wind.f2g.R.layout.f_stores, LAYOUT_FSTORES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.syvitro.android.wind.f2g.R.layout.f_stores_hms, LAYOUT_FSTORESHMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.syvitro.android.wind.f2g.R.layout.f_the_button, LAYOUT_FTHEBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.syvitro.android.wind.f2g.R.layout.f_the_button_page, LAYOUT_FTHEBUTTONPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.syvitro.android.wind.f2g.R.layout.f_topup, LAYOUT_FTOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.syvitro.android.wind.f2g.R.layout.f_topup_code, LAYOUT_FTOPUPCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.syvitro.android.wind.f2g.R.layout.f_topup_paypal, LAYOUT_FTOPUPPAYPAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.syvitro.android.wind.f2g.R.layout.f_treat_send, LAYOUT_FTREATSEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.syvitro.android.wind.f2g.R.layout.f_walkthrough, LAYOUT_FWALKTHROUGH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.syvitro.android.wind.f2g.R.layout.f_walkthroughs, LAYOUT_FWALKTHROUGHS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.syvitro.android.wind.f2g.R.layout.f_webview, LAYOUT_FWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.syvitro.android.wind.f2g.R.layout.i_back2u_transaction, LAYOUT_IBACK2UTRANSACTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.syvitro.android.wind.f2g.R.layout.i_bundle, LAYOUT_IBUNDLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.syvitro.android.wind.f2g.R.layout.i_bundle_action, LAYOUT_IBUNDLEACTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.syvitro.android.wind.f2g.R.layout.i_bundle_balance_row, LAYOUT_IBUNDLEBALANCEROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.syvitro.android.wind.f2g.R.layout.i_bundle_balance_row_info, LAYOUT_IBUNDLEBALANCEROWINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.syvitro.android.wind.f2g.R.layout.i_bundle_f2g, LAYOUT_IBUNDLEF2G);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.syvitro.android.wind.f2g.R.layout.i_bundle_footer, LAYOUT_IBUNDLEFOOTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.syvitro.android.wind.f2g.R.layout.i_bundle_title, LAYOUT_IBUNDLETITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.syvitro.android.wind.f2g.R.layout.i_bundle_unlimited, LAYOUT_IBUNDLEUNLIMITED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.syvitro.android.wind.f2g.R.layout.i_bundles_group, LAYOUT_IBUNDLESGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.syvitro.android.wind.f2g.R.layout.i_inbox, LAYOUT_IINBOX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.syvitro.android.wind.f2g.R.layout.i_library, LAYOUT_ILIBRARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.syvitro.android.wind.f2g.R.layout.i_magic_number_disabled, LAYOUT_IMAGICNUMBERDISABLED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.syvitro.android.wind.f2g.R.layout.i_product, LAYOUT_IPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.syvitro.android.wind.f2g.R.layout.i_product_details_row, LAYOUT_IPRODUCTDETAILSROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.syvitro.android.wind.f2g.R.layout.i_raf_ineligible_row, LAYOUT_IRAFINELIGIBLEROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.syvitro.android.wind.f2g.R.layout.i_scratch_n_win_detail, LAYOUT_ISCRATCHNWINDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.syvitro.android.wind.f2g.R.layout.i_status, LAYOUT_ISTATUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.syvitro.android.wind.f2g.R.layout.i_status_bundles, LAYOUT_ISTATUSBUNDLES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.syvitro.android.wind.f2g.R.layout.i_status_details, LAYOUT_ISTATUSDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.syvitro.android.wind.f2g.R.layout.i_status_empty, LAYOUT_ISTATUSEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.syvitro.android.wind.f2g.R.layout.i_status_message, LAYOUT_ISTATUSMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.syvitro.android.wind.f2g.R.layout.i_test_run, LAYOUT_ITESTRUN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.syvitro.android.wind.f2g.R.layout.i_topup_amount, LAYOUT_ITOPUPAMOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.syvitro.android.wind.f2g.R.layout.i_topup_custom_amount, LAYOUT_ITOPUPCUSTOMAMOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.syvitro.android.wind.f2g.R.layout.i_treat, LAYOUT_ITREAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.syvitro.android.wind.f2g.R.layout.i_treats_notification, LAYOUT_ITREATSNOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.syvitro.android.wind.f2g.R.layout.l_about, LAYOUT_LABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.syvitro.android.wind.f2g.R.layout.l_error, LAYOUT_LERROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.syvitro.android.wind.f2g.R.layout.l_settings, LAYOUT_LSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.syvitro.android.wind.f2g.R.layout.l_status_tile_info, LAYOUT_LSTATUSTILEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.syvitro.android.wind.f2g.R.layout.l_stores, LAYOUT_LSTORES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.syvitro.android.wind.f2g.R.layout.l_terms_item, LAYOUT_LTERMSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.syvitro.android.wind.f2g.R.layout.l_toolbar, LAYOUT_LTOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.syvitro.android.wind.f2g.R.layout.l_topup_header, LAYOUT_LTOPUPHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.syvitro.android.wind.f2g.R.layout.v_header_title, LAYOUT_VHEADERTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.syvitro.android.wind.f2g.R.layout.v_loading, LAYOUT_VLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.syvitro.android.wind.f2g.R.layout.v_status_detail_tile, LAYOUT_VSTATUSDETAILTILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.syvitro.android.wind.f2g.R.layout.v_tile, LAYOUT_VTILE);
    // After this last put the table holds exactly 98 entries, one for each LAYOUT_ constant.
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.syvitro.android.wind.f2g.R.layout.v_tile_status, LAYOUT_VTILESTATUS);
  }

  /**
   * Builds the binding for internal ids 1 to 50. Each case compares the root view's tag with the
   * one string expected for that layout, and on a match calls that binding's constructor with the
   * component and the view. An id outside 1 to 50, including any id from the second block, falls
   * out of the switch and yields null. A direct caller may pass any id, so null here only means
   * this block has no case for it.
   */
  public final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      case  LAYOUT_ACTIVITYIMAGECROP: {
        // The string literal's equals is called, not the tag's, so a tag of another type, such as
        // an Integer, simply fails to match. A null tag also fails to match and is not
        // dereferenced, which still leads to the exception below.
        if ("layout/activity_image_crop_0".equals(tag)) {
          return new ActivityImageCropBindingImpl(component, view);
        }
        // Reached for a tag that is set but different, for example the same layout name with a
        // suffix other than _0. The message appends the tag's toString() so the wrong value
        // appears in the exception.
        throw new IllegalArgumentException("The tag for activity_image_crop is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSTATUSSMALLWIDGET: {
        if ("layout/activity_status_small_widget_0".equals(tag)) {
          return new ActivityStatusSmallWidgetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_status_small_widget is invalid. Received: " + tag);
      }
      case  LAYOUT_BSMAP: {
        if ("layout/bs_map_0".equals(tag)) {
          return new BsMapBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bs_map is invalid. Received: " + tag);
      }
      // The tag is the layout name with _0 added, so f_1_1 expects layout/f_1_1_0. That string
      // differs from f_1_1_1's tag, layout/f_1_1_1_0, only near its end, so exact equality is what
      // keeps the two layouts apart.
      case  LAYOUT_F11: {
        if ("layout/f_1_1_0".equals(tag)) {
          return new F11BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for f_1_1 is invalid. Received: " + tag);
      }
      case  LAYOUT_F111: {
        if ("layout/f_1_1_1_0".equals(tag)) {
          return new F111BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for f_1_1_1 is invalid. Received: " + tag);
      }
      case  LAYOUT_F12: {
        if ("layout/f_1_2_0".equals(tag)) {
          return new F12BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for f_1_2 is invalid. Received: " + tag);
      }
      case  LAYOUT_F121: {
        if ("layout/f_1_2_1_0".equals(tag)) {
          return new F121BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for f_1_2_1 is invalid. Received: " + tag);
      }
      case  LAYOUT_F212: {
        if ("layout/f_2_1_2_0".equals(tag)) {
          return new F212BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for f_2_1_2 is invalid. Received: " + tag);
      }
      case  LAYOUT_F222: {
        if ("layout/f_2_2_2_0".equals(tag)) {
          return new F222BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for f_2_2_2 is invalid. Received: " + tag);
      }
      case  LAYOUT_FABOUT: {
        if ("layout/f_about_0".equals(tag)) {
          return new FAboutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for f_about is invalid. Received: " + tag);
      }
      case  LAYOUT_FACCOUNT: {
        if ("layout/f_account_0".equals(tag)) {
          return new FAccountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for f_account is invalid. Received: " + tag);
      }
      case  LAYOUT_FACCOUNTLOGIN: {
        if ("layout/f_account_login_0".equals(tag)) {
          return new FAccountLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for f_account_login is invalid. Received: " + tag);
      }
      case  LAYOUT_FACCOUNTSWITCH: {
        if ("layout/f_account_switch_0".equals(tag)) {
          return new FAccountSwitchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for f_account_switch is invalid. Received: " + tag);
      }
      case  LAYOUT_FBONUS: {
        if ("layout/f_bonus_0".equals(tag)) {
          return new FBonusBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for f_bonus is invalid. Received: " + tag);
      }
      case  LAYOUT_FBONUSINFO: {
        if ("layout/f_bonus_info_0".equals(tag)) {
          return new FBonusInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for f_bonus_info is invalid. Received: " + tag);
      }
      case  LAYOUT_FBUNDLES: {
        if ("layout/f_bundles_0".equals(tag)) {
          return new FBundlesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for f_bundles is invalid. Received: " + tag);
      }
      case  LAYOUT_FBUNDLESGROUPS: {
        if ("layout/f_bundles_groups_0".equals(tag)) {
          return new FBundlesGroupsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for f_bundles_groups is invalid. Received: " + tag);
      }
      case  LAYOUT_FBUNDLESPAGE: {
        if ("layout/f_bundles_page_0".equals(tag)) {
          return new FBundlesPageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for f_bundles_page is invalid. Received: " + tag);
      }
      case  LAYOUT_FCHANGEEMAIL: {
        if ("layout/f_change_email_0".equals(tag)) {
          return new FChangeEmailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for f_change_email is invalid. Received: " + tag);
      }
      case  LAYOUT_FCHANGEPASSWORD: {
        if ("layout/f_change_password_0".equals(tag)) {
          return new FChangePasswordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for f_change_password is invalid. Received: " + tag);
      }
      case  LAYOUT_FCHAT: {
        if ("layout/f_chat_0".equals(tag)) {
          return new FChatBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for f_chat is invalid. Received: " + tag);
      }
      case  LAYOUT_FCOMMUNICATIONSETTINGS: {
        if ("layout/f_communication_settings_0".equals(tag)) {
          return new FCommunicationSettingsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for f_communication_settings is invalid. Received: " + tag);
      }
      case  LAYOUT_FDASHBOARD: {
        if ("layout/f_dashboard_0".equals(tag)) {
          return new FDashboardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for f_dashboard is invalid. Received: " + tag);
      }
      case  LAYOUT_FDIALOG: {
        if ("layout/f_dialog_0".equals(tag)) {
          return new FDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for f_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_FDIALOGTUTORIAL: {
        if ("layout/f_dialog_tutorial_0".equals(tag)) {
          return new FDialogTutorialBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for f_dialog_tutorial is invalid. Received: " + tag);
      }
      case  LAYOUT_FGENERICINFO: {
        if ("layout/f_generic_info_0".equals(tag)) {
          return new FGenericInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for f_generic_info is invalid. Received: " + tag);
      }
      case  LAYOUT_FLIMITEDEDITIONBUNDLES: {
        if ("layout/f_limited_edition_bundles_0".equals(tag)) {
          return new FLimitedEditionBundlesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for f_limited_edition_bundles is invalid. Received: " + tag);
      }
      case  LAYOUT_FLOGIN: {
        if ("layout/f_login_0".equals(tag)) {
          return new FLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for f_login is invalid. Received: " + tag);
      }
      case  LAYOUT_FMOREBUNDLES: {
        if ("layout/f_more_bundles_0".equals(tag)) {
          return new FMoreBundlesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for f_more_bundles is invalid. Received: " + tag);
      }
      case  LAYOUT_FMOREBUNDLESPAGE: {
        if ("layout/f_more_bundles_page_0".equals(tag)) {
          return new FMoreBundlesPageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for f_more_bundles_page is invalid. Received: " + tag);
      }
      case  LAYOUT_FNEWTOPUPBUNDLES: {
        if ("layout/f_new_topup_bundles_0".equals(tag)) {
          return new FNewTopupBundlesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for f_new_topup_bundles is invalid. Received: " + tag);
      }
      case  LAYOUT_FNEWSLETTERREGISTRATION: {
        if ("layout/f_newsletter_registration_0".equals(tag)) {
          return new FNewsletterRegistrationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for f_newsletter_registration is invalid. Received: " + tag);
      }
      case  LAYOUT_FOFFERS: {
        if ("layout/f_offers_0".equals(tag)) {
          return new FOffersBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for f_offers is invalid. Received: " + tag);
      }
      case  LAYOUT_FORDERSIM: {
        if ("layout/f_order_sim_0".equals(tag)) {
          return new FOrderSimBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for f_order_sim is invalid. Received: " + tag);
      }
      case  LAYOUT_FRECYCLERVIEW: {
        if ("layout/f_recyclerview_0".equals(tag)) {
          return new FRecyclerviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for f_recyclerview is invalid. Received: " + tag);
      }
      case  LAYOUT_FREFERAFRIEND: {
        if ("layout/f_refer_a_friend_0".equals(tag)) {
          return new FReferAFriendBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for f_refer_a_friend is invalid. Received: " + tag);
      }
      case  LAYOUT_FREMINDPASSWORD: {
        if ("layout/f_remind_password_0".equals(tag)) {
          return new FRemindPasswordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for f_remind_password is invalid. Received: " + tag);
      }
      case  LAYOUT_FRINGMENOW: {
        if ("layout/f_ring_me_now_0".equals(tag)) {
          return new FRingMeNowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for f_ring_me_now is invalid. Received: " + tag);
      }
      case  LAYOUT_FSCRATCHNWINDETAILS: {
        if ("layout/f_scratch_n_win_details_0".equals(tag)) {
          return new FScratchNWinDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for f_scratch_n_win_details is invalid. Received: " + tag);
      }
      case  LAYOUT_FSPEEDTESTDEVICECHECK: {
        if ("layout/f_speed_test_device_check_0".equals(tag)) {
          return new FSpeedTestDeviceCheckBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for f_speed_test_device_check is invalid. Received: " + tag);
      }
      case  LAYOUT_FSPEEDTESTONEDEVICECHECK: {
        if ("layout/f_speed_test_one_device_check_0".equals(tag)) {
          return new FSpeedTestOneDeviceCheckBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for f_speed_test_one_device_check is invalid. Received: " + tag);
      }
      case  LAYOUT_FSPEEDTESTONEMEASUREMENT: {
        if ("layout/f_speed_test_one_measurement_0".equals(tag)) {
          return new FSpeedTestOneMeasurementBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for f_speed_test_one_measurement is invalid. Received: " + tag);
      }
      case  LAYOUT_FSPEEDTESTONETERMS: {
        if ("layout/f_speed_test_one_terms_0".equals(tag)) {
          return new FSpeedTestOneTermsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for f_speed_test_one_terms is invalid. Received: " + tag);
      }
      case  LAYOUT_FSPEEDTESTSCHEDULE: {
        if ("layout/f_speed_test_schedule_0".equals(tag)) {
          return new FSpeedTestScheduleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for f_speed_test_schedule is invalid. Received: " + tag);
      }
      case  LAYOUT_FSPEEDTESTTERMS: {
        if ("layout/f_speed_test_terms_0".equals(tag)) {
          return new FSpeedTestTermsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for f_speed_test_terms is invalid. Received: " + tag);
      }
      case  LAYOUT_FSTATUS: {
        if ("layout/f_status_0".equals(tag)) {
          return new FStatusBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for f_status is invalid. Received: " + tag);
      }
      case  LAYOUT_FSTATUSPAGE: {
        if ("layout/f_status_page_0".equals(tag)) {
          return new FStatusPageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for f_status_page is invalid. Received: " + tag);
      }
      case  LAYOUT_FSTORES: {
        if ("layout/f_stores_0".equals(tag)) {
          return new FStoresBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for f_stores is invalid. Received: " + tag);
      }
      case  LAYOUT_FSTORESHMS: {
        if ("layout/f_stores_hms_0".equals(tag)) {
          return new FStoresHmsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for f_stores_hms is invalid. Received: " + tag);
      }
      case  LAYOUT_FTHEBUTTON: {
        if ("layout/f_the_button_0".equals(tag)) {
          return new FTheButtonBindingImpl(component, view);
        }
        // Last case of the first block, id 50. Higher ids pass this switch without a match.
        throw new IllegalArgumentException("The tag for f_the_button is invalid. Received: " + tag);
      }
    }
    // Null reports that this block has no binding for the id. getDataBinder returns it unchanged.
    return null;
  }

  /**
   * Same tag check and construction as the first method, for internal ids 51 to 98. getDataBinder
   * sends an id here when (internalId - 1) / 50 is 1: 51 gives 50 / 50 = 1, and 98 gives 97 / 50 =
   * 1. Any id of 50 or below falls through to null.
   */
  public final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      // First case of this block, id 51. A case placed in the wrong method is never reached
      // through getDataBinder, and that layout then gets null instead of a binding.
      case  LAYOUT_FTHEBUTTONPAGE: {
        if ("layout/f_the_button_page_0".equals(tag)) {
          return new FTheButtonPageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for f_the_button_page is invalid. Received: " + tag);
      }
      case  LAYOUT_FTOPUP: {
        if ("layout/f_topup_0".equals(tag)) {
          return new FTopupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for f_topup is invalid. Received: " + tag);
      }
      case  LAYOUT_FTOPUPCODE: {
        if ("layout/f_topup_code_0".equals(tag)) {
          return new FTopupCodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for f_topup_code is invalid. Received: " + tag);
      }
      case  LAYOUT_FTOPUPPAYPAL: {
        if ("layout/f_topup_paypal_0".equals(tag)) {
          return new FTopupPaypalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for f_topup_paypal is invalid. Received: " + tag);
      }
      case  LAYOUT_FTREATSEND: {
        if ("layout/f_treat_send_0".equals(tag)) {
          return new FTreatSendBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for f_treat_send is invalid. Received: " + tag);
      }
      case  LAYOUT_FWALKTHROUGH: {
        if ("layout/f_walkthrough_0".equals(tag)) {
          return new FWalkthroughBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for f_walkthrough is invalid. Received: " + tag);
      }
      case  LAYOUT_FWALKTHROUGHS: {
        if ("layout/f_walkthroughs_0".equals(tag)) {
          return new FWalkthroughsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for f_walkthroughs is invalid. Received: " + tag);
      }
      case  LAYOUT_FWEBVIEW: {
        if ("layout/f_webview_0".equals(tag)) {
          return new FWebviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for f_webview is invalid. Received: " + tag);
      }
      case  LAYOUT_IBACK2UTRANSACTION: {
        if ("layout/i_back2u_transaction_0".equals(tag)) {
          return new IBack2uTransactionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for i_back2u_transaction is invalid. Received: " + tag);
      }
      case  LAYOUT_IBUNDLE: {
        if ("layout/i_bundle_0".equals(tag)) {
          return new IBundleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for i_bundle is invalid. Received: " + tag);
      }
      case  LAYOUT_IBUNDLEACTION: {
        if ("layout/i_bundle_action_0".equals(tag)) {
          return new IBundleActionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for i_bundle_action is invalid. Received: " + tag);
      }
      case  LAYOUT_IBUNDLEBALANCEROW: {
        if ("layout/i_bundle_balance_row_0".equals(tag)) {
          return new IBundleBalanceRowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for i_bundle_balance_row is invalid. Received: " + tag);
      }
      case  LAYOUT_IBUNDLEBALANCEROWINFO: {
        if ("layout/i_bundle_balance_row_info_0".equals(tag)) {
          return new IBundleBalanceRowInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for i_bundle_balance_row_info is invalid. Received: " + tag);
      }
      case  LAYOUT_IBUNDLEF2G: {
        if ("layout/i_bundle_f2g_0".equals(tag)) {
          return new IBundleF2gBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for i_bundle_f2g is invalid. Received: " + tag);
      }
      case  LAYOUT_IBUNDLEFOOTER: {
        if ("layout/i_bundle_footer_0".equals(tag)) {
          return new IBundleFooterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for i_bundle_footer is invalid. Received: " + tag);
      }
      case  LAYOUT_IBUNDLETITLE: {
        if ("layout/i_bundle_title_0".equals(tag)) {
          return new IBundleTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for i_bundle_title is invalid. Received: " + tag);
      }
      case  LAYOUT_IBUNDLEUNLIMITED: {
        if ("layout/i_bundle_unlimited_0".equals(tag)) {
          return new IBundleUnlimitedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for i_bundle_unlimited is invalid. Received: " + tag);
      }
      case  LAYOUT_IBUNDLESGROUP: {
        if ("layout/i_bundles_group_0".equals(tag)) {
          return new IBundlesGroupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for i_bundles_group is invalid. Received: " + tag);
      }
      case  LAYOUT_IINBOX: {
        if ("layout/i_inbox_0".equals(tag)) {
          return new IInboxBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for i_inbox is invalid. Received: " + tag);
      }
      case  LAYOUT_ILIBRARY: {
        if ("layout/i_library_0".equals(tag)) {
          return new ILibraryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for i_library is invalid. Received: " + tag);
      }
      case  LAYOUT_IMAGICNUMBERDISABLED: {
        if ("layout/i_magic_number_disabled_0".equals(tag)) {
          return new IMagicNumberDisabledBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for i_magic_number_disabled is invalid. Received: " + tag);
      }
      case  LAYOUT_IPRODUCT: {
        if ("layout/i_product_0".equals(tag)) {
          return new IProductBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for i_product is invalid. Received: " + tag);
      }
      case  LAYOUT_IPRODUCTDETAILSROW: {
        if ("layout/i_product_details_row_0".equals(tag)) {
          return new IProductDetailsRowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for i_product_details_row is invalid. Received: " + tag);
      }
      case  LAYOUT_IRAFINELIGIBLEROW: {
        if ("layout/i_raf_ineligible_row_0".equals(tag)) {
          return new IRafIneligibleRowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for i_raf_ineligible_row is invalid. Received: " + tag);
      }
      case  LAYOUT_ISCRATCHNWINDETAIL: {
        if ("layout/i_scratch_n_win_detail_0".equals(tag)) {
          return new IScratchNWinDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for i_scratch_n_win_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ISTATUS: {
        if ("layout/i_status_0".equals(tag)) {
          return new IStatusBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for i_status is invalid. Received: " + tag);
      }
      case  LAYOUT_ISTATUSBUNDLES: {
        if ("layout/i_status_bundles_0".equals(tag)) {
          return new IStatusBundlesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for i_status_bundles is invalid. Received: " + tag);
      }
      case  LAYOUT_ISTATUSDETAILS: {
        if ("layout/i_status_details_0".equals(tag)) {
          return new IStatusDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for i_status_details is invalid. Received: " + tag);
      }
      case  LAYOUT_ISTATUSEMPTY: {
        if ("layout/i_status_empty_0".equals(tag)) {
          return new IStatusEmptyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for i_status_empty is invalid. Received: " + tag);
      }
      case  LAYOUT_ISTATUSMESSAGE: {
        if ("layout/i_status_message_0".equals(tag)) {
          return new IStatusMessageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for i_status_message is invalid. Received: " + tag);
      }
      case  LAYOUT_ITESTRUN: {
        if ("layout/i_test_run_0".equals(tag)) {
          return new ITestRunBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for i_test_run is invalid. Received: " + tag);
      }
      case  LAYOUT_ITOPUPAMOUNT: {
        if ("layout/i_topup_amount_0".equals(tag)) {
          return new ITopupAmountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for i_topup_amount is invalid. Received: " + tag);
      }
      case  LAYOUT_ITOPUPCUSTOMAMOUNT: {
        if ("layout/i_topup_custom_amount_0".equals(tag)) {
          return new ITopupCustomAmountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for i_topup_custom_amount is invalid. Received: " + tag);
      }
      case  LAYOUT_ITREAT: {
        if ("layout/i_treat_0".equals(tag)) {
          return new ITreatBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for i_treat is invalid. Received: " + tag);
      }
      case  LAYOUT_ITREATSNOTIFICATION: {
        if ("layout/i_treats_notification_0".equals(tag)) {
          return new ITreatsNotificationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for i_treats_notification is invalid. Received: " + tag);
      }
      case  LAYOUT_LABOUT: {
        if ("layout/l_about_0".equals(tag)) {
          return new LAboutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for l_about is invalid. Received: " + tag);
      }
      case  LAYOUT_LERROR: {
        if ("layout/l_error_0".equals(tag)) {
          // Unlike every other case, l_error's binding takes an array of views, so the single root
          // view is wrapped in a one-element array. The View[] overload of getDataBinder passes
          // its whole array to the same constructor.
          return new LErrorBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for l_error is invalid. Received: " + tag);
      }
      case  LAYOUT_LSETTINGS: {
        if ("layout/l_settings_0".equals(tag)) {
          return new LSettingsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for l_settings is invalid. Received: " + tag);
      }
      case  LAYOUT_LSTATUSTILEINFO: {
        if ("layout/l_status_tile_info_0".equals(tag)) {
          return new LStatusTileInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for l_status_tile_info is invalid. Received: " + tag);
      }
      case  LAYOUT_LSTORES: {
        if ("layout/l_stores_0".equals(tag)) {
          return new LStoresBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for l_stores is invalid. Received: " + tag);
      }
      case  LAYOUT_LTERMSITEM: {
        if ("layout/l_terms_item_0".equals(tag)) {
          return new LTermsItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for l_terms_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LTOOLBAR: {
        if ("layout/l_toolbar_0".equals(tag)) {
          return new LToolbarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for l_toolbar is invalid. Received: " + tag);
      }
      case  LAYOUT_LTOPUPHEADER: {
        if ("layout/l_topup_header_0".equals(tag)) {
          return new LTopupHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for l_topup_header is invalid. Received: " + tag);
      }
      case  LAYOUT_VHEADERTITLE: {
        if ("layout/v_header_title_0".equals(tag)) {
          return new VHeaderTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for v_header_title is invalid. Received: " + tag);
      }
      case  LAYOUT_VLOADING: {
        if ("layout/v_loading_0".equals(tag)) {
          return new VLoadingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for v_loading is invalid. Received: " + tag);
      }
      case  LAYOUT_VSTATUSDETAILTILE: {
        if ("layout/v_status_detail_tile_0".equals(tag)) {
          return new VStatusDetailTileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for v_status_detail_tile is invalid. Received: " + tag);
      }
      case  LAYOUT_VTILE: {
        if ("layout/v_tile_0".equals(tag)) {
          return new VTileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for v_tile is invalid. Received: " + tag);
      }
      // Id 98, the last case. Its tag check and exception follow the same pattern as every other
      // case.
      case  LAYOUT_VTILESTATUS: {
        if ("layout/v_tile_status_0".equals(tag)) {
          return new VTileStatusBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for v_tile_status is invalid. Received: " + tag);
      }
    }
    // Ids below 51, and any id above 98, end here.
    return null;
  }

  /**
   * Resolves a layout resource id and its inflated root view to a binding. For f_topup the table
   * gives internal id 52, and the tag must be layout/f_topup_0. Then (52 - 1) / 50 is 1, so
   * internalGetViewDataBinding1 builds FTopupBindingImpl. A resource id absent from the table
   * returns null without reading the view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 when the key is absent, so an unknown resource id reads as 0
    // here rather than throwing.
    int internalId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive ids belong to this mapper. For any other id the tag check and the dispatch are
    // skipped and the method falls through to null.
    if (internalId > 0) {
      // The tag is read from the root view only for known layouts. A null view therefore throws
      // NullPointerException only when layoutId is in the table.
      Object tag = view.getTag();
      if (tag == null) {
        // A tag that is not set throws a plain RuntimeException. A tag that is set but wrong
        // throws IllegalArgumentException from the switch methods, so a caller can tell the two
        // apart by type.
        throw new RuntimeException("view must have a tag");
      }
      // layouts are split into groups of 50 per lookup method
      int subIndex = (internalId - 1) / 50;
      // Only 0 and 1 can occur for ids 1 to 98; for example 50 gives 49 / 50 = 0 and 51 gives 50 /
      // 50 = 1. An id of 101 or more would give 2, match no case and return null, so a third block
      // of layouts needs its own case here.
      switch(subIndex) {
        case 0: {
          return internalGetViewDataBinding0(component, view, internalId, tag);
        }
        case 1: {
          return internalGetViewDataBinding1(component, view, internalId, tag);
        }
      }
    }
    // Null covers both an unknown layout and a block index with no case.
    return null;
  }

  /**
   * Serves layouts whose binding is built from several root views. Only l_error has a case, so
   * every other known layout returns null here even though the single-view overload handles it.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup. This check also keeps views[0] below
    // from throwing.
    if(views == null || views.length == 0) {
      return null;
    }
    int internalId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (internalId > 0) {
      // Only the first view's tag is checked. The remaining views are passed to the constructor
      // without any check here.
      Object tag = views[0].getTag();
      if (tag == null) {
        // Same plain RuntimeException as the single-view overload, so both paths report a tag that
        // is not set the same way.
        throw new RuntimeException("view must have a tag");
      }
      // This switch uses internalId directly, with no split into blocks, because it has a single
      // case.
      switch(internalId) {
        case  LAYOUT_LERROR: {
          if ("layout/l_error_0".equals(tag)) {
            // Receives the caller's array itself, not a copy made here.
            return new LErrorBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for l_error is invalid. Received: " + tag);
        }
      }
    }
    // Reached for unknown layouts and for known layouts other than l_error.
    return null;
  }

  /**
   * The reverse of getDataBinder's lookup: it maps a tag string such as layout/v_tile_0 to
   * R.layout.v_tile. A null tag and an unknown tag both return 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returning early for null gives 0 without touching the map, matching the result for an
    // unknown tag.
    if (tag == null) {
      return 0;
    }
    // The map lives in the nested class InnerLayoutIdLookup. Java initialises that class the first
    // time its sKeys is read, separately from INTERNAL_LAYOUT_ID_LOOKUP.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The map returns a boxed Integer, which is null for an absent tag. Returning it directly
    // would unbox null and throw NullPointerException, so the ternary substitutes 0 first.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a numeric property id into its name; for example 54 gives "title" and 0 gives "_all".
   * Ids outside 0 to 56 give null, because SparseArray.get returns null for an absent key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // InnerBrLookup is a separate nested class, so its table is built the first time its sKeys is
    // read, not when this outer class loads.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists further mappers that cover layouts and property ids outside this module, one for the
   * library's base adapters and one for co.syvitro.countdownview. A new list holding new
   * instances is built on every call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A capacity of 2 fits the two mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new co.syvitro.countdownview.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the property ids 0 to 56 and their names, read by convertBrIdToString. After the entry
   * at 0, the names are in alphabetical order, with each id equal to its position.
   */
  public static class InnerBrLookup {
    /**
     * The capacity of 57 equals the number of puts below. SparseArray grows as needed, so the
     * number is only a starting size.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(57);

    static {
      // The table is dense: every id from 0 to 56 has a name. A null from convertBrIdToString
      // therefore means the id lies outside that range.
      sKeys.put(0, "_all");
      sKeys.put(1, "accountsCount");
      sKeys.put(2, "action");
      sKeys.put(3, "balance");
      sKeys.put(4, "completed");
      sKeys.put(5, "description");
      sKeys.put(6, "details");
      sKeys.put(7, "disabled");
      sKeys.put(8, "duration");
      sKeys.put(9, "durationDetails");
      sKeys.put(10, "eligible");
      sKeys.put(11, "enabled");
      sKeys.put(12, "error");
      sKeys.put(13, "hasCoordinates");
      sKeys.put(14, "hasDownload");
      sKeys.put(15, "hasLocalTime");
      sKeys.put(16, "hasPing");
      sKeys.put(17, "hasTerms");
      sKeys.put(18, "hasType");
      sKeys.put(19, "hasUpload");
      sKeys.put(20, "hint");
      sKeys.put(21, "icon");
      sKeys.put(22, "image");
      sKeys.put(23, "index");
      sKeys.put(24, "info");
      sKeys.put(25, "isTopupEnabled");
      sKeys.put(26, "isUnlimited");
      sKeys.put(27, "item");
      sKeys.put(28, "loading");
      sKeys.put(29, "loadingSecondary");
      sKeys.put(30, "location");
      sKeys.put(31, "locationPermission");
      sKeys.put(32, "message");
      sKeys.put(33, "mode");
      sKeys.put(34, "myLocation");
      sKeys.put(35, "name");
      sKeys.put(36, "network");
      sKeys.put(37, "networkTechnology");
      sKeys.put(38, "notifications");
      sKeys.put(39, "onClickListener");
      sKeys.put(40, "operator");
      sKeys.put(41, "pending");
      sKeys.put(42, "phoneStatePermission");
      sKeys.put(43, "pl");
      sKeys.put(44, "placeholder");
      sKeys.put(45, "price");
      sKeys.put(46, "rowTitle");
      sKeys.put(47, "showSettings");
      sKeys.put(48, "status");
      sKeys.put(49, "step");
      sKeys.put(50, "subtitle");
      sKeys.put(51, "t1");
      sKeys.put(52, "tag");
      sKeys.put(53, "technology");
      // Worked lookup: convertBrIdToString(54) reads this entry and returns "title".
      sKeys.put(54, "title");
      sKeys.put(55, "user");
      // Last key, 56. A new property inserted in alphabetical order would shift the ids after it,
      // so every later entry would change together.
      sKeys.put(56, "wifi");
    }
  }

  /**
   * Maps tag strings to resource ids, for getLayoutId. Each key is the same string the switch
   * methods compare against, so renaming a layout means changing both places.
   */
  public static class InnerLayoutIdLookup {
    /**
     * A HashMap is used because the keys are strings, not ints. The 98 is an initial capacity hint
     * and does not cap the number of entries.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(98);

    static {
      // Keys follow the pattern layout/<name>_0, and values are the same R.layout ids used as keys
      // in INTERNAL_LAYOUT_ID_LOOKUP. So the id from getLayoutId, passed to getDataBinder with a
      // view carrying that tag, reaches the same binding.
      sKeys.put("layout/activity_image_crop_0", co.syvitro.android.wind.f2g.R.layout.activity_image_crop);
      sKeys.put("layout/activity_status_small_widget_0", co.syvitro.android.wind.f2g.R.layout.activity_status_small_widget);
      sKeys.put("layout/bs_map_0", co.syvitro.android.wind.f2g.R.layout.bs_map);
      sKeys.put("layout/f_1_1_0", co.syvitro.android.wind.f2g.R.layout.f_1_1);
      sKeys.put("layout/f_1_1_1_0", co.syvitro.android.wind.f2g.R.layout.f_1_1_1);
      sKeys.put("layout/f_1_2_0", co.syvitro.android.wind.f2g.R.layout.f_1_2);
      sKeys.put("layout/f_1_2_1_0", co.syvitro.android.wind.f2g.R.layout.f_1_2_1);
      sKeys.put("layout/f_2_1_2_0", co.syvitro.android.wind.f2g.R.layout.f_2_1_2);
      sKeys.put("layout/f_2_2_2_0", co.syvitro.android.wind.f2g.R.layout.f_2_2_2);
      sKeys.put("layout/f_about_0", co.syvitro.android.wind.f2g.R.layout.f_about);
      sKeys.put("layout/f_account_0", co.syvitro.android.wind.f2g.R.layout.f_account);
      sKeys.put("layout/f_account_login_0", co.syvitro.android.wind.f2g.R.layout.f_account_login);
      sKeys.put("layout/f_account_switch_0", co.syvitro.android.wind.f2g.R.layout.f_account_switch);
      sKeys.put("layout/f_bonus_0", co.syvitro.android.wind.f2g.R.layout.f_bonus);
      sKeys.put("layout/f_bonus_info_0", co.syvitro.android.wind.f2g.R.layout.f_bonus_info);
      sKeys.put("layout/f_bundles_0", co.syvitro.android.wind.f2g.R.layout.f_bundles);
      sKeys.put("layout/f_bundles_groups_0", co.syvitro.android.wind.f2g.R.layout.f_bundles_groups);
      sKeys.put("layout/f_bundles_page_0", co.syvitro.android.wind.f2g.R.layout.f_bundles_page);
      sKeys.put("layout/f_change_email_0", co.syvitro.android.wind.f2g.R.layout.f_change_email);
      sKeys.put("layout/f_change_password_0", co.syvitro.android.wind.f2g.R.layout.f_change_password);
      sKeys.put("layout/f_chat_0", co.syvitro.android.wind.f2g.R.layout.f_chat);
      sKeys.put("layout/f_communication_settings_0", co.syvitro.android.wind.f2g.R.layout.f_communication_settings);
      sKeys.put("layout/f_dashboard_0", co.syvitro.android.wind.f2g.R.layout.f_dashboard);
      sKeys.put("layout/f_dialog_0", co.syvitro.android.wind.f2g.R.layout.f_dialog);
      sKeys.put("layout/f_dialog_tutorial_0", co.syvitro.android.wind.f2g.R.layout.f_dialog_tutorial);
      sKeys.put("layout/f_generic_info_0", co.syvitro.android.wind.f2g.R.layout.f_generic_info);
      sKeys.put("layout/f_limited_edition_bundles_0", co.syvitro.android.wind.f2g.R.layout.f_limited_edition_bundles);
      sKeys.put("layout/f_login_0", co.syvitro.android.wind.f2g.R.layout.f_login);
      sKeys.put("layout/f_more_bundles_0", co.syvitro.android.wind.f2g.R.layout.f_more_bundles);
      sKeys.put("layout/f_more_bundles_page_0", co.syvitro.android.wind.f2g.R.layout.f_more_bundles_page);
      sKeys.put("layout/f_new_topup_bundles_0", co.syvitro.android.wind.f2g.R.layout.f_new_topup_bundles);
      sKeys.put("layout/f_newsletter_registration_0", co.syvitro.android.wind.f2g.R.layout.f_newsletter_registration);
      sKeys.put("layout/f_offers_0", co.syvitro.android.wind.f2g.R.layout.f_offers);
      sKeys.put("layout/f_order_sim_0", co.syvitro.android.wind.f2g.R.layout.f_order_sim);
      sKeys.put("layout/f_recyclerview_0", co.syvitro.android.wind.f2g.R.layout.f_recyclerview);
      sKeys.put("layout/f_refer_a_friend_0", co.syvitro.android.wind.f2g.R.layout.f_refer_a_friend);
      sKeys.put("layout/f_remind_password_0", co.syvitro.android.wind.f2g.R.layout.f_remind_password);
      sKeys.put("layout/f_ring_me_now_0", co.syvitro.android.wind.f2g.R.layout.f_ring_me_now);
      sKeys.put("layout/f_scratch_n_win_details_0", co.syvitro.android.wind.f2g.R.layout.f_scratch_n_win_details);
      sKeys.put("layout/f_speed_test_device_check_0", co.syvitro.android.wind.f2g.R.layout.f_speed_test_device_check);
      sKeys.put("layout/f_speed_test_one_device_check_0", co.syvitro.android.wind.f2g.R.layout.f_speed_test_one_device_check);
      sKeys.put("layout/f_speed_test_one_measurement_0", co.syvitro.android.wind.f2g.R.layout.f_speed_test_one_measurement);
      sKeys.put("layout/f_speed_test_one_terms_0", co.syvitro.android.wind.f2g.R.layout.f_speed_test_one_terms);
      sKeys.put("layout/f_speed_test_schedule_0", co.syvitro.android.wind.f2g.R.layout.f_speed_test_schedule);
      sKeys.put("layout/f_speed_test_terms_0", co.syvitro.android.wind.f2g.R.layout.f_speed_test_terms);
      sKeys.put("layout/f_status_0", co.syvitro.android.wind.f2g.R.layout.f_status);
      sKeys.put("layout/f_status_page_0", co.syvitro.android.wind.f2g.R.layout.f_status_page);
      sKeys.put("layout/f_stores_0", co.syvitro.android.wind.f2g.R.layout.f_stores);
      sKeys.put("layout/f_stores_hms_0", co.syvitro.android.wind.f2g.R.layout.f_stores_hms);
      sKeys.put("layout/f_the_button_0", co.syvitro.android.wind.f2g.R.layout.f_the_button);
      sKeys.put("layout/f_the_button_page_0", co.syvitro.android.wind.f2g.R.layout.f_the_button_page);
      sKeys.put("layout/f_topup_0", co.syvitro.android.wind.f2g.R.layout.f_topup);
      sKeys.put("layout/f_topup_code_0", co.syvitro.android.wind.f2g.R.layout.f_topup_code);
      sKeys.put("layout/f_topup_paypal_0", co.syvitro.android.wind.f2g.R.layout.f_topup_paypal);
      sKeys.put("layout/f_treat_send_0", co.syvitro.android.wind.f2g.R.layout.f_treat_send);
      sKeys.put("layout/f_walkthrough_0", co.syvitro.android.wind.f2g.R.layout.f_walkthrough);
      sKeys.put("layout/f_walkthroughs_0", co.syvitro.android.wind.f2g.R.layout.f_walkthroughs);
      sKeys.put("layout/f_webview_0", co.syvitro.android.wind.f2g.R.layout.f_webview);
      sKeys.put("layout/i_back2u_transaction_0", co.syvitro.android.wind.f2g.R.layout.i_back2u_transaction);
      sKeys.put("layout/i_bundle_0", co.syvitro.android.wind.f2g.R.layout.i_bundle);
      sKeys.put("layout/i_bundle_action_0", co.syvitro.android.wind.f2g.R.layout.i_bundle_action);
      sKeys.put("layout/i_bundle_balance_row_0", co.syvitro.android.wind.f2g.R.layout.i_bundle_balance_row);
      sKeys.put("layout/i_bundle_balance_row_info_0", co.syvitro.android.wind.f2g.R.layout.i_bundle_balance_row_info);
      sKeys.put("layout/i_bundle_f2g_0", co.syvitro.android.wind.f2g.R.layout.i_bundle_f2g);
      sKeys.put("layout/i_bundle_footer_0", co.syvitro.android.wind.f2g.R.layout.i_bundle_footer);
      sKeys.put("layout/i_bundle_title_0", co.syvitro.android.wind.f2g.R.layout.i_bundle_title);
      sKeys.put("layout/i_bundle_unlimited_0", co.syvitro.android.wind.f2g.R.layout.i_bundle_unlimited);
      sKeys.put("layout/i_bundles_group_0", co.syvitro.android.wind.f2g.R.layout.i_bundles_group);
      sKeys.put("layout/i_inbox_0", co.syvitro.android.wind.f2g.R.layout.i_inbox);
      sKeys.put("layout/i_library_0", co.syvitro.android.wind.f2g.R.layout.i_library);
      sKeys.put("layout/i_magic_number_disabled_0", co.syvitro.android.wind.f2g.R.layout.i_magic_number_disabled);
      sKeys.put("layout/i_product_0", co.syvitro.android.wind.f2g.R.layout.i_product);
      sKeys.put("layout/i_product_details_row_0", co.syvitro.android.wind.f2g.R.layout.i_product_details_row);
      sKeys.put("layout/i_raf_ineligible_row_0", co.syvitro.android.wind.f2g.R.layout.i_raf_ineligible_row);
      sKeys.put("layout/i_scratch_n_win_detail_0", co.syvitro.android.wind.f2g.R.layout.i_scratch_n_win_detail);
      sKeys.put("layout/i_status_0", co.syvitro.android.wind.f2g.R.layout.i_status);
      sKeys.put("layout/i_status_bundles_0", co.syvitro.android.wind.f2g.R.layout.i_status_bundles);
      sKeys.put("layout/i_status_details_0", co.syvitro.android.wind.f2g.R.layout.i_status_details);
      sKeys.put("layout/i_status_empty_0", co.syvitro.android.wind.f2g.R.layout.i_status_empty);
      sKeys.put("layout/i_status_message_0", co.syvitro.android.wind.f2g.R.layout.i_status_message);
      sKeys.put("layout/i_test_run_0", co.syvitro.android.wind.f2g.R.layout.i_test_run);
      sKeys.put("layout/i_topup_amount_0", co.syvitro.android.wind.f2g.R.layout.i_topup_amount);
      sKeys.put("layout/i_topup_custom_amount_0", co.syvitro.android.wind.f2g.R.layout.i_topup_custom_amount);
      sKeys.put("layout/i_treat_0", co.syvitro.android.wind.f2g.R.layout.i_treat);
      sKeys.put("layout/i_treats_notification_0", co.syvitro.android.wind.f2g.R.layout.i_treats_notification);
      sKeys.put("layout/l_about_0", co.syvitro.android.wind.f2g.R.layout.l_about);
      // l_error's tag appears here like any other. getLayoutId returns its resource id without
      // regard to the array-based constructor.
      sKeys.put("layout/l_error_0", co.syvitro.android.wind.f2g.R.layout.l_error);
      sKeys.put("layout/l_settings_0", co.syvitro.android.wind.f2g.R.layout.l_settings);
      sKeys.put("layout/l_status_tile_info_0", co.syvitro.android.wind.f2g.R.layout.l_status_tile_info);
      sKeys.put("layout/l_stores_0", co.syvitro.android.wind.f2g.R.layout.l_stores);
      sKeys.put("layout/l_terms_item_0", co.syvitro.android.wind.f2g.R.layout.l_terms_item);
      sKeys.put("layout/l_toolbar_0", co.syvitro.android.wind.f2g.R.layout.l_toolbar);
      sKeys.put("layout/l_topup_header_0", co.syvitro.android.wind.f2g.R.layout.l_topup_header);
      sKeys.put("layout/v_header_title_0", co.syvitro.android.wind.f2g.R.layout.v_header_title);
      sKeys.put("layout/v_loading_0", co.syvitro.android.wind.f2g.R.layout.v_loading);
      sKeys.put("layout/v_status_detail_tile_0", co.syvitro.android.wind.f2g.R.layout.v_status_detail_tile);
      sKeys.put("layout/v_tile_0", co.syvitro.android.wind.f2g.R.layout.v_tile);
      // The map ends with 98 entries, the same count as the LAYOUT_ constants and the table puts.
      sKeys.put("layout/v_tile_status_0", co.syvitro.android.wind.f2g.R.layout.v_tile_status);
    }
  }
}
