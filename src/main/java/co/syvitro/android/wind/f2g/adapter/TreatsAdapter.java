/*
 * Fills a treats list with three kinds of row, chosen by each TreatView's type: -5 is a
 * notification line, 5 is a footer, and any other value is a treat row. onCreateViewHolder stores
 * the type in the holder, and onBindViewHolder switches on that stored type, so each cast matches
 * the holder class that was created. Treat rows show a title, duration, message, icon and active
 * marker, and enable their get and send buttons only when the treat is eligible. Get opens a
 * dialog with the treat in its arguments, and send hands the treat to the navigation manager.
 */
package co.syvitro.android.wind.f2g.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import co.syvitro.android.wind.f2g.R;
import co.syvitro.android.wind.f2g.databinding.IBundleFooterBinding;
import co.syvitro.android.wind.f2g.databinding.ITreatBinding;
import co.syvitro.android.wind.f2g.databinding.ITreatsNotificationBinding;
import co.syvitro.android.wind.f2g.fragment.dialog.F2GDialog;
import co.syvitro.android.wind.f2g.model.WINDBundle;
import co.syvitro.android.wind.f2g.model.local.TreatView;
import co.syvitro.android.wind.f2g.navigation.NavigationManager;

import java.util.ArrayList;

public class TreatsAdapter extends RecyclerView.Adapter<TreatsAdapter.ViewHolder>
{
    public final LayoutInflater inflater;
    /**
     * Every call reads this list by position, so its order is the order shown on screen.
     */
    public final ArrayList<TreatView> data;
    public final Context context;
    public final NavigationManager navigationManager;

    public TreatsAdapter(Context context, NavigationManager navigationManager, ArrayList<TreatView> data)
    {
        this.inflater = LayoutInflater.from(context);
        this.data = data;
        this.context = context;
        this.navigationManager = navigationManager;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        ViewDataBinding binding;
        ViewHolder vh;

        // viewType is whatever getType returned for the item, so any value other than -5 or 5
        // becomes a treat row.
        switch(viewType)
        {
            // notification
            case -5:
                binding = ITreatsNotificationBinding.inflate(inflater, parent, false);
                vh = new NotificationViewHolder((ITreatsNotificationBinding)binding, viewType);
                binding.getRoot().setTag(vh);

                break;

            // footer
            case 5:
                binding = IBundleFooterBinding.inflate(inflater, parent, false);
                vh = new FooterViewHolder((IBundleFooterBinding)binding, viewType);
                binding.getRoot().setTag(vh);
                break;

            // treat row
            default:
                binding = ITreatBinding.inflate(inflater, parent, false);
                vh = new RowViewHolder((ITreatBinding)binding, viewType);
                binding.getRoot().setTag(vh);
        }

        return vh;
    }

    @Override
    public int getItemViewType(int position)
    {
        return data.get(position).getType();
    }

    @Override
    public void onBindViewHolder(TreatsAdapter.ViewHolder vh, int position)
    {
        TreatView treatView = data.get(position);

        // The switch uses the type stored at creation rather than reading the item again, so each
        // case casts to the holder class built for that type.
        switch(vh.type)
        {
            // notification
            case -5:

                NotificationViewHolder notificationViewHolder = (NotificationViewHolder)vh;

                notificationViewHolder.binding.setInfo(treatView.getMessage());
                break;

            // footer
            case 5:

                FooterViewHolder footerViewHolder = (FooterViewHolder)vh;

                // The footer text comes from a fixed resource; the item supplies nothing to it.
                footerViewHolder.binding.setTitle(context.getString(R.string.log_n_win_footer));
                break;

            // treat row
            default:

                RowViewHolder rowViewHolder = (RowViewHolder)vh;

                rowViewHolder.binding.setTitle(treatView.getTitle());

                if( treatView.isActive())
                {
                    rowViewHolder.binding.activeIV.setImageResource(R.drawable.ic_active);
                }
                else
                {
                    // A recycled holder may still show the active icon, so inactive rows clear the
                    // image explicitly.
                    rowViewHolder.binding.activeIV.setImageDrawable(null);
                }

                rowViewHolder.binding.setDuration(treatView.getDuration());

                // The click listener is set only in the eligible branch; the ineligible branch
                // only disables the two buttons.
                if( treatView.isEligible())
                {
                    rowViewHolder.binding.buttonSendL.setEnabled(true);
                    rowViewHolder.binding.buttonGetL.setEnabled(true);
                    // One listener serves both buttons, tells them apart by view id, and captures
                    // this row's treatView.
                    rowViewHolder.binding.setOnClickListener(v ->
                    {
                        int id = v.getId();

                        if( id == R.id.buttonGetL )
                        {
                            // present popup dialog
                            Bundle args = new Bundle();
                            WINDBundle windBundle = treatView.getTreat();
                            // The treat is serialized under the WINDBundle class's canonical name,
                            // so code reading the dialog arguments must use that same key.
                            args.putSerializable(WINDBundle.class.getCanonicalName(), windBundle);

                            F2GDialog.show(context, args, F2GDialog.TYPE_TREAT_GET);
                        }
                        else if( id == R.id.buttonSendL )
                        {
                            navigationManager.TREAT_SEND(treatView.getTreat());
                        }
                    });
                }
                else
                {
                    rowViewHolder.binding.buttonSendL.setEnabled(false);
                    rowViewHolder.binding.buttonGetL.setEnabled(false);
                }

                // Both the row title and the message are set for every treat row, eligible or not.
                rowViewHolder.binding.setRowTitle(treatView.getMessage());
                rowViewHolder.binding.iconIV.setImageResource(treatView.getIconRes());
        }
    }

    @Override
    public int getItemCount()
    {
        return data.size();
    }

    /**
     * Keeps the generic binding and the view type the holder was created for; each subclass adds a
     * typed binding field of the same name, which hides this one.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder
    {
        public ViewDataBinding binding;
        public int type;

        public ViewHolder(ViewDataBinding binding, int viewType)
        {
            super(binding.getRoot());

            this.binding = binding;
            this.type = viewType;
        }
    }

    public static class RowViewHolder extends ViewHolder
    {
        public ITreatBinding binding;

        public RowViewHolder(ITreatBinding binding, int viewType)
        {
            super(binding, viewType);

            this.binding = binding;
        }
    }

    public static class NotificationViewHolder extends ViewHolder
    {
        public ITreatsNotificationBinding binding;

        public NotificationViewHolder(ITreatsNotificationBinding binding, int viewType)
        {
            super(binding, viewType);

            this.binding = binding;
        }
    }

    public static class FooterViewHolder extends ViewHolder
    {
        public IBundleFooterBinding binding;

        public FooterViewHolder(IBundleFooterBinding binding, int viewType)
        {
            super(binding, viewType);

            this.binding = binding;
        }
    }
}
