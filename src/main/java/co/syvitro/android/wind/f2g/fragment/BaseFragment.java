/*
 * Supplies shared behaviour for the app's fragments: on activity creation it builds a
 * NavigationManager, logs the screen, attaches keyboard-hiding touch listeners across the whole
 * view tree and makes the root clickable. As a ResponseListener it also drives a LoadingView
 * overlay: beginLoading and onError add or reuse the overlay, onSuccess hides it, and onHide
 * detaches it when asked and forwards the result to the subclass's onDismiss. Subclasses must
 * implement onRetry and onDismiss and, to get screen logging, set screenName before the base
 * onActivityCreated runs.
 */
package co.syvitro.android.wind.f2g.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import co.syvitro.android.wind.common.model.WModel;
import co.syvitro.android.wind.f2g.R;
import co.syvitro.android.wind.f2g.fragment.dialog.F2GDialog;
import co.syvitro.android.wind.f2g.io.network.ResponseListener;
import co.syvitro.android.wind.f2g.model.SwGames;
import co.syvitro.android.wind.f2g.model.WError;
import co.syvitro.android.wind.f2g.navigation.NavigationManager;
import co.syvitro.android.wind.f2g.util.NoDataException;
import co.syvitro.android.wind.f2g.util.helper.AnalyticsHelper;
import co.syvitro.android.wind.f2g.util.helper.UIHelper;
import co.syvitro.android.wind.f2g.util.helper.UserHelper;
import co.syvitro.android.wind.f2g.view.LoadingView;
import co.syvitro.support.utils.helper.UtilitiesHelper;

import com.albinmathew.transitions.BuildConfigUtils;

import java.util.HashMap;

public abstract class BaseFragment extends Fragment implements ResponseListener, LoadingView.LoadingListener {

    public ViewGroup viewGroup;
    public LoadingView loadingView;
    public String screenName;
    /**
     * Extra analytics parameters sent with the screen log; subclasses must fill it before
     * onActivityCreated for them to be included.
     */
    public HashMap<String, Object> extraData = new HashMap<>();
    /**
     * Created in onActivityCreated, so it is null before that callback runs.
     */
    public NavigationManager navigationManager;

    public String appId;

    public BaseFragment() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Read by key from the build configuration; stays null until onAttach.
        appId = (String) BuildConfigUtils.getBuildConfigValue(context, "APPLICATION_ID");
    }

    static {
        // Runs once when the class loads, before any instance exists, enabling vector drawables
        // from resources for compat widgets.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        navigationManager = new NavigationManager(getActivity(), getActivity().getSupportFragmentManager());

        logScreen();

        // Caches the root as a ViewGroup; addLoadingView and onHide depend on it being set here.
        viewGroup = (ViewGroup) getView();
        setupUI(getView());

        // A clickable root consumes touches, so they do not fall through to views beneath this
        // fragment.
        getView().setClickable(true);
    }

    public final void logScreen() {
        if (!UtilitiesHelper.isEmpty(screenName))
            AnalyticsHelper.logScreenWithExtra(screenName, extraData);
    }

    public void setupUI(View view) {
        //Set up touch listener for non-text box views to hide keyboard.
        if (!(view instanceof EditText)) {
            // Returning false lets the touch go on to the view's normal handling after the
            // keyboard is hidden.
            view.setOnTouchListener((v, event) -> {
                hideKeyboard();
                return false;
            });
        }

        //If a layout container, iterate over children and seed recursion.
        if (view instanceof ViewGroup) {
            // Recursion visits every descendant once; EditText views get no listener, so touching
            // a text field does not close its own keyboard.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {

                View innerView = ((ViewGroup) view).getChildAt(i);
                setupUI(innerView);
            }

        }
    }

    public final void hideKeyboard() {
        // getActivity() can be null after detach; any exception, including that one, is swallowed.
        try {
            View view = getActivity().getCurrentFocus();
            if (view != null) {
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(
                        Context.INPUT_METHOD_SERVICE);
                // HIDE_NOT_ALWAYS keeps a keyboard that was forced open.
                imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        } catch (Exception e) {
        }
    }

    public void showKeyboard() {
        try {
            View view = getActivity().getCurrentFocus();
            if (view != null) {
                InputMethodManager imm = (InputMethodManager) getActivity()
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                // SHOW_IMPLICIT is only a request the system may decline, and without a focused
                // view nothing happens.
                imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
            }
        } catch (Exception e) {
        }
    }

    abstract public void onRetry(int type);

    abstract public void onDismiss(WModel object);

    /**
     * Passing null makes onError build a generic WError from an empty Exception.
     */
    public void onError() {
        onError(null);
    }

    @Override
    public void onError(final WError error) {
        try {
            // Posted to the main looper, so callers on any thread reach views, which only the main
            // thread may change.
            new Handler(Looper.getMainLooper()).post(() -> {
                FragmentActivity activity = getActivity();
                // The fragment may have detached by the time the post runs; with no activity the
                // error is dropped.
                if (activity != null) {
                    WError e = error == null ? new WError(activity, new Exception()) : error;

                    // An invalid-credentials code opens a dialog instead of the overlay, except on
                    // the login screen, which shows it in the overlay like any other error.
                    if (!UtilitiesHelper.isEmpty(e.getCode()) && e.getCode().equals("Login_InvalidCredentials") && !(BaseFragment.this instanceof LoginFragment)) {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable(WError.class.getCanonicalName(), e);

                        F2GDialog.show(activity, bundle, F2GDialog.TYPE_INVALID_CFREDENTIALS);
                    } else {
                        addLoadingView();
                        loadingView.setupError(e);
                    }
                }
            });
        } catch (Exception e) {
        }
    }

    @Override
    public void onSuccess(WModel object) {
        try {
            // With no overlay present, onSuccess does nothing.
            if (loadingView != null) {
                if (object != null) {
                    if (object instanceof SwGames) {
                        SwGames games = (SwGames) object;
                        // An SwGames result with a null or empty active list becomes an
                        // empty-state error titled with the success message. Because onError posts
                        // its work, the hide below runs first and the error overlay appears
                        // afterwards.
                        if (games.getActiveSwGames() == null || (games.getActiveSwGames() != null && games.getActiveSwGames().size() <= 0)) {
                            WError e = NoDataException.init(loadingView.getContext(), NoDataException.TYPE_EMPTY_SCRATCH_N_WIN);
                            e.setTitle(object.getSuccessMessage());
                            onError(e);
                        }
                    }
                }

                loadingView.hide(object);
            }
        } catch (Exception e) {
        }
    }

    public void beginLoading() {
        addLoadingView();
        loadingView.setupLoading();
    }

    /**
     * Builds the overlay once and reuses it; later calls only show it again.
     */
    public final void addLoadingView() {
        if (loadingView == null) {
            // A layout that already holds an l_error view has that view reused in place, with its
            // vertical offset reset to zero.
            if (viewGroup.findViewById(R.id.l_error) != null) {
                loadingView = (LoadingView) viewGroup.findViewById(R.id.l_error);
                loadingView.setLoadingListener(this);
                loadingView.setTranslationY(0.0f);
            } else {
                loadingView = new LoadingView(getActivity());

                // Inside a CoordinatorLayout the overlay starts below the header height; a
                // LoginFragment gets that margin only when no users are stored.
                if (viewGroup instanceof CoordinatorLayout && (!(this instanceof LoginFragment) || UserHelper.getUserCount(loadingView.getContext()) <= 0)) {
                    int top = getResources().getDimensionPixelSize(R.dimen.header_height);

                    CoordinatorLayout.LayoutParams params = new CoordinatorLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    params.setMargins(0, top, 0, 0);

                    loadingView.setLayoutParams(params);
                }
                else if (this instanceof BundlesPageFragment) {
                    int top = getResources().getDimensionPixelSize(R.dimen.header_height);

                    TypedValue typedValue = new TypedValue();
                    int actionBarHeight = 0;
                    if (getActivity().getTheme().resolveAttribute(android.R.attr.actionBarSize, typedValue, true))
                        actionBarHeight = TypedValue.complexToDimensionPixelSize(typedValue.data, getResources().getDisplayMetrics());

                    loadingView.setPadding(0, 0, 0, top - actionBarHeight);
                }
                else if (viewGroup.findViewById(R.id.toolbarL) != null) {
                    try {
                        int actionBarHeight = UIHelper.getHeightOfView(viewGroup.findViewById(R.id.toolbarL));

                        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                        params.setMargins(0, actionBarHeight, 0, 0);

                        loadingView.setLayoutParams(params);
                    } catch (Exception e) {

                    }
                }

                // Added as the last child, so it draws above the rest of the layout.
                viewGroup.addView(loadingView, viewGroup.getChildCount());
                loadingView.setLoadingListener(this);
            }
        }

        loadingView.show();
    }

    @Override
    public void onRetryClick(WError error) {
        // Hands the error's type to the subclass's onRetry.
        onRetry(error.getType());
    }

    @Override
    public void onHide(WModel object, boolean hideAll) {
        // hideAll removes the overlay and clears it, so the next addLoadingView builds or finds it
        // again. Either way the result is shown (hideAll comes when it arrived before the loading
        // images started).
        if (hideAll) {
            viewGroup.removeView(loadingView);
            loadingView = null;
        }
        onDismiss(object);
    }

    /**
     * Does nothing when no overlay exists, so call it after beginLoading or an error has created
     * one.
     */
    public void setErrorButtonText(String resId) {
        if (loadingView != null)
            loadingView.setButtonText(resId);
    }
}
