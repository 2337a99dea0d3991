/*
 * Shows a rich push message page in a WebView with loading, error and close views. handleIntent
 * reads the notification id, URL and origin from each launching intent, and each onResume loads
 * that URL, or shows the error image if the id or URL is empty. RichWebViewClient toggles the
 * loading view, replaces failed pages with a blank page and the error image, and passes links to
 * ActionHandler. The back key walks WebView history first.
 */
package co.syvitro.opal.sdk.push.rich

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Bitmap
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.Window
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView

import androidx.annotation.Keep

import co.syvitro.opal.sdk.push.R
import co.syvitro.opal.sdk.push.util.helper.ActionHandler
import co.syvitro.opal.sdk.util.helper.Logger
import co.syvitro.opal.sdk.util.helper.UtilitiesHelper

import op.ActionUri
import op.CampaignOrigin

class OpalRichPushMessageActivity : Activity() {
    /**
     * Filled by handleIntent; notificationId only takes this value in onResume, so link handling
     * uses the id from the last resume.
     */
    internal var intentNotificationId: String? = null
    internal var webView: WebView? = null
    internal var closeButton: ImageView? = null
    internal var errorImage: ImageView? = null
    internal var loadingView: View? = null
    internal var notificationId: String? = null
    internal var url: String? = null
    /**
     * Stays INBOX unless the intent carries an origin extra; only NOTIFICATION, together with
     * openApp, changes the close icon and close behaviour.
     */
    internal var origin: CampaignOrigin = CampaignOrigin.INBOX

    private fun setupCloseButton() {
        try {
            if (openApp && origin == CampaignOrigin.NOTIFICATION)
                closeButton!!.setImageResource(R.drawable.opal_webview_open_app_selector)
            else
                closeButton!!.setImageResource(R.drawable.opal_webview_close_selector)

            closeButton!!.visibility = View.VISIBLE
            closeButton!!.setOnClickListener { closeActivity() }
        } catch (e: Exception) {
        }

    }

    public override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)

        Logger.internal().d(TAG, "onCreate")

        // Runs before setContentView, so it only reads intent extras and touches no views.
        handleIntent(intent)

        // Window features must be requested before content is set, so this precedes
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.opal_rich_push_message_activity)

        webView = findViewById<View>(R.id.opalW) as WebView
        closeButton = findViewById<View>(R.id.closeIV) as ImageView
        errorImage = findViewById<View>(R.id.errorIV) as ImageView
        loadingView = findViewById<View>(R.id.loadingL)

        // Needs closeButton assigned above; otherwise its !! calls throw inside its own catch and
        // the button gets no icon or listener.
        setupCloseButton()

        val webSettings = webView!!.settings
        webSettings.javaScriptEnabled = true
        // No caching here, plus clearCache(true) below, makes every load in onResume fetch the
        // page afresh rather than from stored copies.
        webSettings.cacheMode = WebSettings.LOAD_NO_CACHE
        webSettings.domStorageEnabled = true
        webSettings.javaScriptCanOpenWindowsAutomatically = true

        webView!!.webViewClient = RichWebViewClient()

        webView!!.webChromeClient = WebChromeClient()


        webView!!.clearCache(true)

    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (webView != null) {
                if (webView!!.canGoBack()) {
                    val webBackForwardList = webView!!.copyBackForwardList()
                    if (webBackForwardList.currentIndex > 0) {
                        // Keeps url on the page being returned to, because onResume reloads url;
                        // e.g. history [A, B] at index 1 sets url to A before goBack.
                        url = webBackForwardList.getItemAtIndex(webBackForwardList.currentIndex - 1).url
                    }
                    webView!!.goBack()

                    return true
                }

            }
        }

        return super.onKeyDown(keyCode, event)
    }

    public override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        Logger.internal().d(TAG, "onNewIntent")

        // setIntent makes later intent reads see the new intent; the onResume that follows then
        // loads its URL.
        setIntent(intent)
        handleIntent(intent)
    }

    internal inner class RichWebViewClient : WebViewClient() {

        override fun onPageFinished(view: WebView, url: String) {
            loadingView!!.visibility = View.GONE
        }

        override fun onPageStarted(view: WebView, url: String, bitmap: Bitmap?) {
            loadingView!!.visibility = View.VISIBLE

            // Any page start other than the blank error page reveals the close button and hides
            // the error image.
            if (url != "about:blank") showContent()
        }

        @Deprecated("Deprecated in Java")
        override fun onReceivedError(view: WebView, errorCode: Int, description: String, failingUrl: String) {
            Logger.internal().e(TAG, "errorCode is: " + errorCode)
            Logger.internal().e(TAG, "description is: " + description)
            Logger.internal().e(TAG, "failingUrl is: " + failingUrl)

            // Loading about:blank hides the failed page; onPageStarted skips showContent for that
            // URL, so it is called here, before the error image is shown, since showContent hides
            // it.
            webView!!.loadUrl("about:blank")
            showContent()
            errorImage!!.visibility = View.VISIBLE
        }

        @Deprecated("Deprecated in Java")
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            Logger.internal().d(TAG, "shouldOverrideUrlLoading: " + url)

            // ActionHandler gets the link, notificationId and origin; returning true below stops
            // the WebView from loading the link itself.
            val actionUri: ActionUri? = ActionHandler(this@OpalRichPushMessageActivity, url, notificationId!!, origin).execute()

            // A null result lets the WebView load the link; a handled one is consumed; an
            // actionType of url in any case, e.g. URL, loads in this WebView; anything else is
            // left to the WebView.
            if (actionUri != null) {
                if (actionUri.isHandled) {
                    return true
                } else if (!UtilitiesHelper.isEmpty(actionUri.actionType) && actionUri.actionType!!.equals("url", ignoreCase = true)) {
                    val actionURL = actionUri.url
                    Logger.internal().d(TAG, "actionURL: " + actionURL!!)

                    try {
                        webView!!.loadUrl(actionURL)

                        return true
                    } catch (anfe: ActivityNotFoundException) {
                        anfe.printStackTrace()
                        return true
                    }

                } else {
                    return false
                }
            } else {
                return false
            }
        }
    }

    private fun handleIntent(intent: Intent) {
        Logger.internal().e(TAG, "handleIntent: " + intent.getExtras()!!)
        intentNotificationId = intent.getStringExtra("notification_id")
        url = intent.getStringExtra("url")
        // Origin changes only when the extra is present, so otherwise it keeps INBOX or the value
        // from an earlier intent.
        val originIntent = intent.getSerializableExtra("origin")

        originIntent?.let {
            origin = originIntent as CampaignOrigin
        }

        if (!UtilitiesHelper.isEmpty(intentNotificationId) && !UtilitiesHelper.isEmpty(url)) {
        }
    }

    public override fun onResume() {
        super.onResume()
        Logger.internal().d(TAG, "onResume")

        if (webView != null) {
            webView!!.onResume()
        }

        // The page reloads on every resume, including after onNewIntent or returning from another
        // app, using the current url.
        notificationId = intentNotificationId
        if (!UtilitiesHelper.isEmpty(intentNotificationId) && !UtilitiesHelper.isEmpty(url)) {

            Logger.internal().d(TAG, url!!)
            webView!!.loadUrl(url!!)
        } else {
            errorImage!!.visibility = View.VISIBLE
        }

    }

    override fun onPause() {
        super.onPause()
        Logger.internal().d(TAG, "onPause")

        if (webView != null) {
            webView!!.onPause()
        }

    }

    public override fun onSaveInstanceState(bundle: Bundle) {
        super.onSaveInstanceState(bundle)

        if (webView != null) {
            webView!!.saveState(bundle)
        }

    }

    /**
     * Closes the activity, first launching the app when the message came from a notification and [openApp] is set.
     */
    private fun closeActivity() {
        // When openApp is set and the message came from a notification, the app's launch intent is
        // started with NEW_TASK and SINGLE_TOP before finishing.
        if (openApp && origin == CampaignOrigin.NOTIFICATION) {
            if (origin == CampaignOrigin.NOTIFICATION) {
                val LaunchIntent = packageManager.getLaunchIntentForPackage(packageName)
                LaunchIntent!!.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                startActivity(LaunchIntent)
            }
        }

        finish()
    }

    /**
     * Shows the close button and hides the error image.
     */
    private fun showContent() {
        closeButton!!.visibility = View.VISIBLE
        errorImage!!.visibility = View.GONE
    }

    /**
     * openApp is shared by all instances; setupCloseButton reads it only in onCreate while
     * closeActivity reads it at click time, so a later change alters behaviour before the icon.
     */
    @Keep
    companion object {

        /**
         * The logger tag.
         */
        const val TAG = "OpalRichPushMessageActivity"

        /**
         * Should open app or not when opal button is clicked
         */
        var openApp = true
    }
}
