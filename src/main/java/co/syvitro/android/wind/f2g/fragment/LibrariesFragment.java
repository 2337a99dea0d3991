/*
 * Shows the list of bundled third-party libraries read from the licenses.yml asset.
 * onActivityCreated sets the title and toolbar, then parses the asset with a YAML ObjectMapper.
 * The result goes to setData, which binds its data to a LibrariesAdapter that also receives
 * navigationManager.
 */
package co.syvitro.android.wind.f2g.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import co.syvitro.android.wind.f2g.R;
import co.syvitro.android.wind.f2g.adapter.LibrariesAdapter;
import co.syvitro.android.wind.f2g.databinding.FRecyclerviewBinding;
import co.syvitro.android.wind.f2g.model.Libraries;
import co.syvitro.android.wind.f2g.util.helper.LLM;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.dataformat.yaml.YAMLFactory;

import java.io.IOException;

public class LibrariesFragment extends MainFragment {

    public FRecyclerviewBinding binding;

    public static LibrariesFragment newInstance(Bundle bundle) {
        LibrariesFragment fragment = new LibrariesFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onActivityCreated(Bundle b) {
        super.onActivityCreated(b);
        binding.setTitle(getString(R.string.libraries));
        initToolbar();

        setData(parseLibraries());

    }

    @Override
    public void onCreate(Bundle b) {
        super.onCreate(b);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle b) {

        binding = FRecyclerviewBinding.inflate(inflater, container, false);

        return binding.getRoot();
    }



    public final Libraries parseLibraries() {
        // Jackson reads YAML through this factory, and unknown properties are ignored so extra
        // keys in the asset don't fail the parse.
        ObjectMapper om = new ObjectMapper(new YAMLFactory());
        om.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
        Libraries libs = null;
        try {
            // Jackson's parse errors are IOExceptions as well, so a missing asset and a malformed
            // asset both end in a null result.
            libs = om.readValue(getContext().getResources().getAssets().open("licenses.yml"), Libraries.class);

        } catch (IOException e) {
            libs = null;
        }

        return libs;

    }

    public final void setData(Libraries libraries) {
        // Reads libraries.data directly, so it expects the non-null result of a successful parse.
        LibrariesAdapter adapter = new LibrariesAdapter(getContext(), navigationManager, libraries.data);
        binding.recyclerV.setLayoutManager(new LLM(getContext()));
        binding.recyclerV.setAdapter(adapter);
    }

    private void initToolbar() {
        binding.setTitle(getString(R.string.libraries));
        binding.toolbarL.toolbar.setNavigationIcon(R.drawable.btn_back);
        binding.toolbarL.toolbar.setNavigationOnClickListener(v -> getActivity().getSupportFragmentManager().popBackStack());
        binding.toolbarL.toolbar.setNavigationContentDescription(getString(R.string.back));
    }

}
