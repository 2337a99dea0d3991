package co.syvitro.android.wind.f2g.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import co.syvitro.android.wind.f2g.R;
import co.syvitro.android.wind.f2g.adapter.ServicesAdapter;
import co.syvitro.android.wind.f2g.databinding.FOffersBinding;
import co.syvitro.android.wind.f2g.util.helper.LLM;

/**
 * Lists the services, reusing the FOffersBinding layout.
 */
public class ServicesFragment extends MainFragment {
    public FOffersBinding binding;

    public ServicesFragment() {
        // Required empty public constructor
    }

    public static ServicesFragment newInstance(Bundle args) {
        ServicesFragment fragment = new ServicesFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        screenName = "Services.Services";
        super.onActivityCreated(savedInstanceState);
        initToolbar();
        // Runs after onCreateView, so binding and the layout manager from initView are already in
        // place.
        binding.bundlesRV.setAdapter(new ServicesAdapter(getActivity(), getFragmentManager()));

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding =  FOffersBinding.inflate(inflater,container,false);
        initView();
        return binding.getRoot();
    }

    private void initView(){
        // LLM is used as a LinearLayoutManager and set to vertical.
        LinearLayoutManager llm = new LLM(getActivity());
        llm.setOrientation(RecyclerView.VERTICAL);
        binding.bundlesRV.setLayoutManager(llm);
    }

    private void initToolbar() {
        binding.toolbarL.toolbar.setNavigationIcon(R.drawable.btn_back);
        binding.toolbarL.setTitle(getString(R.string.service_title));
        // Back pops the activity's fragment back stack.
        binding.toolbarL.toolbar.setNavigationOnClickListener(view -> getActivity().getSupportFragmentManager().popBackStack());
        binding.toolbarL.toolbar.setNavigationContentDescription(getString(R.string.back));
    }
}
