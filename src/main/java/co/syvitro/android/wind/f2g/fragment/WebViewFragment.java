package co.syvitro.android.wind.f2g.fragment;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import co.syvitro.android.wind.f2g.databinding.FWebviewBinding;
import co.syvitro.android.wind.f2g.event.PaymentEvent;
import co.syvitro.support.utils.helper.LogHelper;
import co.syvitro.support.utils.helper.UtilitiesHelper;

import org.greenrobot.eventbus.EventBus;

public class WebViewFragment extends MainFragment {

	/**
	 * Assigned in onCreateView; every other method dereferences it, so none of them may run before
	 * the view exists.
	 */
	public FWebviewBinding binding;

	/**
	 * Per-load result: set true in onPageStarted, set false by a main-page error, and read in
	 * onPageFinished to decide whether to report success.
	 */
	public boolean success;
	public String  title;
	public String  target;
	public String  html;
	/**
	 * When true, back always leaves the fragment, even if the WebView has pages to go back to.
	 */
	public boolean ignoreBrowsingHistory = false;

	/**
	 * Request code that onActivityResult matches to recognise the file chooser's result.
	 */
	public static int           REQUEST_SELECT_FILE = 100001;
	/**
	 * Pending file chooser callback. At most one is kept, and it is set to null once answered so
	 * it is never answered twice.
	 */
	public        ValueCallback uploadMessage;

	public static WebViewFragment newInstance(Bundle args) {
		WebViewFragment f = new WebViewFragment();
		f.setArguments(args);
		return f;
	}

	/**
	 * Method to handle passed arguments to the fragment
	 */
	private void handleArgs() {

		final Bundle args = getArguments();
		if(args == null)
			return;

		// Falls back to the app name when no title was passed.
		title = args.getString("title", getString(co.syvitro.android.wind.f2g.R.string.app_name));
		target = args.getString("target", null);
		html = args.getString("html", null);
		ignoreBrowsingHistory= args.getBoolean("ignoreBrowsingHistory",false);

		binding.setTitle(title);

		// A non-empty target wins over html; when both are empty nothing is loaded and the WebView
		// stays blank.
		if(!UtilitiesHelper.isEmpty(target))
			binding.webview.loadUrl(target);
		else if(!UtilitiesHelper.isEmpty(html))
			binding.webview.loadData(html, "text/html", "UTF-8");
	}

	/**
	 * Create and return the view hierarchy you will use for the fragment.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		// attachToRoot is false because the fragment manager adds the returned root to the
		// container itself.
		binding = FWebviewBinding.inflate(inflater, container, false);
		return binding.getRoot();
	}

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		// The order matters: settings and clients must be installed before handleArgs starts the
		// first load, or that load would miss the custom scheme and error handling.
		super.onViewCreated(view, savedInstanceState);
		//Set up the toolbar
		setupToolbar();

		//Set up the WebView
		setupWebView();

		//Handle the arguments
		handleArgs();

	}

	/**
	 * Setup the toolbar
	 */
	public final void setupToolbar() {
		//Set up the left menu icon
		binding.toolbarL.toolbar.setNavigationIcon(co.syvitro.android.wind.f2g.R.drawable.btn_back);
		binding.toolbarL.toolbar.setNavigationContentDescription(getString(co.syvitro.android.wind.f2g.R.string.back));
		//Handle the back press
		binding.toolbarL.toolbar.setNavigationOnClickListener(view -> goBack());
	}

	@SuppressLint("SetJavaScriptEnabled")
	public final void setupWebView() {

		// JavaScript, DOM storage, file and content access are enabled for the loaded pages;
		// LOAD_NO_CACHE makes each load go to the network instead of the cache.
		final WebSettings webSettings = binding.webview.getSettings();
		webSettings.setJavaScriptEnabled(true);
		webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
		webSettings.setDomStorageEnabled(true);
		webSettings.setAllowFileAccess(true);
		webSettings.setAllowContentAccess(true);

		// Cookies from other sites are accepted for this WebView only.
		CookieManager.getInstance().setAcceptThirdPartyCookies(binding.webview, true);

		binding.webview.setWebViewClient(new CustomViewClient());

		// Only onShowFileChooser is overridden, so that a page's file input can open a system
		// picker.
		binding.webview.setWebChromeClient(new WebChromeClient() {
			// Method to handle the file chooser
			@Override
			public boolean onShowFileChooser(
					WebView webView,
					ValueCallback<Uri[]> filePathCallback,
					FileChooserParams fileChooserParams)
			{
				// Cancel any pending file chooser callback before replacing it
				if (uploadMessage != null) {
					// Answering the older request with null closes it as cancelled, so the page is
					// not left waiting when a new request replaces it.
					uploadMessage.onReceiveValue(null);
				}

				// Assign the new File chooser callback for further use
				uploadMessage = filePathCallback;

				// createIntent builds a picker intent from the page's request. Returning true
				// tells the WebView the callback will be answered later, in onActivityResult.
				try {
					Intent intent = fileChooserParams.createIntent();

					// Start Activity To Get The file
					startActivityForResult(intent, REQUEST_SELECT_FILE);

					return true;
				}
				catch(ActivityNotFoundException e) {
					// With no activity able to pick files, the callback is dropped and false tells
					// the WebView the request was not handled.
					uploadMessage=null;
					return false;
				}
			}
		});
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Ignores other request codes, and results that arrive when no callback is pending.
		if (requestCode != REQUEST_SELECT_FILE || uploadMessage == null)
			return;

		// parseResult turns the result code and data into a Uri array, or null when the user
		// cancelled, and the callback is cleared afterwards.
		uploadMessage.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode,data));
		uploadMessage=null;
	}

	/**
	 * WebView client handling page loading, errors and the custom deeplink scheme.
	 */
	public class CustomViewClient  extends WebViewClient {

		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {

			LogHelper.with(WebViewFragment.class).e("onPageStarted", url);
			success = true;

			beginLoading();
		}

		@TargetApi(android.os.Build.VERSION_CODES.LOLLIPOP)
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
			// Custom-scheme links are consumed here; returning true stops the WebView from trying
			// to load them.
			if(isCustomScheme(request.getUrl())) {
				handleCustomScheme(request.getUrl());
				return true;
			}

			return super.shouldOverrideUrlLoading(view,request);
		}

		/**
		 * String overload for API levels that never call the request-based version above; it
		 * applies the same custom-scheme check.
		 */
		@SuppressWarnings("deprecation")
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			if(isCustomScheme(Uri.parse(url))) {
				handleCustomScheme(Uri.parse(url));
				return true;
			}
			return super.shouldOverrideUrlLoading(view, url);
		}

		@Override
		public void onPageFinished(WebView view, String url) {

			LogHelper.with(WebViewFragment.class).e("onPageFinished", url);

			// Finish events for custom-scheme URLs are skipped, and so are loads that hit a
			// main-page error. The back-key listener is installed again after each successful
			// load.
			if(!isCustomScheme(Uri.parse(url)) && success) {
				onSuccess(null);

				//Setup the key event listener (go back)
				setupKeyListener();
			}
		}

		/**
		 * Passes the SSL error straight to the default WebViewClient handling.
		 */
		@Override
		public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
			super.onReceivedSslError(view, handler, error);
		}

		@TargetApi(android.os.Build.VERSION_CODES.M)
		@Override
		public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
			LogHelper.with(WebViewFragment.class).e("onReceivedError", error.getDescription().toString());

			// A failed favicon request is ignored so a missing icon does not mark the page failed;
			// the try block swallows any exception while reading the URL.
			try {
				if (request.getUrl().toString().contains("favicon.ico")) {
					return;
				}
			} catch (Exception e) {
				//Ignore the exception
			}

			// Only main-frame failures count; errors on images, scripts and other subresources
			// leave success untouched.
			if(request.isForMainFrame() && !isCustomScheme(request.getUrl())) {
				success = false;
				onError();
			}
		}

		/**
		 * Older overload, which gives no main-frame information, so any failure except the favicon
		 * or a custom-scheme URL marks the load failed.
		 */
		@SuppressWarnings("deprecation")
		@Override
		public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
			LogHelper.with(WebViewFragment.class).e("onReceivedError", failingUrl);

			try {
				if (failingUrl.contains("favicon.ico")) {
					return;
				}
			} catch (Exception e) {
				//Ignore the exception
			}

			if(!isCustomScheme(Uri.parse(failingUrl))) {
				success = false;
				onError();
			}
		}

		/**
		 * Check if the URI is a custom scheme
		 */
		public final boolean isCustomScheme(Uri uri) {
			return uri.getScheme().equalsIgnoreCase("myf2g") && uri.getAuthority().equalsIgnoreCase("deeplink");
		}

		/**
		 * Handle the custom scheme
		 */
		public final boolean handleCustomScheme(Uri uri) {
			if(isCustomScheme(uri)) {
				// Only the first value of each query parameter is used. A missing response
				// defaults to "cancel", and type and message default to null. Plus signs in the
				// message become spaces, because Uri decoding leaves them as they are:
				// ?response=ok&message=Paid+now gives "ok", null and "Paid now".
				final String response = uri.getQueryParameters("response").size() > 0? uri.getQueryParameters("response").get(0) : "cancel";
				final String type = uri.getQueryParameters("type").size() > 0 ? uri.getQueryParameters("type").get(0):null;
				final String message = uri.getQueryParameters("message").size() > 0 ? uri.getQueryParameters("message").get(0).replace("+", " "):null;

				// Every deeplink event is tagged with the "Bank" source; the back path in goBack
				// posts null instead.
				EventBus.getDefault().post(new PaymentEvent(response, type, message,"Bank"));

				//Remove the current instance from the main activity
				safePopBackStack();

				//Consume the request
				return true;
			}

			// For a non-matching URI nothing is posted and the fragment stays.
			return false;
		}
	}

	/**
	 * Going back in WebView or in the application.
	 */
	private void goBack() {
		// Falls through to leaving the fragment when the WebView has no history or history is
		// ignored; the cancel event carries a null type, message and source.
		if(binding.webview.canGoBack() && !ignoreBrowsingHistory)
			binding.webview.goBack();
		else {
			EventBus.getDefault().post(new PaymentEvent("cancel", null, null,null));

			//Remove the current instance from the main activity
			safePopBackStack();
		}
	}

	/**
	 * Remove the current instance from the main activity
	 */
	public final void safePopBackStack() {

		//Safeguard incase the fragment is not attached
		if(isAdded())
			requireActivity().getSupportFragmentManager().popBackStack();
		else
			LogHelper.with(WebViewFragment.class).e("safePopBackStack", "Fragment not attached when trying to popBackStack()");
	}

	/**
	 * Setup the key listener
	 */
	public final void setupKeyListener() {

		// The WebView must be focused to receive hardware key events, which is why it is made
		// focusable and given focus before the listener is set.
		binding.webview.setFocusableInTouchMode(true);
		binding.webview.requestFocus();
		binding.webview.setOnKeyListener((v, keyCode, event) -> {
			// Acting only on ACTION_UP runs goBack once per press. Every other key or action
			// returns false, so the WebView still handles it.
			if (event.getAction() == KeyEvent.ACTION_UP) {
				if (keyCode == KeyEvent.KEYCODE_BACK) {
					goBack();
					return true;
				}
			}
			return false;
		});
	}
}
