/*
 * Runs the home screen built on FDashboardBinding. onActivityCreated builds the header, the
 * accounts pager and the pages pager. onResume registers on the EventBus, replays the sticky
 * status and campaigns events and subscribes to the inbox; onPause undoes this. Account changes
 * and status, speed-test and campaign updates arrive as events and refresh the matching parts.
 * Status and campaigns are kept in fields so that rebuilds can reuse them. onClick navigates, logs
 * out, or opens and closes the settings panel, and settingsUser records whose panel is open.
 */
package co.syvitro.android.wind.f2g.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import co.syvitro.android.wind.common.WApplication;
import co.syvitro.android.wind.common.model.SpeedTest;
import co.syvitro.android.wind.common.model.User;
import co.syvitro.android.wind.common.model.WModel;
import co.syvitro.android.wind.f2g.R;
import co.syvitro.android.wind.f2g.activity.ImageCropActivity;
import co.syvitro.android.wind.f2g.adapter.AccountsAdapter;
import co.syvitro.android.wind.f2g.adapter.DashboardAdapter;
import co.syvitro.android.wind.f2g.configuration.ConfigManager;
import co.syvitro.android.wind.f2g.configuration.model.DashboardConfig;
import co.syvitro.android.wind.f2g.databinding.FDashboardBinding;
import co.syvitro.android.wind.f2g.event.DashboardEvent;
import co.syvitro.android.wind.f2g.event.ErrorEvent;
import co.syvitro.android.wind.f2g.event.SiebelCampaignsEvent;
import co.syvitro.android.wind.f2g.event.SiebelCampaignsUpdateEvent;
import co.syvitro.android.wind.f2g.event.SpeedTestEvent;
import co.syvitro.android.wind.f2g.event.StatusUpdateEvent;
import co.syvitro.android.wind.f2g.fragment.dialog.F2GDialog;
import co.syvitro.android.wind.f2g.io.network.RequestManager;
import co.syvitro.android.wind.f2g.io.network.ResponseListener;
import co.syvitro.android.wind.f2g.model.SiebelCampaigns;
import co.syvitro.android.wind.f2g.model.Status;
import co.syvitro.android.wind.f2g.model.StrategyInfo;
import co.syvitro.android.wind.f2g.model.WError;
import co.syvitro.android.wind.f2g.util.NoDataException;
import co.syvitro.android.wind.f2g.util.helper.AnalyticsHelper;
import co.syvitro.android.wind.f2g.util.helper.ImageProvider;
import co.syvitro.android.wind.f2g.util.helper.UserHelper;
import co.syvitro.android.wind.utils.Statics;
import co.syvitro.opal.sdk.model.error.OpalError;
import co.syvitro.opal.sdk.push.inbox.OpalInbox;
import co.syvitro.opal.sdk.push.inbox.OpalInboxObserver;
import co.syvitro.opal.sdk.push.model.InboxMessage;

import com.kroegerama.imgpicker.BottomSheetImagePicker;

import java.util.ArrayList;
import java.util.List;

import me.crosswall.lib.coverflow.CoverFlow;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rx.android.app.AppObservable;

/**
 * The home screen: the saved accounts with an "add account" card, the configured pages of tiles,
 * the inbox, campaigns and speed-test icons, and the settings panel of the active account.
 */
public class DashboardFragment extends MainFragment implements View.OnClickListener, ViewPager.OnPageChangeListener,
        OpalInboxObserver, BottomSheetImagePicker.OnImagesSelectedListener {

    /**
     * Null until onCreateView runs, and onInboxUpdate returns while it is null.
     */
    public FDashboardBinding binding;
    public AccountsAdapter accountsAdapter;
    public DashboardAdapter dashboardAdapter;
    /**
     * Rebuilt by each initAccounts call, and empty when no user is active.
     */
    public ArrayList<User> users = new ArrayList<>();
    /**
     * The latest status from a StatusUpdateEvent. initDashboard hands it to each new
     * DashboardAdapter, so a rebuild keeps showing it.
     */
    public Status status;
    /**
     * When null, the speed-test icon is hidden. onClick relies on the icon being shown only while
     * this is set.
     */
    public SpeedTest speedTest;
    /**
     * Null, or zero available products, hides the campaigns icon.
     */
    public SiebelCampaigns campaigns;
    /**
     * The account whose settings panel is open, or null when it is closed.
     */
    public User settingsUser;
    /**
     * The strategy offer is shown once per dashboard.
     */
    public boolean strategyShown;

    public static DashboardFragment newInstance(Bundle bundle) {
        DashboardFragment fragment = new DashboardFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment machinery adds the returned root to container
        // itself.
        binding = FDashboardBinding.inflate(inflater, container, false);
        // The layout's click variable sends its clicks to onClick, and logoutIV gets the same
        // listener directly.
        binding.setOnClickListener(this);
        binding.logoutIV.setOnClickListener(this);
        // The panel starts closed, with settingsUser null.
        hideSettings();
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Assigned before super.onActivityCreated, so the superclass already sees this value
        // during that call.
        screenName = "Dashboard";
        super.onActivityCreated(savedInstanceState);

        initHeader();
        initAccounts();
        initDashboard();
        // A sticky update that is already present means campaigns were fetched before. onResume
        // replays it instead of fetching again.
        if (EventBus.getDefault().getStickyEvent(SiebelCampaignsUpdateEvent.class) == null) {
            fetchCampaigns();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registers first, then replays by hand. The subscribers here are not marked sticky, so
        // EventBus does not deliver stored sticky events on register. Both handlers accept the
        // null event that is passed when nothing is stored.
        EventBus.getDefault().register(this);
        onStatusUpdateEvent(EventBus.getDefault().getStickyEvent(StatusUpdateEvent.class));
        onSiebelCampaignsUpdateEvent(EventBus.getDefault().getStickyEvent(SiebelCampaignsUpdateEvent.class));
        // A new profile picture saved while the crop screen was on top.
        DashboardEvent picture = EventBus.getDefault().removeStickyEvent(DashboardEvent.class);
        // Removing the sticky event means the picture is handled once, not again on the next
        // resume.
        if (picture != null) onDashboardEvent(picture);
        OpalInbox.subscribeForInbox(this);
    }

    @Override
    public void onPause() {
        // Unsubscribes and unregisters before super.onPause, mirroring onResume, so no event
        // reaches the fragment while it is paused.
        OpalInbox.unsubscribe(this);
        EventBus.getDefault().unregister(this);
        super.onPause();
    }

    /**
     * The header shows the active account; without one (free entrance) only the logo, chat and
     * inbox remain.
     */
    public final void initHeader() {
        User user = WApplication.activeUser;
        // The thumbnail is hidden when there is no user, so its click never calls showSettings
        // with a null user.
        int visibility = user != null ? View.VISIBLE : View.GONE;
        binding.thumbIV.setVisibility(visibility);
        binding.headerL.setVisibility(visibility);
        binding.logoutIV.setVisibility(visibility);
        if (user != null) {
            binding.titleTV.setText(user.getFullTitle());
            ImageProvider.loadProfileImage(user, R.drawable.img_profile_default, null, binding.thumbIV);
        }
        // Also refreshed here because initHeader runs again on every account change.
        binding.speedTestsIV.setVisibility(speedTest != null ? View.VISIBLE : View.GONE);
        showCampaigns();
    }

    /**
     * The saved accounts, the active one selected, followed by the "add account" card the adapter
     * appends.
     */
    public final void initAccounts() {
        // A fresh list on each call, so the new adapter does not share a list with the previous
        // one.
        users = new ArrayList<>();
        if (WApplication.activeUser != null) {
            users.addAll(UserHelper.getUserDirectory(getActivity()).availableUsers);
        }

        accountsAdapter = new AccountsAdapter(getActivity(), navigationManager, getActivity().getSupportFragmentManager(), users, AccountsAdapter.MODE_ACCOUNTS);
        // One offscreen page per user keeps every account card alive. With no users, ViewPager
        // raises a limit below 1 to 1.
        binding.accountsVP.setOffscreenPageLimit(users.size());
        binding.accountsVP.setAdapter(accountsAdapter);
        // The listener is removed before it is added because initAccounts runs again on account
        // events. Without this, onPageSelected would fire once per earlier call.
        binding.accountsVP.removeOnPageChangeListener(this);
        binding.accountsVP.addOnPageChangeListener(this);
        new CoverFlow.Builder().with(binding.accountsVP)
                .scale(0.4f)
                .pagerMargin(0.0f)
                .spaceSize(0.0f)
                .build();

        int position = 0;
        // The last active user found wins, and none leaves position 0. Example: users A, B, C with
        // B active give position 1.
        for (int i = 0; i < users.size(); i++) {
            if (users.get(i).isActiveUser()) {
                position = i;
            }
        }
        accountsAdapter.setCurrentPosition(position);
        // false jumps straight to the page without the paging animation.
        binding.accountsVP.setCurrentItem(position, false);
    }

    /**
     * One page per configured page: the stored configuration of the active user, else the bundled
     * one for logged-in or free use.
     */
    public final void initDashboard() {
        DashboardConfig config = new ConfigManager(getActivity()).getDashboardConfiguration();
        // Without a configuration the error path runs, and the previous pages adapter, if there is
        // one, stays.
        if (config == null) {
            onError(NoDataException.init(getContext(), NoDataException.TYPE_GENERIC));
            return;
        }
        // status may still be null here. onStatusUpdateEvent passes the status on later through
        // setStatus.
        dashboardAdapter = new DashboardAdapter(this, config.getPages(), status);
        binding.dashboardVP.setAdapter(dashboardAdapter);
    }

    //region Settings panel

    public final void showSettings(User user) {
        settingsUser = user;
        // user is dereferenced at once, so it must not be null.
        binding.usernameTV.setText(user.getTitle());
        binding.msisdnTV.setText(user.getSubtitle());
        ImageProvider.loadProfileImage(user, R.drawable.img_profile_default, null, binding.profilePicIV);
        // OTP accounts have no password to change.
        binding.changePassword.getRoot().setVisibility(user.isOTP() ? View.GONE : View.VISIBLE);
        // fakeL is shown together with the panel, and a click on it closes the panel in onClick.
        binding.fakeL.setVisibility(View.VISIBLE);
        binding.bottomSheet.setVisibility(View.VISIBLE);
        AnalyticsHelper.logEventWithExtra("Dashboard", "Account_Settings");
    }

    public final void hideSettings() {
        // Clearing settingsUser makes onImagesSelected fall back to the active user, and keeps a
        // 1002 event from reopening the panel.
        settingsUser = null;
        binding.fakeL.setVisibility(View.GONE);
        binding.bottomSheet.setVisibility(View.GONE);
    }

    //endregion

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Views of the layout itself are matched by id, and the included rows are matched by their
        // root view instead.
        if (id == R.id.fakeL || id == R.id.closeIV) {
            hideSettings();
        } else if (id == R.id.logoIV) {
            hideSettings();
            binding.dashboardVP.setCurrentItem(0);
        } else if (id == R.id.thumbIV) {
            showSettings(WApplication.activeUser);
        } else if (id == R.id.chatIV) {
            startChatFlow();
        } else if (id == R.id.notifIV) {
            navigationManager.INBOX();
        } else if (id == R.id.campaignsIV) {
            navigationManager.SIEBEL_CAMPAIGNS(campaigns);
        } else if (id == R.id.speedTestsIV) {
            // Once the terms are accepted the schedule opens directly.
            if (Boolean.TRUE.equals(speedTest.getTermsConsent())) {
                navigationManager.SPEED_TEST_SCHEDULE(speedTest);
            } else {
                navigationManager.SPEED_TEST_TERMS(speedTest);
            }
        } else if (id == R.id.logoutIV || v == binding.logout.getRoot()) {
            // The header's logout icon and the panel's logout row do the same thing: close the
            // panel, then log out.
            hideSettings();
            UserHelper.logout(getActivity(), navigationManager);
        } else if (v == binding.changeEmail.getRoot()) {
            hideSettings();
            navigationManager.CHANGE_EMAIL();
        } else if (v == binding.changePassword.getRoot()) {
            hideSettings();
            navigationManager.CHANGE_PASSWORD(false);
        } else if (v == binding.changeCommunicationSettings.getRoot()) {
            hideSettings();
            navigationManager.COMMUNICATION_SETTINGS();
        } else if (v == binding.newsletterRegistration.getRoot()) {
            hideSettings();
            navigationManager.NEWSLETTER_REGISTRATION();
        } else if (id == R.id.profilePicIV || v == binding.changePicture.getRoot()) {
            // The tag comes back in onImagesSelected, which does not check it.
            ImageProvider.INSTANCE.showImagePicker(getActivity(), getChildFragmentManager(), "profile_picture");
        }
    }

    /**
     * The picked image goes to the crop screen, which uploads it for the account of the panel.
     */
    @Override
    public void onImagesSelected(List<Uri> uris, String tag) {
        // Only the first picked image is used, and an empty selection does nothing.
        if (!uris.isEmpty()) {
            ImageCropActivity.show(getActivity(), settingsUser != null ? settingsUser : WApplication.activeUser, uris.get(0));
        }
    }

    //region Accounts pager

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Keeps the adapter's current position in step with the pager.
        accountsAdapter.setCurrentPosition(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    //endregion

    //region Inbox

    /**
     * The unread count is shown next to the inbox icon, hidden while nothing is unread.
     */
    @Override
    public void onInboxUpdate(@NonNull ArrayList<InboxMessage> inbox, long lastPollTime, OpalError opalError) {
        // On an inbox error, the count shown last stays on screen.
        if (binding == null || opalError != null) {
            return;
        }
        int unread = 0;
        for (InboxMessage message : inbox) {
            if (!message.getRead()) {
                unread++;
            }
        }
        // Example: three messages with one unread show 1. When all are read, the count is hidden.
        binding.unreadTV.setText(String.valueOf(unread));
        binding.unreadTV.setVisibility(unread > 0 ? View.VISIBLE : View.GONE);
    }

    //endregion

    //region Custom Subscribers

    @Subscribe
    public void onDashboardEvent(DashboardEvent event) {
        switch (event.type) {
            // Accounts changed (login, switch); a new configuration rebuilds the pages.
            case AccountsAdapter.MODE_ACCOUNTS:
                hideSettings();
                initHeader();
                initAccounts();
                fetchCampaigns();
                // Only a forced configuration rebuilds the pages; otherwise the current pages
                // stay.
                if (event.forceConfiguration) {
                    initDashboard();
                }
                break;
            case AccountsAdapter.MODE_ACCOUNT_DETAILS:
                showSettings(event.user);
                break;
            // A new profile picture.
            case 1002:
                initHeader();
                initAccounts();
                // The account of the open panel is looked up again by username. The panel reopens
                // only if it was open and the lookup finds that user.
                User user = settingsUser != null ? UserHelper.getUserWithUsername(getActivity(), settingsUser.getUserName()) : null;
                if (user != null) {
                    showSettings(user);
                }
                break;
            // Back to the dashboard.
            case 1003:
                hideSettings();
                break;
            // Refresh from the status tile's error bar.
            case Statics.ACTION_STATUS_REFRESH:
                fetchStatus();
                break;
        }
    }

    @Subscribe
    public void onStatusUpdateEvent(StatusUpdateEvent event) {
        // fetchStatus posts a StatusUpdateEvent with a null status, which is ignored here, so the
        // last status stays.
        if (event == null || event.status == null) {
            return;
        }
        status = event.status;
        // The adapter is null before initDashboard, or when the configuration was missing. The
        // status is kept for the next adapter.
        if (dashboardAdapter != null) {
            dashboardAdapter.setStatus(status);
        }

        StrategyInfo strategyInfo = status.getStrategyInfo();
        // strategyShown is set before the dialog opens, so later statuses that carry a strategy do
        // not show it again.
        if (strategyInfo != null && !strategyShown) {
            strategyShown = true;
            Bundle bundle = new Bundle();
            bundle.putSerializable(StrategyInfo.class.getCanonicalName(), strategyInfo);
            F2GDialog.show(getActivity(), bundle, F2GDialog.TYPE_STRATEGY);
        }
    }

    @Subscribe
    public void onSpeedTestEvent(SpeedTestEvent event) {
        speedTest = event.speedTest;
        // A null speed test hides the icon.
        binding.speedTestsIV.setVisibility(speedTest != null ? View.VISIBLE : View.GONE);
    }

    /**
     * The status tile asks for the campaigns whenever it fetched the status.
     */
    @Subscribe
    public void onSiebelCampaignsEvent(SiebelCampaignsEvent event) {
        fetchCampaigns();
    }

    @Subscribe
    public void onSiebelCampaignsUpdateEvent(SiebelCampaignsUpdateEvent event) {
        // A null event (nothing sticky yet on resume) or an error update clears campaigns, and the
        // icon hides.
        campaigns = event != null ? event.campaigns : null;
        showCampaigns();
    }

    //endregion

    /**
     * The campaigns icon shows only while there are products on offer, with their number.
     */
    public final void showCampaigns() {
        // Example: 3 available products show the icon with 3; 0 hides both the icon and the count.
        int count = campaigns != null ? campaigns.getNumberOfAvailableProducts() : 0;
        binding.campaignsTV.setText(String.valueOf(count));
        binding.campaignsIV.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        binding.campaignsTV.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * The active account's campaigns, kept as a sticky event for the campaigns screen.
     */
    public final void fetchCampaigns() {
        // Without an active user nothing is fetched and no sticky update is posted.
        if (WApplication.activeUser == null) {
            return;
        }
        AppObservable.bindSupportFragment(this, RequestManager.getInstance().getSiebelCampaigns(getContext(), WApplication.activeUser, new ResponseListener() {
            @Override
            public void onSuccess(WModel model) {
                // Posted as sticky, so a later onResume or onActivityCreated finds it.
                EventBus.getDefault().postSticky(new SiebelCampaignsUpdateEvent((SiebelCampaigns) model));
            }

            @Override
            public void onError(WError error) {
                // An error still posts a sticky update, with null campaigns. The icon hides and
                // onActivityCreated will not fetch again.
                EventBus.getDefault().postSticky(new SiebelCampaignsUpdateEvent(null));
            }
        }));
    }

    /**
     * The status tile shows the loading state, then the status RequestManager posts, or the error.
     */
    public final void fetchStatus() {
        // Not sticky, so only subscribers registered at this moment see this loading event.
        EventBus.getDefault().post(new StatusUpdateEvent(null, false));
        AppObservable.bindSupportFragment(this, RequestManager.getInstance().getStatus(getContext(), WApplication.activeUser, new ResponseListener() {
            @Override
            public void onSuccess(WModel model) {
            }

            @Override
            public void onError(WError error) {
                // Errors go out as an ErrorEvent for other subscribers to show.
                EventBus.getDefault().post(new ErrorEvent(error));
            }
        }));
    }

    @Override
    public void onRetry(int type) {
        // Any retry rebuilds the pages from the configuration; type is not looked at.
        initDashboard();
    }
}
