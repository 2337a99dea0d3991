package co.syvitro.android.wind.f2g.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import co.syvitro.android.wind.f2g.R;
import co.syvitro.android.wind.f2g.adapter.StatusAdapter;
import co.syvitro.android.wind.f2g.databinding.FStatusPageBinding;
import co.syvitro.android.wind.f2g.model.Status;
import co.syvitro.android.wind.f2g.model.local.StatusBalance;
import co.syvitro.android.wind.f2g.util.StatusDetailsDividerItemDecoration;
import co.syvitro.android.wind.f2g.util.helper.LLM;

/**
 * A single tab page that lists the entries of one StatusBalance.
 */
public class StatusPageFragment extends MainFragment {

    public FStatusPageBinding binding;
    public StatusBalance statusBalance;

    public StatusPageFragment() {
        // Required empty public constructor
    }

    public static StatusPageFragment newInstance(Bundle args) {
        StatusPageFragment fragment = new StatusPageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        handleArgs();
        // Must follow handleArgs, because initView depends on the statusBalance it sets.
        initView();
    }

    /**
     * Both the StatusBalance and the Status keys must be present, though only StatusBalance is
     * read. If either is missing, statusBalance stays null and initView calls onError.
     */
    private void handleArgs(){
        Bundle bundle = getArguments();

        if(bundle != null){
            if(bundle.containsKey(StatusBalance.class.getCanonicalName())
            && bundle.containsKey(Status.class.getCanonicalName())){
                statusBalance = (StatusBalance) bundle.getSerializable(StatusBalance.class.getCanonicalName());
            }
        }
    }

    /**
     * The lint suppression covers getResources().getDrawable used without a theme.
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    private void initView(){
        if(statusBalance != null){
            StatusAdapter statusAdapter = new StatusAdapter(
                    getContext(),
                    navigationManager,
                    statusBalance);

            LinearLayoutManager llm = new LLM(getActivity());
            llm.setOrientation(RecyclerView.VERTICAL);
            StatusDetailsDividerItemDecoration statusDetailsDividerItemDecoration =
                    new StatusDetailsDividerItemDecoration(getResources().getDrawable(R.drawable.status_details_divider_layer));

            // The decoration is added once per onActivityCreated, on the binding created in
            // onCreateView.
            binding.statusRV.addItemDecoration(statusDetailsDividerItemDecoration);
            binding.statusRV.setLayoutManager(llm);
            binding.statusRV.setAdapter(statusAdapter);
        } else onError();

    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding =  FStatusPageBinding.inflate(inflater,container,false);
        return binding.getRoot();
    }
}
