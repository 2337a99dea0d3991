package co.syvitro.android.wind.f2g.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import co.syvitro.android.wind.common.WApplication;
import co.syvitro.android.wind.common.model.WModel;
import co.syvitro.android.wind.f2g.R;
import co.syvitro.android.wind.f2g.adapter.StatusPagerAdapter;
import co.syvitro.android.wind.f2g.databinding.FStatusBinding;
import co.syvitro.android.wind.f2g.io.network.RequestManager;
import co.syvitro.android.wind.f2g.model.Status;
import co.syvitro.android.wind.f2g.model.UserStatus;
import co.syvitro.android.wind.f2g.model.WError;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import rx.android.app.AppObservable;

/**
 * Shows the user's status with one tab per StatusBalance. The Status comes either from the
 * arguments or from a network fetch.
 */
public class StatusFragment extends MainFragment {

    public FStatusBinding binding;
    public Status status;
    public StatusPagerAdapter adapter;


    public StatusFragment() {
        // Required empty public constructor
    }


    public static StatusFragment newInstance(Bundle args) {
        StatusFragment fragment = new StatusFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        screenName = "Status.Status_Analysis";
        super.onActivityCreated(savedInstanceState);
        handleArgs();
    }

    /**
     * When a Status is stored under its canonical class name, the network call is skipped.
     * Otherwise fetchData runs and onSuccess fills the view later.
     */
    private void handleArgs() {
        Bundle bundle = getArguments();

        if (bundle != null && bundle.containsKey(Status.class.getCanonicalName())) {
            status = (Status) bundle.getSerializable(Status.class.getCanonicalName());
            initView();
        } else {
            fetchData();
        }

    }

    /**
     * Needs WApplication.activeUser to be non-null for the name and number. A null status is
     * reported through onError instead.
     */
    private void initView() {

        if (status != null) {
            binding.usernameTV.setText(WApplication.activeUser.getTitle());
            binding.msisdnTV.setText(WApplication.activeUser.getSubtitle());
            adapter = new StatusPagerAdapter(
                    binding.msisdnTV.getContext(),
                    this,
                    status);

            // The page limit below is the balance count minus one, and at least 1. With 4 balances
            // it is 3, so all 4 pages stay alive.
            binding.viewpager.setAdapter(adapter);

            // Keep every page in memory
            binding.viewpager.setOffscreenPageLimit(Math.max(1, status.getStatusBalanceList().size() -1));

            binding.tabs.setTabGravity(TabLayout.GRAVITY_FILL);
            // TabLayoutMediator.attach requires the ViewPager2 to already have its adapter, which
            // is why this comes after setAdapter. Tab titles come from adapter.getPageTitle.
            new TabLayoutMediator(binding.tabs, binding.viewpager,
                    (tab, position) -> tab.setText(adapter.getPageTitle(position))
            ).attach();

        } else onError();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding =  FStatusBinding.inflate(inflater,container,false);
        binding.toolbar.setNavigationOnClickListener(view -> getFragmentManager().popBackStack());
        binding.toolbar.setNavigationContentDescription(getString(R.string.back));
        return binding.getRoot();
    }

    /**
     * The response is cast to UserStatus. A null response is ignored without touching the view.
     */
    @Override
    public void onSuccess(WModel response) {

        if (response != null) {
            status = ((UserStatus) response).getStatus();
            initView();
            super.onSuccess(response);
        }
    }

    @Override
    public void onError(WError error) {
        super.onError(error);
    }

    /**
     * beginLoading runs before the request. AppObservable.bindSupportFragment ties the request to
     * this fragment, and results arrive through this fragment's callbacks.
     */
    private void fetchData() {
        super.beginLoading();
        AppObservable.bindSupportFragment(
                this,
                RequestManager.getInstance().getStatus(getContext(), WApplication.activeUser, this)
        );
    }

    /**
     * A retry repeats the same fetch.
     */
    @Override
    public void onRetry(int errorType) {
        fetchData();
    }
}
