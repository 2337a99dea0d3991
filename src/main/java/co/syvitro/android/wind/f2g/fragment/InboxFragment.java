/*
 * Lists inbox messages delivered by OpalInbox in a vertical RecyclerView. onActivityCreated sets
 * the layout manager and toolbar, then fetchData starts loading and subscribes this fragment as an
 * inbox observer. Results come back through onInboxUpdate, and the fragment stays subscribed until
 * onDestroy. onDismiss takes an Inbox model and hands its messages to notifyAdapter, which creates
 * the adapter once and replaces its data on later calls.
 */
package co.syvitro.android.wind.f2g.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import co.syvitro.android.wind.common.model.WModel;
import co.syvitro.android.wind.f2g.R;
import co.syvitro.android.wind.f2g.adapter.InboxAdapter;
import co.syvitro.android.wind.f2g.databinding.FOffersBinding;
import co.syvitro.android.wind.f2g.model.Inbox;
import co.syvitro.android.wind.f2g.util.NoDataException;
import co.syvitro.android.wind.f2g.util.helper.LLM;
import co.syvitro.opal.sdk.model.error.OpalError;
import co.syvitro.opal.sdk.push.inbox.OpalInbox;
import co.syvitro.opal.sdk.push.inbox.OpalInboxObserver;
import co.syvitro.opal.sdk.push.model.InboxMessage;

import java.util.ArrayList;

public class InboxFragment extends MainFragment implements OpalInboxObserver {

    public FOffersBinding binding;
    public InboxAdapter adapter;

    public static InboxFragment newInstance(Bundle bundle) {
        InboxFragment fragment = new InboxFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    private void fetchData() {
        super.beginLoading();
        // The subscription stays active, so later updates, including those triggered by onRetry,
        // reach onInboxUpdate.
        OpalInbox.subscribeForInbox(this);
    }

    @Override
    public void onDestroy() {
        // Pairs with the subscription made in fetchData.
        OpalInbox.unsubscribe(this);
        super.onDestroy();
    }

    @Override
    public void onActivityCreated(Bundle b) {
        // Set before the super call so the value is in place while the base class handles
        // onActivityCreated.
        screenName = "Inbox";
        super.onActivityCreated(b);
        initView();
        initToolbar();

        fetchData();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle b) {

        binding = FOffersBinding.inflate(inflater, container, false);

        return binding.getRoot();
    }

    private void initView() {
        LinearLayoutManager llm = new LLM(getActivity());
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        binding.bundlesRV.setLayoutManager(llm);
    }

    private void initToolbar() {
        binding.toolbarL.toolbar.setNavigationIcon(R.drawable.btn_back);
        binding.toolbarL.setTitle(getString(R.string.inbox));
        binding.toolbarL.toolbar.setNavigationOnClickListener(v -> getActivity().getSupportFragmentManager().popBackStack());
        binding.toolbarL.toolbar.setNavigationContentDescription(getString(R.string.back));
    }


    /**
     * The first call, made while the fragment is attached, creates the adapter and announces all
     * messages as inserted from position 0. Later calls swap in the new list and redraw every row.
     */
    public final void notifyAdapter(ArrayList<InboxMessage> messages) {

        if (adapter == null && getActivity() != null) {
            adapter = new InboxAdapter(getActivity(), messages);
            binding.bundlesRV.setAdapter(adapter);
            adapter.notifyItemRangeInserted(0, messages.size());
        } else {
            adapter.setData(messages);
            adapter.notifyDataSetChanged();
        }

    }

    @Override
    public void onRetry(int REQUEST) {
        super.beginLoading();
        // Asks for fresh inbox data; the result arrives through onInboxUpdate rather than from
        // this call.
        OpalInbox.refresh();
    }

    @Override
    public void onDismiss(WModel data) {
        notifyAdapter(((Inbox) data).getInbox());
    }

    @Override
    public void onInboxUpdate(ArrayList<InboxMessage> inbox, long lastPollTime, OpalError opalError) {
        if (opalError == null) {
            // An inbox that loaded without error but is empty shows the empty-inbox message
            // instead of an empty list.
            if (inbox.size() == 0) {
                super.onError(NoDataException.init(getContext(), NoDataException.TYPE_EMPTY_INBOX));
            } else {
                onSuccess(new Inbox((inbox)));
            }
        } else {
            try {
                // Any exception thrown while showing the error is swallowed inside this callback.
                super.onError();
            } catch (Exception e) {
                //pass
            }
        }
    }

}
