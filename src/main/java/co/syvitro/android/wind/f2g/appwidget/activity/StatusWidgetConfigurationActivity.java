/*
 * Lets the user configure a status widget by picking an account in a cover-flow pager and an
 * update interval on a four-step slider. Confirming logs in; that step is skipped for OTP users,
 * and nothing at all is done when neither the account nor the interval changed. On a UserStatus
 * result it saves both settings under the widget id, cancels and reschedules the update work, and
 * returns RESULT_OK. onCreate reads the widget id and the user list before building views, and
 * onResume then restores any saved settings, which puts the screen in edit mode. Subclasses supply
 * only the type label and the update action.
 */
package co.syvitro.android.wind.f2g.appwidget.activity;

import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.ViewPager;

import co.syvitro.android.wind.common.model.User;
import co.syvitro.android.wind.common.model.WModel;
import co.syvitro.android.wind.f2g.R;
import co.syvitro.android.wind.f2g.activity.BaseActivity;
import co.syvitro.android.wind.f2g.adapter.LoginAccountsAdapter;
import co.syvitro.android.wind.f2g.appwidget.AppWidgetHelper;
import co.syvitro.android.wind.f2g.appwidget.WidgetJobManager;
import co.syvitro.android.wind.f2g.databinding.ActivityStatusSmallWidgetBinding;
import co.syvitro.android.wind.f2g.fragment.dialog.F2GDialog;
import co.syvitro.android.wind.f2g.io.network.RequestManager;
import co.syvitro.android.wind.f2g.io.network.ResponseListener;
import co.syvitro.android.wind.f2g.model.UserStatus;
import co.syvitro.android.wind.f2g.model.WError;
import co.syvitro.android.wind.f2g.util.helper.AnalyticsHelper;
import co.syvitro.android.wind.f2g.util.helper.UserHelper;
import co.syvitro.android.wind.f2g.view.LoadingView;
import co.syvitro.support.utils.helper.UtilitiesHelper;

import com.etiennelawlor.discreteslider.library.ui.DiscreteSlider;

import java.util.ArrayList;
import java.util.HashMap;

import me.crosswall.lib.coverflow.CoverFlow;

import rx.android.app.AppObservable;

public abstract class StatusWidgetConfigurationActivity extends BaseActivity implements
        View.OnClickListener, ViewPager.OnPageChangeListener,
        ResponseListener, LoadingView.LoadingListener,
        DiscreteSlider.OnDiscreteSliderChangeListener {

    public ViewPager accountsPager;
    public LoadingView loadingView;
    public ActivityStatusSmallWidgetBinding binding;
    public LoginAccountsAdapter accountsAdapter;
    public User selectedUser;
    public int widgetId;
    /**
     * -1 means no interval was chosen, and onBtnDoneClicked then closes without saving; 0 means
     * manual updates.
     */
    public long frequency = -1;
    /**
     * Snapshot of the saved interval, compared in login to detect an unchanged configuration.
     */
    public long oldFrequency = -1;
    public String frequencyStr;
    public ArrayList<User> users = new ArrayList<>();
    public int position;
    /**
     * True when a saved account exists; it chooses between the edit and setup analytics events.
     */
    public boolean edit = false;
    public String oldAccount;

    public abstract String getType();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE keeps this window's contents out of screenshots and non-secure displays.
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_status_small_widget);

        // Set first so that leaving by back or the toolbar reports the widget as not configured.
        setResult(RESULT_CANCELED);

        // Must run before onResume, which loads the saved settings keyed by widgetId.
        handleIntent(getIntent());
        users = UserHelper.getUserDirectory(this).availableUsers;
        setupViews();
    }

    @Override
    public void onResume() {
        super.onResume();
        frequency = AppWidgetHelper.getAppwidgetFrequencyConfiguration(this, widgetId);
        oldFrequency = frequency;
        oldAccount = AppWidgetHelper.getAppwidgetAccountConfiguration(this, widgetId);
        // Only the four slider values map to a position; for example 21600000 ms (6 hours) selects
        // position 1. Any other stored value leaves the slider as it was.
        if (frequency == 0) {
            binding.slider.setPosition(0);
        } else if (frequency == 21600000) {
            binding.slider.setPosition(1);
        } else if (frequency == 43200000) {
            binding.slider.setPosition(2);
        } else if (frequency == 86400000) {
            binding.slider.setPosition(3);
        }
        if (!TextUtils.isEmpty(oldAccount)) {
            edit = true;
            // Account names match ignoring case, and if several match, the last one wins.
            for (int i = 0; i < users.size(); i++) {
                User user = users.get(i);
                if (oldAccount.equalsIgnoreCase(user.getUserName())) {
                    accountsPager.setCurrentItem(i);
                }
            }
        } else if (users != null && users.size() > 1) {
            accountsPager.setCurrentItem(1);
        }
    }

    public final void setupViews() {

        binding.setOnClickListener(this);

        binding.toolbarL.toolbar.setNavigationIcon(R.drawable.btn_back);
        binding.toolbarL.toolbar.setNavigationOnClickListener(view -> finish());

        binding.slider.setOnDiscreteSliderChangeListener(this);

        // The pager must be assigned here before initAccountsPanel uses it.
        accountsPager = binding.accountsPC.getViewPager();
        accountsPager.setOverScrollMode(View.OVER_SCROLL_NEVER);
        accountsPager.addOnPageChangeListener(this);
        initAccountsPanel();

        // With no users, the login button is already disabled by initAccountsPanel, and this
        // dialog explains why.
        if (users == null || users.size() == 0) {
            Bundle data = new Bundle();
            WError error = new WError();
            error.setMessage(getString(R.string.widget_no_users_error));
            data.putSerializable(WError.class.getCanonicalName(), error);
            F2GDialog.show(this, data, F2GDialog.TYPE_WIDGET_NO_USER);
        }
    }

    public final void login(User user) {
        // Same account name (exact match) and same interval: close with RESULT_OK, skipping login,
        // saving and rescheduling.
        if (!UtilitiesHelper.isEmpty(oldAccount) && user.getUserName().equals(oldAccount) && oldFrequency == frequency) {
            close();
            return;
        }

        binding.setLoading(true);
        // OTP accounts skip the network login; an empty UserStatus goes straight to onSuccess.
        if (selectedUser.isOTP()) {
            onSuccess(new UserStatus());
        } else {
            // Because this activity is the listener, the result arrives at onSuccess or onError.
            // Binding ties the request to the activity's lifecycle.
            AppObservable.bindActivity(this,
                    RequestManager.getInstance().loginWithStatus(this, user.getUserName(),
                    user.getDecryptedPassword(), true, widgetId,
                    StatusWidgetConfigurationActivity.this));
        }
    }

    public void handleIntent(final Intent intent) {
        final Bundle extras = intent.getExtras();
        if (extras != null) {
            // With no extras, widgetId keeps its default 0, which equals INVALID_APPWIDGET_ID, so
            // the check below also finishes in that case.
            widgetId = extras.getInt(AppWidgetManager.EXTRA_APPWIDGET_ID,
                    AppWidgetManager.INVALID_APPWIDGET_ID);
        }
        // If widget ID is invalid, finish
        if (widgetId == AppWidgetManager.INVALID_APPWIDGET_ID) {
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.loginButton) {
            login(selectedUser);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float v, int i1) {

    }

    @Override
    public void onPageSelected(int position) {
        // Pages selected before the adapter exists are ignored; otherwise position indexes
        // straight into users.
        if (accountsAdapter != null) {
            accountsAdapter.setCurrentPosition(position);
            selectedUser = users.get(position);
        }
    }

    /*
     *
     * Account Panel
     *
     */
    public final void initAccountsPanel() {

        if (users != null && users.size() > 0) {
            // The first user is selected by default until a page change or onResume picks another.
            selectedUser = users.get(0);
            if (accountsAdapter == null) {
                accountsAdapter = new LoginAccountsAdapter(this, getSupportFragmentManager(), users);

                // Keeping every account page alive means none are destroyed while the pager is
                // scrolled.
                accountsPager.setOffscreenPageLimit(users.size());
                accountsPager.setClipChildren(false);
                accountsPager.setAdapter(accountsAdapter);
                CoverFlow coverFlow = new CoverFlow.Builder().with(accountsPager)
                        .scale(0.4f)
                        .pagerMargin(0f)
                        .spaceSize(0f)
                        .build();
                binding.loginButton.setEnabled(true);
            }
        } else {
            binding.loginButton.setEnabled(false);
        }
    }

    @Override
    public void onSuccess(WModel result) {
        if (result instanceof UserStatus) {
            // Rereads the slider so frequency reflects its current position even if no position
            // change was reported.
            updateFrequency(binding.slider.getPosition());
            onBtnDoneClicked();
        }
    }

    @Override
    public void onHide(WModel data, boolean replace) {

    }

    @Override
    public void onError(WError error) {
        binding.setLoading(false);

        // Each error adds a fresh overlay to the main layout; the field keeps only the latest one.
        loadingView = new LoadingView(this);
        loadingView.setLoadingListener(this);
        binding.mainL.addView(loadingView);
        loadingView.setupError(error);
        loadingView.show();
    }

    @Override
    public void onRetryClick(WError error) {
        // Retry only removes the overlay; the user must press login again.
        if (loadingView != null)
            binding.mainL.removeView(loadingView);
    }

    @Override
    public void onPositionChanged(int i) {
        updateFrequency(i);
    }

    public final void updateFrequency(int i) {
        // A position outside 0–3 leaves frequency and frequencyStr unchanged but is still stored
        // in position.
        switch (i) {
            case 0:
                frequency = 0;
                frequencyStr = "Manual";
                break;
            case 1:
                // 6*60*60*1000 = 21600000 ms, the same value onResume maps back to position 1;
                // even 24 hours (86400000) fits in an int.
                frequency = 6 * 60 * 60 * 1000;
                frequencyStr = "6 Hour";
                break;
            case 2:
                frequency = 12 * 60 * 60 * 1000;
                frequencyStr = "12 Hour";
                break;
            case 3:
                frequency = 24 * 60 * 60 * 1000;
                frequencyStr = "24 Hour";
                break;

        }
        position = i;
    }

    public void close() {
        Intent resultValue = new Intent();
        // Returning the widget id with RESULT_OK tells the host that configuration finished.
        resultValue.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId);
        setResult(RESULT_OK, resultValue);
        finish();
    }

    public void onBtnDoneClicked() {

        // An unset id or interval ends with RESULT_OK but saves and schedules nothing.
        if (widgetId == -1 || frequency == -1) {
            close();
            return;
        }

        HashMap<String, Object> extras = new HashMap<>();
        extras.put("Type", getType());
        extras.put("Frequency", frequencyStr);
        AnalyticsHelper.logEventWithExtra("Widgets", edit ? "Widget_Edit" : "Widget_Setup", extras);
        // selectedUser, not the user passed to login, decides which account is saved.
        String selectedAccount = selectedUser.getUserName();
        AppWidgetHelper.saveAppwidgetFrequencyConfiguration(this, widgetId, frequency);
        AppWidgetHelper.saveAppwidgetAccountConfiguration(this, widgetId, selectedAccount);
        WidgetJobManager instance = WidgetJobManager.getInstance(this);
        // All three calls receive the same action and widget id, so they address the same widget's
        // work.
        instance.cancelUpdateJob(this, getAction(), widgetId);
        instance.scheduleOneTimeUpdateJob(getAction(), widgetId);
        instance.scheduleUpdateJob(this, getAction(), widgetId, frequency);
        close();
    }

    /**
     * The value must equal one of the action strings the update worker switches on.
     */
    public abstract String getAction();
}
