/*
 * RecyclerView adapter that lists push inbox messages with a title and header image.
 * onCreateViewHolder tags each row's root with its holder and gives it the adapter as click
 * listener. onBindViewHolder stores the bound message in the holder. onClick goes from tag to
 * holder to message and asks OpalInbox to present it. setData swaps the list without notifying, so
 * the caller triggers the refresh.
 */
package co.syvitro.android.wind.f2g.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import co.syvitro.android.wind.f2g.R;
import co.syvitro.android.wind.f2g.databinding.IInboxBinding;
import co.syvitro.android.wind.f2g.util.helper.ImageProvider;
import co.syvitro.opal.sdk.push.inbox.OpalInbox;
import co.syvitro.opal.sdk.push.model.InboxMessage;

import java.util.ArrayList;

public class InboxAdapter extends RecyclerView.Adapter<InboxAdapter.ViewHolder>
        implements
        View.OnClickListener {

    //<editor-fold desc="Class Declarations">
    public class ViewHolder extends RecyclerView.ViewHolder {
        public IInboxBinding binding;
        /**
         * Replaced on every bind, so a recycled row presents the message it currently shows.
         */
        public InboxMessage message;

        public ViewHolder(IInboxBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
    //</editor-fold>


    public LayoutInflater inflater;
    public ArrayList<InboxMessage> data;

    //<editor-fold desc="Events">
    public InboxAdapter(Activity a, ArrayList<InboxMessage> data){
        inflater = LayoutInflater.from(a);
        this.data = data;
    }

    @Override
    public InboxAdapter.ViewHolder onCreateViewHolder(ViewGroup vp, int viewType) {
        IInboxBinding itemBinding = IInboxBinding.inflate(inflater, vp, false);

        ViewHolder holder = new ViewHolder(itemBinding);
        // Set once per holder; the holder stays the same across rebinds, so the tag never goes
        // stale.
        itemBinding.getRoot().setTag(holder);
        holder.binding.getRoot().setOnClickListener(this);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder vh, int position) {
        InboxMessage message = data.get(position);
        // Unread messages are marked with a bullet
        String title = message.getRead() ? message.getTitle() : "\u2022 " + message.getTitle();
        vh.binding.headerView.setTitle(title);
        // The subtitle is hidden on every bind, so a recycled row never shows one.
        vh.binding.headerView.headerViewSubTitle.setVisibility(View.GONE);
        // Falls back to the default header image when the message image cannot be used.
        ImageProvider.loadImage(message.getImage(), R.drawable.img_header_default, vh.binding.bundlesGroupIv);

        vh.message = message;
    }

    @Override
    public void onViewDetachedFromWindow(InboxAdapter.ViewHolder holder) {
        // Stops any running animation when a row leaves the window, so a recycled row does not
        // resume halfway through.
        holder.binding.getRoot().clearAnimation();
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public void onClick(View v) {
        ViewHolder holder = (ViewHolder) v.getTag();

        OpalInbox.presentInboxMessage(holder.message);
    }

    public void setData(ArrayList<InboxMessage> data) {
        // No notify call is made here.
        this.data = data;
    }
    //</editor-fold>
}
