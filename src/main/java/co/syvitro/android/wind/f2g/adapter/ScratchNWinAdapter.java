/*
 * Lists active scratch-and-win games and mixes three row kinds, chosen by each entry's type: 0
 * shows a notification message, 2 shows a fixed footer text, and any other value shows a game row
 * with its expiry date and a type-specific image. getItemViewType passes the entry's type to
 * onCreateViewHolder, which stores it in the holder. onBindViewHolder then switches on that stored
 * type to pick the binding. Only game rows get the adapter as click listener, and a tap opens the
 * details screen for the game the row was last bound to.
 */
package co.syvitro.android.wind.f2g.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import co.syvitro.android.wind.f2g.R;
import co.syvitro.android.wind.f2g.configuration.ConfigManager;
import co.syvitro.android.wind.f2g.databinding.IBundleFooterBinding;
import co.syvitro.android.wind.f2g.databinding.IBundlesGroupBinding;
import co.syvitro.android.wind.f2g.databinding.ITreatsNotificationBinding;
import co.syvitro.android.wind.f2g.model.SwGame;
import co.syvitro.android.wind.f2g.model.local.ActiveSwGameView;
import co.syvitro.android.wind.f2g.navigation.NavigationManager;
import co.syvitro.android.wind.f2g.util.helper.DateHelper;
import co.syvitro.android.wind.f2g.util.helper.ImageProvider;

import java.util.ArrayList;

public class ScratchNWinAdapter extends RecyclerView.Adapter<ScratchNWinAdapter.ViewHolder> implements View.OnClickListener {

    public LayoutInflater inflater;
    public Context context;
    public ArrayList<ActiveSwGameView> data;
    public NavigationManager navigationManager;

    public ScratchNWinAdapter(Context context, NavigationManager navigationManager, ArrayList<ActiveSwGameView> data) {
        inflater = LayoutInflater.from(context);
        this.data = data;
        this.context = context;
        this.navigationManager = navigationManager;
    }

    /**
     * Base holder that keeps the generic binding and the view type it was created for; each
     * subclass adds its own typed binding field for the same object.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public ViewDataBinding binding;

        public int type;

        public ViewHolder(ViewDataBinding binding, int type) {
            super(binding.getRoot());
            this.binding = binding;
            this.type = type;
        }
    }

    public class NotificationViewHolder extends ViewHolder {

        public ITreatsNotificationBinding binding;

        public NotificationViewHolder(ITreatsNotificationBinding binding, int type) {
            super(binding, type);
            this.binding = binding;
        }
    }

    public class RowViewHolder extends ViewHolder {

        public IBundlesGroupBinding binding;

        /**
         * Set on each bind, so a click reports the game that is shown now.
         */
        public SwGame game;

        public RowViewHolder(IBundlesGroupBinding binding, int type) {
            super(binding, type);
            this.binding = binding;
        }
    }

    public class FooterViewHolder extends ViewHolder {

        public IBundleFooterBinding binding;

        public FooterViewHolder(IBundleFooterBinding binding, int type) {
            super(binding, type);
            this.binding = binding;
        }
    }

    @Override
    public ScratchNWinAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder holder;

        // Any type other than 0 or 2 falls to the default game-row layout.
        switch (viewType) {
            case 0: // notification
                ITreatsNotificationBinding infoBinding = ITreatsNotificationBinding.inflate(inflater, parent, false);
                holder = new NotificationViewHolder(infoBinding, viewType);
                infoBinding.getRoot().setTag(holder);
                break;
            case 2: { // footer
                IBundleFooterBinding footerBinding = IBundleFooterBinding.inflate(inflater, parent, false);
                holder = new FooterViewHolder(footerBinding, viewType);
                footerBinding.getRoot().setTag(holder);
                break;
            }
            default:
                IBundlesGroupBinding binding = IBundlesGroupBinding.inflate(inflater, parent, false);
                holder = new RowViewHolder(binding, viewType);
                binding.getRoot().setTag(holder);
                // Only game rows become clickable; notification and footer rows carry a tag but no
                // listener.
                holder.binding.getRoot().setOnClickListener(this);
        }

        return holder;
    }

    @Override
    public int getItemViewType(int position) {
        // The entry's own type doubles as the RecyclerView view type, so an entry is only bound
        // into a holder built for its layout.
        return data.get(position).getType();
    }

    @Override
    public void onBindViewHolder(ScratchNWinAdapter.ViewHolder holder, int position) {
        ActiveSwGameView view = data.get(position);
        // holder.type was fixed at creation from the same entry type, which keeps each cast below
        // matched to the holder's real class.
        switch (holder.type) {
            case 0: // notification
                ((NotificationViewHolder) holder).binding.setInfo(view.getMessage());
                break;
            case 2: { // footer
                ((FooterViewHolder) holder).binding.setTitle(context.getString(R.string.log_n_win_footer));
                break;
            }
            default:
                RowViewHolder bundleHolder = ((RowViewHolder) holder);
                // In "%1s %2s" the digits are minimum widths, not argument indexes, so the text is
                // the expiration label, a space, then the formatted expiry date.
                bundleHolder.binding.headerView.setSubtitle(String.format("%1s %2s", context.getString(R.string.status_expiration), DateHelper.formatGenericDate(view.getGame().getExpiresAt())));
                // The image comes from the asset map under "scratch_n_win_" followed by the game
                // type, so a game of type X is looked up as "scratch_n_win_X".
                ImageProvider.loadImage(((String) ConfigManager.getAssets().get("scratch_n_win_" + view.getGame().getType())), R.drawable.img_header_default, bundleHolder.binding.bundlesGroupIv);
                bundleHolder.game = view.getGame();
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public void onClick(View view) {
        // The instanceof check limits navigation to game rows, the only holders that carry a game.
        if (view.getTag() instanceof RowViewHolder) {
            RowViewHolder holder = (RowViewHolder) view.getTag();
            navigationManager.SCRATCH_N_WIN_DETAILS(holder.game);
        }
    }
}
