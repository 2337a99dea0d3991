/*
 * Shows a list of SIM items as header rows with title, subtitle and image, and turns a tap on a
 * row into deep-link navigation. The adapter itself is the click listener for every row. Each
 * holder is stored as its row view's tag and remembers the item it was last bound to, so onClick
 * can recover the item from the clicked view.
 */
package co.syvitro.android.wind.f2g.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import co.syvitro.android.wind.f2g.R;
import co.syvitro.android.wind.f2g.databinding.IBundlesGroupBinding;
import co.syvitro.android.wind.f2g.model.local.WSIMItem;
import co.syvitro.android.wind.f2g.navigation.NavigationManager;
import co.syvitro.android.wind.f2g.util.helper.ImageProvider;

import java.util.ArrayList;

public class SIMAdapter extends RecyclerView.Adapter<SIMAdapter.ViewHolder> implements View.OnClickListener {

    public LayoutInflater inflater;
    public ArrayList<WSIMItem> data;
    public NavigationManager navigationManager;

    public SIMAdapter(Context context, ArrayList<WSIMItem> data, NavigationManager navigationManager) {
        inflater = LayoutInflater.from(context);
        this.data = data;
        this.navigationManager = navigationManager;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public IBundlesGroupBinding binding;

        public WSIMItem item;

        public ViewHolder(IBundlesGroupBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    @Override
    public SIMAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        IBundlesGroupBinding binding = IBundlesGroupBinding.inflate(inflater, parent, false);
        ViewHolder holder = new ViewHolder(binding);
        // The tag is how onClick, which all rows share, finds this row's holder.
        binding.getRoot().setTag(holder);
        holder.binding.getRoot().setOnClickListener(this);

        return holder;
    }

    @Override
    public void onBindViewHolder(SIMAdapter.ViewHolder holder, int position) {
        WSIMItem item = data.get(position);
        holder.binding.headerView.setTitle(item.getTitle());
        holder.binding.headerView.setSubtitle(item.getSubtitle());

        // This is reset on every bind, so a recycled row opens the item it now shows, not an
        // earlier one.
        holder.item = item;

        // The default header drawable is handed to ImageProvider along with the item's image.
        ImageProvider.loadImage(item.getImage(), R.drawable.img_header_default, holder.binding.bundlesGroupIv);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public void onClick(View view) {
        ViewHolder holder = (ViewHolder) view.getTag();
        WSIMItem item = holder.item;

        navigationManager.handleDeepLink(item.getUrl(), null);
    }
}
