/*
 * Shows the inbox screen shell with only its back-navigable toolbar. It inflates the same layout
 * as InboxFragment but loads no messages and never sets up the list, so adapter stays null.
 * onCreateView creates the binding that initToolbar then uses from onActivityCreated.
 */
package co.syvitro.android.wind.f2g.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import co.syvitro.android.wind.f2g.R;
import co.syvitro.android.wind.f2g.adapter.InboxAdapter;
import co.syvitro.android.wind.f2g.databinding.FOffersBinding;

public class InboxHMSFragment extends MainFragment {

    public FOffersBinding binding;
    public InboxAdapter adapter;

    public static InboxHMSFragment newInstance(Bundle bundle) {
        InboxHMSFragment fragment = new InboxHMSFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onActivityCreated(Bundle b) {
        // Set before the super call so the base class has the screen name during
        // onActivityCreated.
        screenName = "Inbox";
        super.onActivityCreated(b);
        initToolbar();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle b) {

        binding = FOffersBinding.inflate(inflater, container, false);

        return binding.getRoot();
    }

    private void initToolbar() {
        binding.toolbarL.toolbar.setNavigationIcon(R.drawable.btn_back);
        binding.toolbarL.setTitle(getString(R.string.inbox));
        binding.toolbarL.toolbar.setNavigationOnClickListener(v -> getActivity().getSupportFragmentManager().popBackStack());
        binding.toolbarL.toolbar.setNavigationContentDescription(getString(R.string.back));
    }


}
