/*
 * RecyclerView adapter that lists libraries with their name, licence and URL. At bind time each
 * link view is tagged with its URL. Tapping the licence row or the URL text passes that tag to
 * navigationManager.handleDeepLink, so one shared listener needs no position lookup.
 */
package co.syvitro.android.wind.f2g.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import co.syvitro.android.wind.f2g.R;
import co.syvitro.android.wind.f2g.databinding.ILibraryBinding;
import co.syvitro.android.wind.f2g.model.Library;
import co.syvitro.android.wind.f2g.navigation.NavigationManager;

import java.util.ArrayList;

public class LibrariesAdapter extends RecyclerView.Adapter<LibrariesAdapter.ViewHolder>
        implements
        View.OnClickListener {

    //<editor-fold desc="Class Declarations">
    public class ViewHolder extends RecyclerView.ViewHolder {
        public Library library;
        public ILibraryBinding binding;

        public ViewHolder(ILibraryBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
    //</editor-fold>


    public LayoutInflater inflater;
    public NavigationManager navigationManager;
    public ArrayList<Library> data;

    //<editor-fold desc="Events">
    public LibrariesAdapter(Context c, NavigationManager navigationManager, ArrayList<Library> data){
        inflater = LayoutInflater.from(c);
        this.data = data;
        this.navigationManager = navigationManager;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup vp, int viewType) {

        ILibraryBinding itemBinding = ILibraryBinding.inflate(inflater, vp, false);
        ViewHolder holder = new ViewHolder(itemBinding);
        // The listener goes through the binding, so the layout decides which views get it; onClick
        // then filters by id.
        itemBinding.setOnClickListener(this);

        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder vh, int position) {

        Library library = data.get(position);

        vh.library = library;
        vh.binding.setTitle(library.name);
        vh.binding.licenceTV.setText(library.license);
        vh.binding.urlTV.setText(library.url);
        // The licence row carries licenseUrl and the URL text carries url; onClick reads both as a
        // String.
        vh.binding.licenceL.setTag(library.licenseUrl);
        vh.binding.urlTV.setTag(library.url);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
    //</editor-fold>

    //<editor-fold desc="Click Handlers">
    @Override
    public void onClick(View v) {

        // Read before the id check; clicks on views not listed in the switch are ignored.
        String url = (String) v.getTag();

        switch (v.getId()) {
            case R.id.licenceL:
            case R.id.urlTV:
                // Both ids share one path: the tagged URL opens as a deep link with no extra data.
                navigationManager.handleDeepLink(url, null);
                break;
        }
    }
    //</editor-fold>
}
