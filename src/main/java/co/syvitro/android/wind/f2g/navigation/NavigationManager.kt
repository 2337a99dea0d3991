/*
 * Turns in-app deep links and plain URLs into screens, outside apps or a browser for one
 * activity's fragment container. Screen helpers build a Bundle or model, may first clear or trim
 * the back stack, then call handleDeepLink, which sorts the link by scheme and host. Links for
 * this app go to openDeepLink, which maps the path to a fragment and adds it under its class
 * simple name as both tag and back-stack name. Web links go to Custom Tabs or the WebView screen,
 * and sms and tel links go to system intents. Back-stack pops and fragment adds are posted to the
 * main looper, so they run in the order they were queued.
 */
package co.syvitro.android.wind.f2g.navigation

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.text.TextUtils

import androidx.annotation.UiThread
import androidx.browser.customtabs.CustomTabsIntent
import androidx.fragment.app.FragmentManager

import co.syvitro.android.wind.common.WApplication
import co.syvitro.android.wind.common.model.SpeedTest
import co.syvitro.android.wind.common.model.User
import co.syvitro.android.wind.common.model.WModel
import co.syvitro.android.wind.common.util.toCustomDeeplink
import co.syvitro.android.wind.f2g.F2G
import co.syvitro.android.wind.f2g.R
import co.syvitro.android.wind.f2g.activity.MainActivity
import co.syvitro.android.wind.f2g.event.DashboardEvent
import co.syvitro.android.wind.f2g.fragment.AboutFragment
import co.syvitro.android.wind.f2g.fragment.BaseFragment
import co.syvitro.android.wind.f2g.fragment.BonusFragment
import co.syvitro.android.wind.f2g.fragment.BonusInfoFragment
import co.syvitro.android.wind.f2g.fragment.BundlesFragment
import co.syvitro.android.wind.f2g.fragment.BundlesGroupsFragment
import co.syvitro.android.wind.f2g.fragment.ChangeEmailFragment
import co.syvitro.android.wind.f2g.fragment.ChangePasswordFragment
import co.syvitro.android.wind.f2g.fragment.CommunicationSettingsFragment
import co.syvitro.android.wind.f2g.fragment.DashboardFragment
import co.syvitro.android.wind.f2g.fragment.DataJumpFragment
import co.syvitro.android.wind.f2g.fragment.GenericInfoFragment
import co.syvitro.android.wind.f2g.fragment.GigaButtonFragment
import co.syvitro.android.wind.f2g.fragment.InboxFragment
import co.syvitro.android.wind.f2g.fragment.InboxHMSFragment
import co.syvitro.android.wind.f2g.fragment.LibrariesFragment
import co.syvitro.android.wind.f2g.fragment.LimitedEditionBundlesFragment
import co.syvitro.android.wind.f2g.fragment.LoginFragment
import co.syvitro.android.wind.f2g.fragment.MoreBundlesFragment
import co.syvitro.android.wind.f2g.fragment.NewTopUpBundlesFragment
import co.syvitro.android.wind.f2g.fragment.NewsletterFragment
import co.syvitro.android.wind.f2g.fragment.OrderSIMFragment
import co.syvitro.android.wind.f2g.fragment.ReferAFriendFragment
import co.syvitro.android.wind.f2g.fragment.RemindPasswordFragment
import co.syvitro.android.wind.f2g.fragment.RingMeNowFragment
import co.syvitro.android.wind.f2g.fragment.SIMFragment
import co.syvitro.android.wind.f2g.fragment.SWDetailsFragment
import co.syvitro.android.wind.f2g.fragment.SWFragment
import co.syvitro.android.wind.f2g.fragment.ServicesFragment
import co.syvitro.android.wind.f2g.fragment.SiebelCampaignsFragment
import co.syvitro.android.wind.f2g.fragment.SpeedTestDeviceCheckFragment
import co.syvitro.android.wind.f2g.fragment.SpeedTestDeviceCheckHMSFragment
import co.syvitro.android.wind.f2g.fragment.SpeedTestOneDeviceCheckFragment
import co.syvitro.android.wind.f2g.fragment.SpeedTestOneMeasurementFragment
import co.syvitro.android.wind.f2g.fragment.SpeedTestOneTermsFragment
import co.syvitro.android.wind.f2g.fragment.SpeedTestScheduleFragment
import co.syvitro.android.wind.f2g.fragment.SpeedTestTermsFragment
import co.syvitro.android.wind.f2g.fragment.StatusFragment
import co.syvitro.android.wind.f2g.fragment.StoresFragment
import co.syvitro.android.wind.f2g.fragment.StoresHMSFragment
import co.syvitro.android.wind.f2g.fragment.TopUpFragment
import co.syvitro.android.wind.f2g.fragment.TreatSendFragment
import co.syvitro.android.wind.f2g.fragment.TreatsFragment
import co.syvitro.android.wind.f2g.fragment.WalkthroughsFragment
import co.syvitro.android.wind.f2g.fragment.WebViewFragment
import co.syvitro.android.wind.f2g.model.SiebelCampaigns
import co.syvitro.support.utils.helper.LogHelper
import co.syvitro.support.utils.helper.UtilitiesHelper

import java.io.Serializable
import java.util.Locale

import org.greenrobot.eventbus.EventBus

/**
 * Holds the activity used for intents and resources, and the FragmentManager whose back stack
 * every screen method changes; both are used inside posted runnables, so they must stay valid
 * until the queue has run.
 */
class NavigationManager(val activity: Activity, val fm: FragmentManager) {

    /**
     * If a WalkthroughsFragment is already in the manager, pops back to its entry and keeps it,
     * since flag 0 leaves the named entry on the stack. The back-stack name matches because
     * openDeepLink adds each fragment with its simple class name. Otherwise it clears the stack
     * and opens a new walkthrough screen.
     */
    @UiThread
    fun WALKTHROUGHS(clearBackStack: Boolean) {
        // Without clearBackStack the walkthrough screen is added on top of whatever is showing,
        // even if one already exists.
        if (clearBackStack) {
            if (fm.findFragmentByTag(WalkthroughsFragment::class.java.simpleName) != null) {
                fm.popBackStack(WalkthroughsFragment::class.java.simpleName, 0)
            } else {
                clearBackStack()
                handleDeepLink(WALKTHROUGHS, null)
            }
        } else {
            handleDeepLink(WALKTHROUGHS, null)
        }
    }

    /**
     * Clears the stack first when asked; the clear is posted before openDeepLink posts its add, so
     * the pop runs first.
     */
    @UiThread
    fun LOGIN(clearBackStack: Boolean) {
        if (clearBackStack)
            clearBackStack()
        handleDeepLink(LOGIN, null)
    }

    /**
     * Passes the username under the "username" key; a null username is stored as a null entry.
     */
    @UiThread
    fun LOGIN(clearBackStack: Boolean, username: String?) {
        if (clearBackStack)
            clearBackStack()
        val bundle = Bundle()
        bundle.putString("username", username)
        handleDeepLink(LOGIN, bundle)
    }

    /**
     * Adds "deeplink" next to "username"; the value is handed to LoginFragment, whose use of it is
     * not shown here.
     */
    @UiThread
    fun LOGIN(clearBackStack: Boolean, username: String?, extra: String?) {
        if (clearBackStack)
            clearBackStack()
        val bundle = Bundle()
        bundle.putString("username", username)
        bundle.putString("deeplink", extra)
        handleDeepLink(LOGIN, bundle)
    }

    /**
     * Opens the WebView screen on a URL given as "target". ignoreBrowsingHistory is passed through
     * unchanged for the fragment to read.
     */
    @UiThread
    fun WEBVIEW(clearBackStack: Boolean, title: String?, target: String?, ignoreBrowsingHistory: Boolean) {
        if (clearBackStack)
            clearBackStack()
        val bundle = Bundle()
        bundle.putString("title", title)
        bundle.putString("target", target)
        bundle.putBoolean("ignoreBrowsingHistory", ignoreBrowsingHistory)
        handleDeepLink(WEBVIEW, bundle)
    }

    /**
     * Uses the same WEBVIEW link as WEBVIEW but fills "html" in place of "target", so the fragment
     * gets markup rather than a URL.
     */
    @UiThread
    fun WEBVIEW_HTML(clearBackStack: Boolean, title: String?, html: String?, ignoreBrowsingHistory: Boolean) {
        if (clearBackStack)
            clearBackStack()
        val bundle = Bundle()
        bundle.putString("title", title)
        bundle.putString("html", html)
        bundle.putBoolean("ignoreBrowsingHistory", ignoreBrowsingHistory)
        handleDeepLink(WEBVIEW, bundle)
    }

    /**
     * A WModel is not a Bundle, so openDeepLink stores it under its own canonical class name; it
     * must be Serializable or the cast there throws.
     */
    @UiThread
    fun DASHBOARD(data: WModel?, clearBackStack: Boolean) {
        if (clearBackStack)
            clearBackStack()
        handleDeepLink(DASHBOARD, data)
    }

    /**
     * Unlike most helpers, clearing here goes through goToDashBoard, which keeps an existing
     * dashboard and pops the entries above it.
     */
    @UiThread
    fun BUNDLES(data: WModel?, clearBackStack: Boolean) {
        if (clearBackStack)
            goToDashBoard()
        handleDeepLink(BUNDLES, data)
    }

    @UiThread
    fun CHANGE_EMAIL() {
        handleDeepLink(CHANGE_EMAIL, null)
    }

    /**
     * The SiebelCampaigns model reaches the fragment under its canonical class name.
     */
    @UiThread
    fun SIEBEL_CAMPAIGNS(data: SiebelCampaigns?) {
        handleDeepLink(SIEBEL_CAMPAIGNS, data)
    }

    @UiThread
    fun SPEED_TEST_TERMS(data: SpeedTest?) {
        handleDeepLink(SPEED_TEST_TERMS, data)
    }

    /**
     * Always trims the stack back to the dashboard before opening the schedule, whatever the
     * caller has showing.
     */
    @UiThread
    fun SPEED_TEST_SCHEDULE(data: SpeedTest?) {
        popToDashboard()
        handleDeepLink(SPEED_TEST_SCHEDULE, data)
    }

    /**
     * Stores the SpeedTest under its canonical class name, the same key openDeepLink uses for
     * non-Bundle data, so the fragment can read it the same way on either route. "position"
     * carries the day number.
     */
    @UiThread
    fun SPEED_TEST_DEVICE_CHECK(data: SpeedTest?, dayNum: Int) {
        val bundle = Bundle()
        bundle.putSerializable(SpeedTest::class.java.canonicalName, data)
        bundle.putInt("position", dayNum)
        handleDeepLink(SPEED_TEST_DEVICE_CHECK, bundle)
    }

    @UiThread
    fun SPEED_TEST_ONE_TERMS() {
        handleDeepLink(SPEED_TEST_ONE_TERMS, null)
    }

    @UiThread
    fun SPEED_TEST_ONE_DEVICE_CHECK() {
        handleDeepLink(SPEED_TEST_ONE_DEVICE_CHECK, null)
    }

    @UiThread
    fun SPEED_TEST_ONE_MEASUREMENT() {
        handleDeepLink(SPEED_TEST_ONE_MEASUREMENT, null)
    }

    @UiThread
    fun INBOX() {
        handleDeepLink(INBOX, null)
    }

    /**
     * Clears the whole stack when asked. The change-password screen is one of the four that
     * openDeepLink does not back with a dashboard.
     */
    @UiThread
    fun CHANGE_PASSWORD(clearBackstack: Boolean) {
        if (clearBackstack)
            clearBackStack()
        handleDeepLink(CHANGE_PASSWORD, null)
    }

    @UiThread
    fun COMMUNICATION_SETTINGS() {
        handleDeepLink(COMMUNICATION_SETTINGS, null)
    }

    @UiThread
    fun NEWSLETTER_REGISTRATION() {
        handleDeepLink(NEWSLETTER_REGISTRATION, null)
    }

    /**
     * Same as TOPUP_AMOUNT with no amount and no bank flag, so the bundle reaches the fragment
     * empty.
     */
    @UiThread
    fun TOPUP(clearBackstack: Boolean) {
        TOPUP_AMOUNT(clearBackstack, null, false)
    }

    /**
     * Only non-null values are written, so the fragment can tell a missing amount from zero by
     * checking the key. handleDeepLink is itself posted, and openDeepLink posts again, so the
     * top-up screen is added two turns after the pop that popToDashboard queued.
     */
    @UiThread
    fun TOPUP_AMOUNT(clearBackstack: Boolean, amount: Long?, bankDeepLinking: Boolean?) {
        if (clearBackstack)
            popToDashboard()
        val bundle = Bundle()
        amount?.let { bundle.putLong("amount", it) }
        bankDeepLinking?.let { bundle.putBoolean("bankDeepLinking", it) }
        Handler(Looper.getMainLooper()).post { handleDeepLink(TOPUP, bundle) }
    }

    /**
     * Pops back to the dashboard when asked, then opens the screen above it.
     */
    @UiThread
    fun LIMITED_EDITION(clearBackstack: Boolean) {
        if (clearBackstack)
            popToDashboard()
        handleDeepLink(LIMITED_EDITION, null)
    }

    @UiThread
    fun BUTTON_BUNDLES(clearBackstack: Boolean) {
        if (clearBackstack)
            popToDashboard()
        handleDeepLink(BUTTON_BUNDLES, null)
    }

    @UiThread
    fun MORE_BUNDLES(clearBackstack: Boolean) {
        if (clearBackstack)
            popToDashboard()
        handleDeepLink(MORE_BUNDLES, null)
    }

    @UiThread
    fun RING_ME_NOW() {
        handleDeepLink(RING_ME_NOW, null)
    }

    @UiThread
    fun BONUS_F2G_INFO(data: WModel?) {
        handleDeepLink(BONUS_F2G_INFO, data)
    }

    /**
     * Takes a ready Bundle, which openDeepLink uses as is and adds query values to.
     */
    @UiThread
    fun REMIND_PASSWORD(args: Bundle?) {
        handleDeepLink(REMIND_PASSWORD, args)
    }

    @UiThread
    fun LIBRARIES(args: Bundle?) {
        handleDeepLink(LIBRARIES, args)
    }

    @UiThread
    fun TREAT_SEND(data: WModel?) {
        handleDeepLink(TREAT_SEND, data)
    }

    @UiThread
    fun SCRATCH_N_WIN_DETAILS(data: WModel?) {
        handleDeepLink(SCRATCH_N_WIN_DETAILS, data)
    }

    @UiThread
    fun ORDER_SIM() {
        handleDeepLink(ORDER_SIM, null)
    }

    @UiThread
    fun STORES() {
        handleDeepLink(STORES, null)
    }

    @UiThread
    fun NEW_TOPUP() {
        handleDeepLink(NEW_TOPUP, null)
    }

    @UiThread
    fun REFER_A_FRIEND() {
        handleDeepLink(REFER_A_FRIEND, null)
    }

    /**
     * Parses the string into a Uri; a null string stays null and leads to the logged null case in
     * the Uri overload.
     */
    @UiThread
    fun handleDeepLink(target: String?, data: Any?) {
        handleDeepLink(target?.let { Uri.parse(it) }, data)
    }

    /**
     * Sorts the link by scheme: the app scheme, a second fixed scheme or a listed host go into the
     * app; other http or https links open in a browser; sms and tel start system apps. A link with
     * an empty scheme, or any other scheme, does nothing.
     */
    @UiThread
    fun handleDeepLink(deepLink: Uri?, data: Any?) {
        // A null link is logged and still passed on; openDeepLink then posts a runnable that skips
        // all work because the link is null.
        if (deepLink == null) {
            LogHelper.with(NavigationManager::class.java).e("handleDeepLink", "deepLink == null")
            openDeepLink(null, null)
            return
        }
        val scheme = deepLink.scheme
        // tel: and sms: links carry no host
        val authority = deepLink.host?.lowercase(Locale.ENGLISH)
        if (!UtilitiesHelper.isEmpty(scheme)) {
            // The app scheme is compared ignoring case, but the second scheme must match exactly.
            // Since this branch comes first, an https link whose host is in allowedAuthorities
            // opens in the app rather than the browser. For example, a host "Portal.Example" is
            // lowered first and so matches.
            if (scheme.equals(SCHEME, true) || scheme == "OPcs2sdiw8hden"
                    || (authority != null && allowedAuthorities.contains(authority))) {
                openDeepLink(deepLink.toCustomDeeplink(), data)
            } else if (scheme.equals("https", true) || scheme.equals("http", true)) {
                openUrl(deepLink)
            } else if (scheme.equals("sms", true)) {
                sms(deepLink)
            } else if (scheme.equals("tel", true)) {
                tel(deepLink)
            }
        }
    }

    /**
     * Runs on a later main-looper turn, so pops posted earlier by clearBackStack or popToDashboard
     * are done before the new fragment is added. Nothing is queued once the manager is destroyed.
     */
    @UiThread
    fun openDeepLink(deepLink: Uri?, data: Any?) {
        if (fm.isDestroyed) return
        Handler(Looper.getMainLooper()).post {
            var fragment: BaseFragment? = null
            val path = deepLink?.path
            // A link with no path, such as one with only a host, gets no fragment and no
            // transactions.
            if (deepLink != null && !TextUtils.isEmpty(path)) {
                val fragmentTransaction = fm.beginTransaction()
                fragmentTransaction.setCustomAnimations(android.R.anim.fade_in,
                        android.R.anim.fade_out, android.R.anim.fade_in, android.R.anim.fade_out)
                // Removes the first slash, which for these links is the leading one:
                // "/screen/login" becomes "screen/login", the form the PATH_ constants use.
                val screen = path!!.replaceFirst("/".toRegex(), "")

                // get data
                val bundle = if (data is Bundle) {
                    data
                } else {
                    Bundle().apply {
                        if (data != null) {
                            putSerializable(data.javaClass.canonicalName, data as Serializable)
                        }
                    }
                }
                // Each query value that is not empty is copied in as a String and overwrites a key
                // of the same name from data. For example, "?id=42&extra=bundle" adds "id"="42"
                // and "extra"="bundle". If a name repeats, getQueryParameter gives only its first
                // value.
                val names = deepLink.queryParameterNames
                if (names != null) {
                    for (name in names) {
                        val param = deepLink.getQueryParameter(name)
                        if (!UtilitiesHelper.isEmpty(param)) {
                            bundle.putString(name, param)
                        }
                    }
                }
                // Screens match by exact string, so "screen/login/remind" only reaches
                // RemindPasswordFragment and never the login branch. An unknown path leaves
                // fragment null, though the dashboard step below still runs.
                if (screen == PATH_WALKTHROUGHS) {
                    fragment = WalkthroughsFragment.newInstance(bundle)
                } else if (screen == PATH_LOGIN) {
                    fragment = LoginFragment.newInstance(bundle)
                } else if (screen == PATH_DASHBOARD) {
                    fragment = DashboardFragment.newInstance(bundle)
                } else if (screen == PATH_SIEBEL_CAMPAIGNS) {
                    fragment = SiebelCampaignsFragment.newInstance(bundle)
                } else if (screen == PATH_STATUS) {
                    fragment = StatusFragment.newInstance(bundle)
                } else if (screen == PATH_BUNDLES) {
                    fragment = BundlesGroupsFragment.newInstance(bundle)
                } else if (screen == PATH_DATA_JUMP) {
                    fragment = DataJumpFragment.newInstance(bundle)
                } else if (screen == PATH_TREATS) {
                    fragment = TreatsFragment.newInstance(bundle)
                } else if (screen == PATH_TREAT_SEND) {
                    fragment = TreatSendFragment.newInstance(bundle)
                } else if (screen == PATH_LIMITED_EDITION) {
                    fragment = LimitedEditionBundlesFragment.newInstance(bundle)
                } else if (screen == PATH_TOPUP) {
                    fragment = TopUpFragment.newInstance(bundle)
                } else if (screen == PATH_CHANGE_EMAIL) {
                    fragment = ChangeEmailFragment.newInstance(bundle)
                } else if (screen == PATH_CHANGE_PASSWORD) {
                    fragment = ChangePasswordFragment.newInstance(bundle)
                } else if (screen == PATH_COMMUNICATION_SETTINGS) {
                    fragment = CommunicationSettingsFragment.newInstance(bundle)
                } else if (screen == PATH_NEWSLETTER_REGISTRATION) {
                    fragment = NewsletterFragment.newInstance(bundle)
                } else if (screen == PATH_SERVICES) {
                    fragment = ServicesFragment.newInstance(bundle)
                } else if (screen == PATH_SIM) {
                    fragment = SIMFragment.newInstance(bundle)
                } else if (screen == PATH_ORDER_SIM) {
                    fragment = OrderSIMFragment.newInstance(bundle)
                } else if (screen == PATH_RING_ME_NOW) {
                    fragment = RingMeNowFragment.newInstance(bundle)
                } else if (screen == PATH_BONUS_F2G) {
                    fragment = BonusFragment.newInstance(bundle)
                } else if (screen == PATH_BONUS_F2G_INFO) {
                    fragment = BonusInfoFragment.newInstance(bundle)
                } else if (screen == PATH_REFER_A_FRIEND) {
                    fragment = ReferAFriendFragment.newInstance(bundle)
                } else if (screen == PATH_STORES) {
                    // When neither check passes, no stores fragment is made and nothing is added;
                    // the inbox and speed-test device check below work the same way.
                    if (F2G.isGMSAvailable(activity)) {
                        fragment = StoresFragment.newInstance(bundle)
                    } else if (F2G.isHMSAvailable(activity)) {
                        fragment = StoresHMSFragment.newInstance(bundle)
                    }
                } else if (screen == PATH_BUNDLE_DETAILS) {
                    fragment = BundlesFragment.newInstance(bundle)
                } else if (screen == PATH_REMIND_PASSWORD) {
                    fragment = RemindPasswordFragment.newInstance(bundle)
                } else if (screen == PATH_ABOUT) {
                    fragment = AboutFragment.newInstance(bundle)
                } else if (screen == PATH_WEBVIEW) {
                    fragment = WebViewFragment.newInstance(bundle)
                } else if (screen == PATH_LIBRARIES) {
                    fragment = LibrariesFragment.newInstance(bundle)
                } else if (screen == PATH_INBOX) {
                    if (F2G.isGMSAvailable(activity)) {
                        fragment = InboxFragment.newInstance(bundle)
                    } else if (F2G.isHMSAvailable(activity)) {
                        fragment = InboxHMSFragment.newInstance(bundle)
                    }
                } else if (screen == PATH_INFO) {
                    fragment = GenericInfoFragment.newInstance(bundle)
                } else if (screen == PATH_BUTTON_BUNDLES) {
                    fragment = GigaButtonFragment.newInstance(bundle)
                } else if (screen == PATH_MORE_BUNDLES) {
                    fragment = MoreBundlesFragment.newInstance(bundle)
                } else if (screen == PATH_SCRATCH_N_WIN) {
                    fragment = SWFragment.newInstance(bundle)
                } else if (screen == PATH_SCRATCH_N_WIN_DETAILS) {
                    fragment = SWDetailsFragment.newInstance(bundle)
                } else if (screen == PATH_SPEED_TEST_TERMS) {
                    fragment = SpeedTestTermsFragment.newInstance(bundle)
                } else if (screen == PATH_SPEED_TEST_SCHEDULE) {
                    fragment = SpeedTestScheduleFragment.newInstance(bundle)
                } else if (screen == PATH_NEW_TOPUP) {
                    fragment = NewTopUpBundlesFragment.newInstance(bundle)
                } else if (screen == PATH_SPEED_TEST_DEVICE_CHECK) {
                    if (F2G.isGMSAvailable(activity)) {
                        fragment = SpeedTestDeviceCheckFragment.newInstance(bundle)
                    } else if (F2G.isHMSAvailable(activity)) {
                        fragment = SpeedTestDeviceCheckHMSFragment.newInstance(bundle)
                    }
                } else if (screen == PATH_SPEED_TEST_ONE_TERMS) {
                    fragment = SpeedTestOneTermsFragment.newInstance(bundle)
                } else if (screen == PATH_SPEED_TEST_ONE_DEVICE_CHECK) {
                    fragment = SpeedTestOneDeviceCheckFragment.newInstance(bundle)
                } else if (screen == PATH_SPEED_TEST_ONE_MEASUREMENT) {
                    fragment = SpeedTestOneMeasurementFragment.newInstance(bundle)
                } else if (screen == PATH_PLAY_STORE) {
                    // Opens a market link for the package named in the "android" query value.
                    // Errors such as no app to handle it are swallowed, and without that value
                    // nothing happens.
                    try {
                        if (bundle.containsKey("android")) {
                            val packageName = bundle.getString("android")
                            val intent = Intent(Intent.ACTION_VIEW)
                            intent.data = Uri.parse("market://details?id=$packageName")
                            activity.startActivity(intent)
                        }
                    } catch (ignored: Exception) {
                    }
                    // External store links open no fragment, so the dashboard and add steps are
                    // skipped.
                    return@post
                } else if (screen == PATH_LIVE_CHAT) {
                    // Live chat links are accepted but do nothing here.
                    return@post
                }

                //if its not main page and dashboard is not running. load it.
                if (screen != PATH_WALKTHROUGHS && screen != PATH_DASHBOARD &&
                        screen != PATH_LOGIN && screen != PATH_CHANGE_PASSWORD) {
                    // Adds a dashboard under the target screen only when none exists and a user is
                    // signed in; without a user the target is added alone. Running the pending
                    // transaction now puts the dashboard entry on the stack before the target.
                    if (fm.findFragmentByTag(DashboardFragment::class.java.simpleName) == null) {
                        if (WApplication.activeUser != null) {
                            // The signed-in user goes into the same bundle the target screen was
                            // built from, under the User canonical class name.
                            bundle.putSerializable(User::class.java.canonicalName, WApplication.activeUser)
                            fm.beginTransaction()
                                    .add(R.id.layout_container, DashboardFragment.newInstance(bundle), DashboardFragment::class.java.simpleName)
                                    .addToBackStack(DashboardFragment::class.java.simpleName)
                                    .commitAllowingStateLoss()
                            try {
                                fm.executePendingTransactions()
                            } catch (ignored: IllegalStateException) {
                            }
                        }
                    }
                }
                if (fragment != null) {
                    // A fragment with the same tag is removed at once, before the add is
                    // committed, so the container never holds two fragments with one class name as
                    // tag.
                    val oldFragment = fm.findFragmentByTag(fragment.javaClass.simpleName) as BaseFragment?
                    if (oldFragment != null) {
                        fm.beginTransaction().remove(oldFragment).commitNowAllowingStateLoss()
                    }
                    fragmentTransaction.add(R.id.layout_container, fragment, fragment.javaClass.simpleName)
                            .addToBackStack(fragment.javaClass.simpleName)
                    // Committing while allowing state loss lets navigation run after the activity
                    // saved its state; those changes may be lost if the activity is then restored.
                    fragmentTransaction.commitAllowingStateLoss()
                }
                // Runs the add at once so later code on this turn sees the new fragment.
                // IllegalStateException, which the manager throws for example while it is already
                // running transactions, is ignored.
                try {
                    fm.executePendingTransactions()
                } catch (ignored: IllegalStateException) {
                }
            }
        }
    }

    /**
     * Uses a Custom Tab with the app's toolbar colour, slide animations and a back icon when the
     * service check passes; otherwise opens the URL in the WebView screen titled with the app
     * name.
     */
    fun openUrl(deepLink: Uri) {
        if (isChromeCustomTabsSupported(activity)) {
            val builder = CustomTabsIntent.Builder()
            builder.setToolbarColor(activity.resources.getColor(R.color.background))
            builder.setStartAnimations(activity, R.anim.slide_in_right, R.anim.slide_out_left)
            builder.setExitAnimations(activity, R.anim.slide_in_left, R.anim.slide_out_right)
            builder.setCloseButtonIcon(BitmapFactory.decodeResource(activity.resources, R.drawable.ic_action_back))
            val customTabsIntent = builder.build()
            customTabsIntent.launchUrl(activity, deepLink)
        } else {
            WEBVIEW(false, activity.getString(R.string.app_name), deepLink.toString(), false)
        }
    }

    /**
     * Pops every entry, since a null name with the inclusive flag removes the whole stack. Being
     * posted, it runs after the current code but before any fragment add queued later on this
     * turn.
     */
    @UiThread
    fun clearBackStack() {
        if (fm.isDestroyed) return
        Handler(Looper.getMainLooper()).post {
            try {
                fm.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
            } catch (ignored: IllegalStateException) {
            }
        }
    }

    /**
     * Pops the entries above the dashboard entry and keeps the dashboard, as flag 0 leaves the
     * named entry.
     */
    @UiThread
    fun popToDashboard() {
        if (fm.isDestroyed) return
        Handler(Looper.getMainLooper()).post {
            try {
                fm.popBackStack(DashboardFragment::class.java.simpleName, 0)
            } catch (ignored: IllegalStateException) {
            }
        }
    }

    /**
     * With no dashboard present, it clears the stack and opens one. Otherwise it posts a
     * DashboardEvent with code 1003 on the default EventBus and queues one pop for each entry
     * except the first.
     */
    @UiThread
    fun goToDashBoard() {
        val fragment = fm.findFragmentByTag(DashboardFragment::class.java.simpleName)
        if (fragment == null) {
            DASHBOARD(null, true)
        } else {
            EventBus.getDefault().post(DashboardEvent(1003))
            // The count is read once, when the loop starts: with 4 entries, 3 immediate pops are
            // posted and one entry is left. The destroyed check runs as each pop is queued, not
            // when it runs.
            for (i in 1 until fm.backStackEntryCount) {
                if (fm.isDestroyed) return
                Handler(Looper.getMainLooper()).post {
                    try {
                        fm.popBackStackImmediate()
                    } catch (ignored: IllegalStateException) {
                    }
                }
            }
        }
    }

    /**
     * Builds the bundle-details link with "id" and "extra"="bundle"; openDeepLink copies both into
     * the BundlesFragment arguments. getUri never returns null, so the !! cannot fail.
     */
    @UiThread
    fun BUNDLE_DETAILS(id: String?, clearBackStack: Boolean) {
        if (clearBackStack)
            goToDashBoard()
        handleDeepLink(getUri(PATH_BUNDLE_DETAILS)!!
                .appendQueryParameter("id", id)
                .appendQueryParameter("extra", "bundle").build(), null)
    }

    /**
     * Opens the same BundlesFragment as BUNDLE_DETAILS; the two differ only in
     * "extra"="bundle_group".
     */
    @UiThread
    fun BUNDLE_GROUP_DETAILS(id: String?, clearBackStack: Boolean) {
        if (clearBackStack)
            goToDashBoard()
        handleDeepLink(getUri(PATH_BUNDLE_DETAILS)!!
                .appendQueryParameter("id", id)
                .appendQueryParameter("extra", "bundle_group").build(), null)
    }

    /**
     * ACTION_DIAL opens the dialer with the number filled in but does not place the call. Failures
     * such as no dialer app are only printed.
     */
    fun tel(deepLink: Uri?) {
        try {
            val dial = Intent(Intent.ACTION_DIAL)
            dial.data = deepLink
            activity.startActivity(dial)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * ACTION_SENDTO with the sms link opens a messaging app aimed at that number; failures are
     * only printed.
     */
    fun sms(deepLink: Uri) {
        try {
            val smsIntent = Intent(Intent.ACTION_SENDTO, deepLink)
            activity.startActivity(smsIntent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Tries the store app through its package; if starting it throws, the same https page opens in
     * the WebView screen.
     */
    @UiThread
    fun playStoreApp(value: String?) {
        try {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse("https://play.google.com/store/apps/details?id=$value")
            intent.`package` = "com.android.vending"
            activity.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
            WEBVIEW(false, activity.getString(R.string.app_name), "https://play.google.com/store/apps/details?id=$value", false)
        }
    }

    /**
     * Hosts, in lower case, whose links handleDeepLink sends into the app whatever their scheme.
     * The init block fills it and must stay after this declaration, since Kotlin runs initializers
     * in source order.
     */
    val allowedAuthorities = ArrayList<String>()

    /**
     * Has empty callbacks because isChromeCustomTabsSupported only needs the bindService result
     * and unbinds at once.
     */
    private class ChromeServiceConnection : ServiceConnection {
        override fun onServiceConnected(componentName: ComponentName, customTabsServiceConnection: IBinder) {}
        override fun onServiceDisconnected(componentName: ComponentName) {}
    }

    companion object {
        const val SCHEME = "myf2g"
        const val SCREEN_AUTHORITY = "deeplink"
        const val PATH_WALKTHROUGHS = "screen/walkthroughs"
        const val PATH_LOGIN = "screen/login"
        const val PATH_INFO = "screen/info"
        const val PATH_REMIND_PASSWORD = "screen/login/remind"
        const val PATH_DASHBOARD = "screen/dashboard"
        const val PATH_STATUS = "screen/status"
        const val PATH_BUNDLES = "screen/bundles"
        const val PATH_DATA_JUMP = "screen/data_jump"
        const val PATH_TREATS = "screen/treats"
        const val PATH_TREAT_SEND = "screen/treats/send"
        const val PATH_LIMITED_EDITION = "screen/limited_edition"
        const val PATH_TOPUP = "screen/topup"
        const val PATH_NEW_TOPUP = "screen/tariff"
        const val PATH_CHANGE_EMAIL = "screen/settings/change_email"
        const val PATH_CHANGE_PASSWORD = "screen/settings/change_password"
        const val PATH_COMMUNICATION_SETTINGS = "screen/settings/communication_settings"
        const val PATH_NEWSLETTER_REGISTRATION = "screen/settings/newsletter_registration"
        const val PATH_SERVICES = "screen/services"
        const val PATH_RING_ME_NOW = "screen/services/ringmenow"
        const val PATH_BONUS_F2G = "screen/services/bonus_f2g"
        const val PATH_BONUS_F2G_INFO = "screen/services/bonus_f2g/info"
        const val PATH_REFER_A_FRIEND = "screen/refer_a_friend"
        const val PATH_BUNDLE_DETAILS = "screen/bundles/details"
        const val PATH_STORES = "screen/stores"
        const val PATH_ABOUT = "screen/about"
        const val PATH_WEBVIEW = "screen/webview"
        const val PATH_LIBRARIES = "screen/about/libraries"
        const val PATH_INBOX = "screen/inbox"
        /**
         * Not a screen: openDeepLink turns this path into a store intent and adds no fragment.
         */
        const val PATH_PLAY_STORE = "external/store"
        const val PATH_BUTTON_BUNDLES = "screen/button_bundles"
        const val PATH_MORE_BUNDLES = "screen/more_bundles"
        const val PATH_SCRATCH_N_WIN = "screen/scratch_n_win"
        const val PATH_SCRATCH_N_WIN_DETAILS = "screen/scratch_n_win/details"
        const val PATH_LIVE_CHAT = "screen/live_chat"
        const val PATH_SIEBEL_CAMPAIGNS = "screen/siebel_campaigns"
        const val PATH_SPEED_TEST_TERMS = "screen/speed_test/terms"
        const val PATH_SPEED_TEST_SCHEDULE = "screen/speed_test/schedule"
        const val PATH_SPEED_TEST_DEVICE_CHECK = "screen/speed_test/device_check"
        const val PATH_SPEED_TEST_ONE_TERMS = "screen/speed_test/one_terms"
        const val PATH_SPEED_TEST_ONE_DEVICE_CHECK = "screen/speed_test/one/device_check"
        const val PATH_SPEED_TEST_ONE_MEASUREMENT = "screen/speed_test/one/measurement"
        const val PATH_SIM = "screen/sim"
        const val PATH_ORDER_SIM = "screen/sim/order"

        /**
         * Each link below is built once, with no query part; helpers pass them as they are or
         * extend them with buildUpon.
         */
        val WALKTHROUGHS = Uri.Builder()
                .scheme(SCHEME)
                .authority(SCREEN_AUTHORITY)
                .appendPath(PATH_WALKTHROUGHS)
                .build()
        val REMIND_PASSWORD = Uri.Builder()
                .scheme(SCHEME)
                .authority(SCREEN_AUTHORITY)
                .appendPath(PATH_REMIND_PASSWORD)
                .build()
        val LOGIN = Uri.Builder()
                .scheme(SCHEME)
                .authority(SCREEN_AUTHORITY)
                .appendPath(PATH_LOGIN)
                .build()
        val DASHBOARD = Uri.Builder()
                .scheme(SCHEME)
                .authority(SCREEN_AUTHORITY)
                .appendPath(PATH_DASHBOARD)
                .build()
        val STATUS = Uri.Builder()
                .scheme(SCHEME)
                .authority(SCREEN_AUTHORITY)
                .appendPath(PATH_STATUS)
                .build()
        val LIMITED_EDITION = Uri.Builder()
                .scheme(SCHEME)
                .authority(SCREEN_AUTHORITY)
                .appendPath(PATH_LIMITED_EDITION)
                .build()
        val SIEBEL_CAMPAIGNS = Uri.Builder()
                .scheme(SCHEME)
                .authority(SCREEN_AUTHORITY)
                .appendPath(PATH_SIEBEL_CAMPAIGNS)
                .build()
        val SPEED_TEST_TERMS = Uri.Builder()
                .scheme(SCHEME)
                .authority(SCREEN_AUTHORITY)
                .appendPath(PATH_SPEED_TEST_TERMS)
                .build()
        val SPEED_TEST_SCHEDULE = Uri.Builder()
                .scheme(SCHEME)
                .authority(SCREEN_AUTHORITY)
                .appendPath(PATH_SPEED_TEST_SCHEDULE)
                .build()
        val SPEED_TEST_DEVICE_CHECK = Uri.Builder()
                .scheme(SCHEME)
                .authority(SCREEN_AUTHORITY)
                .appendPath(PATH_SPEED_TEST_DEVICE_CHECK)
                .build()
        val SPEED_TEST_ONE_TERMS = Uri.Builder()
                .scheme(SCHEME)
                .authority(SCREEN_AUTHORITY)
                .appendPath(PATH_SPEED_TEST_ONE_TERMS)
                .build()
        val SPEED_TEST_ONE_DEVICE_CHECK = Uri.Builder()
                .scheme(SCHEME)
                .authority(SCREEN_AUTHORITY)
                .appendPath(PATH_SPEED_TEST_ONE_DEVICE_CHECK)
                .build()
        val SPEED_TEST_ONE_MEASUREMENT = Uri.Builder()
                .scheme(SCHEME)
                .authority(SCREEN_AUTHORITY)
                .appendPath(PATH_SPEED_TEST_ONE_MEASUREMENT)
                .build()
        val BUNDLES = Uri.Builder()
                .scheme(SCHEME)
                .authority(SCREEN_AUTHORITY)
                .appendPath(PATH_BUNDLES)
                .build()
        val DATA_JUMP = Uri.Builder()
                .scheme(SCHEME)
                .authority(SCREEN_AUTHORITY)
                .appendPath(PATH_DATA_JUMP)
                .build()
        val TREATS = Uri.Builder()
                .scheme(SCHEME)
                .authority(SCREEN_AUTHORITY)
                .appendPath(PATH_TREATS)
                .build()
        val TREAT_SEND = Uri.Builder()
                .scheme(SCHEME)
                .authority(SCREEN_AUTHORITY)
                .appendPath(PATH_TREAT_SEND)
                .build()
        val TOPUP = Uri.Builder()
                .scheme(SCHEME)
                .authority(SCREEN_AUTHORITY)
                .appendPath(PATH_TOPUP)
                .build()
        val CHANGE_EMAIL = Uri.Builder()
                .scheme(SCHEME)
                .authority(SCREEN_AUTHORITY)
                .appendPath(PATH_CHANGE_EMAIL)
                .build()
        val CHANGE_PASSWORD = Uri.Builder()
                .scheme(SCHEME)
                .authority(SCREEN_AUTHORITY)
                .appendPath(PATH_CHANGE_PASSWORD)
                .build()
        val COMMUNICATION_SETTINGS = Uri.Builder()
                .scheme(SCHEME)
                .authority(SCREEN_AUTHORITY)
                .appendPath(PATH_COMMUNICATION_SETTINGS)
                .build()
        val NEWSLETTER_REGISTRATION = Uri.Builder()
                .scheme(SCHEME)
                .authority(SCREEN_AUTHORITY)
                .appendPath(PATH_NEWSLETTER_REGISTRATION)
                .build()
        val RING_ME_NOW = Uri.Builder()
                .scheme(SCHEME)
                .authority(SCREEN_AUTHORITY)
                .appendPath(PATH_RING_ME_NOW)
                .build()
        val BONUS_F2G = Uri.Builder()
                .scheme(SCHEME)
                .authority(SCREEN_AUTHORITY)
                .appendPath(PATH_BONUS_F2G)
                .build()
        val BONUS_F2G_INFO = Uri.Builder()
                .scheme(SCHEME)
                .authority(SCREEN_AUTHORITY)
                .appendPath(PATH_BONUS_F2G_INFO)
                .build()
        val REFER_A_FRIEND = Uri.Builder()
                .scheme(SCHEME)
                .authority(SCREEN_AUTHORITY)
                .appendPath(PATH_REFER_A_FRIEND)
                .build()
        val STORES = Uri.Builder()
                .scheme(SCHEME)
                .authority(SCREEN_AUTHORITY)
                .appendPath(PATH_STORES)
                .build()
        val ABOUT = Uri.Builder()
                .scheme(SCHEME)
                .authority(SCREEN_AUTHORITY)
                .appendPath(PATH_ABOUT)
                .build()
        val WEBVIEW = Uri.Builder()
                .scheme(SCHEME)
                .authority(SCREEN_AUTHORITY)
                .appendPath(PATH_WEBVIEW)
                .build()
        val LIBRARIES = Uri.Builder()
                .scheme(SCHEME)
                .authority(SCREEN_AUTHORITY)
                .appendPath(PATH_LIBRARIES)
                .build()
        val INBOX = Uri.Builder()
                .scheme(SCHEME)
                .authority(SCREEN_AUTHORITY)
                .appendPath(PATH_INBOX)
                .build()
        val BUTTON_BUNDLES = Uri.Builder()
                .scheme(SCHEME)
                .authority(SCREEN_AUTHORITY)
                .appendPath(PATH_BUTTON_BUNDLES)
                .build()
        val MORE_BUNDLES = Uri.Builder()
                .scheme(SCHEME)
                .authority(SCREEN_AUTHORITY)
                .appendPath(PATH_MORE_BUNDLES)
                .build()
        val SCRATCH_N_WIN = Uri.Builder()
                .scheme(SCHEME)
                .authority(SCREEN_AUTHORITY)
                .appendPath(PATH_SCRATCH_N_WIN)
                .build()
        val SCRATCH_N_WIN_DETAILS = Uri.Builder()
                .scheme(SCHEME)
                .authority(SCREEN_AUTHORITY)
                .appendPath(PATH_SCRATCH_N_WIN_DETAILS)
                .build()
        val LIVE_CHAT = Uri.Builder()
                .scheme(SCHEME)
                .authority(SCREEN_AUTHORITY)
                .appendPath(PATH_LIVE_CHAT)
                .build()
        val ORDER_SIM = Uri.Builder()
                .scheme(SCHEME)
                .authority(SCREEN_AUTHORITY)
                .appendPath(PATH_ORDER_SIM)
                .build()
        val NEW_TOPUP = Uri.Builder()
                .scheme(SCHEME)
                .authority(SCREEN_AUTHORITY)
                .appendPath(PATH_NEW_TOPUP)
                .build()

        /**
         * Returns a fresh builder so callers can add query values before build, as BUNDLE_DETAILS
         * does; clearQuery has nothing to remove on a new builder.
         */
        @JvmStatic
        fun getUri(path: String?): Uri.Builder? = Uri.Builder()
                .scheme(SCHEME)
                .authority(SCREEN_AUTHORITY)
                .appendPath(path)
                .clearQuery()

        /**
         * Treats a successful bind to the Custom Tabs service in the named browser package as
         * support, then unbinds at once. bindService returns false when no such service can be
         * found.
         */
        fun isChromeCustomTabsSupported(context: Context): Boolean {
            val serviceIntent = Intent("android.support.customtabs.action.CustomTabsService")
            serviceIntent.setPackage("com.android.chrome")
            val chromeServiceConnection = ChromeServiceConnection()
            val customTabsServiceExists = context.bindService(serviceIntent,
                    chromeServiceConnection,
                    Context.BIND_AUTO_CREATE or Context.BIND_WAIVE_PRIORITY)
            context.unbindService(chromeServiceConnection)
            return customTabsServiceExists
        }

        /**
         * The four values become query values that openDeepLink copies into the OrderSIMFragment
         * arguments; empty ones are dropped there.
         */
        fun getOrderSIMUri(id: String?, title: String?, subtitle: String?, image: String?): Uri? {
            return ORDER_SIM.buildUpon()
                    .appendQueryParameter("id", id)
                    .appendQueryParameter("title", title)
                    .appendQueryParameter("subtitle", subtitle)
                    .appendQueryParameter("image", image)
                    .build()
        }

        /**
         * Restarts MainActivity as a new task, removing the old one, with the reason under
         * "REASON". The new-task flag also lets a non-activity context start it. A null context
         * throws at the !!.
         */
        @JvmStatic
        fun toMainActivity(context: Context?, reason: Int) {
            val intent = Intent(context, MainActivity::class.java)
            intent.putExtra("REASON", reason)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            context!!.startActivity(intent)
        }
    }

    /**
     * Any host outside this list goes to the browser when its scheme is http or https and is
     * ignored otherwise.
     */
    init {
        allowedAuthorities.add("staging.example")
        allowedAuthorities.add("billing.example")
        allowedAuthorities.add("www.portal.example")
        allowedAuthorities.add("portal.example")
    }
}
