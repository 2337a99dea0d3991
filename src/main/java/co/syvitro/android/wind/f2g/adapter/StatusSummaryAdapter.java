/*
 * Builds the rows of a status summary list from StatusBalance items, picking a message card or a
 * bundles card by each item's type. The constructor loads data through setData, which fills the
 * list only for service type 4, and reads the text sizes and margin that binding uses later. When
 * a bundles card binds, each ActiveBundle becomes a TextView whose name is large and extra bold,
 * followed by a smaller gray expiry note styled in formatBundle. Message cards get a title and
 * text chosen by the item's profile, and their top-up button goes to onClick, which logs an
 * analytics event and opens top-up navigation.
 */
package co.syvitro.android.wind.f2g.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import co.syvitro.android.wind.f2g.R;
import co.syvitro.android.wind.f2g.databinding.IStatusBundlesBinding;
import co.syvitro.android.wind.f2g.databinding.IStatusMessageBinding;
import co.syvitro.android.wind.f2g.model.ActiveBundle;
import co.syvitro.android.wind.f2g.model.Status;
import co.syvitro.android.wind.f2g.model.local.StatusBalance;
import co.syvitro.android.wind.f2g.navigation.NavigationManager;
import co.syvitro.android.wind.f2g.util.helper.AnalyticsHelper;
import io.github.inflationx.calligraphy3.CalligraphyTypefaceSpan;
import co.syvitro.android.wind.f2g.util.helper.DateHelper;
import co.syvitro.support.utils.helper.TypefaceHelper;
import co.syvitro.support.utils.helper.UtilitiesHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class StatusSummaryAdapter extends RecyclerView.Adapter<StatusSummaryAdapter.ViewHolder> implements View.OnClickListener
{
    public final LayoutInflater inflater;
    public ArrayList<StatusBalance> data;
    public final Context context;
    /**
     * Pixel size for the bundle name at the start of each bundle line, read once from resources in
     * the constructor.
     */
    public final int volumeTextSize;
    /**
     * Pixel size for the expiry text that follows the bundle name.
     */
    public final int detailTextSize;

    /**
     * One shared instance gives every bundle TextView the same full width and large top margin; it
     * is built in initLayoutParams.
     */
    public LinearLayout.LayoutParams bundleParams;
    /**
     * Set while a message row binds, to the bonus label of that row's profile; with several
     * message rows it holds the label of the row bound last.
     */
    public String bonusStr;
    public final NavigationManager navigationManager;

    public StatusSummaryAdapter(final Context context, final NavigationManager navigationManager, final Status status, final int serviceType)
    {
        inflater = LayoutInflater.from(context);
        this.navigationManager = navigationManager;
        // setData reads only status, so it can run before context is assigned, but
        // initLayoutParams reads resources through context and must come after.
        this.setData(status, serviceType);
        this.context = context;
        initLayoutParams();

        volumeTextSize = context.getResources().getDimensionPixelSize(R.dimen.text_normal);
        detailTextSize = context.getResources().getDimensionPixelSize(R.dimen.text_small_medium);
    }

    public final void initLayoutParams()
    {
        LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1f);
        this.bundleParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1f);

        rowParams.setMargins(0, context.getResources().getDimensionPixelSize(R.dimen.padding_small), 0, 0);
        // This top margin is the spacing between stacked bundle lines inside a bundles card.
        this.bundleParams.setMargins(0, context.getResources().getDimensionPixelSize(R.dimen.padding_large), 0, 0);
    }

    public void setData(Status status, int serviceType)
    {
        // only the data service type shows the bundles balance
        if( serviceType == 4 )
        {
            data = status.getBundlesBalanceList();
        }
        else
        {
            // Any other service type gets an empty list, so getItemCount returns 0 and no rows are
            // drawn.
            data = new ArrayList<>();
        }
    }

    @NonNull
    @Override
    public StatusSummaryAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        ViewDataBinding binding;
        ViewHolder vh = null;

        // viewType is each item's own type from getItemViewType; a type other than the two handled
        // here leaves vh null.
        switch( viewType )
        {
            // message
            case Status.TYPE_MESSAGE:
                binding = IStatusMessageBinding.inflate(inflater, parent, false);
                vh = new MessageViewHolder((IStatusMessageBinding)binding);
                binding.getRoot().setTag(vh);
                break;

            // bundles
            case Status.TYPE_BUNDLES:
                binding = IStatusBundlesBinding.inflate(inflater, parent, false);
                vh = new BundlesViewHolder((IStatusBundlesBinding)binding);
                binding.getRoot().setTag(vh);
                break;
        }

        return vh;
    }

    @Override
    public int getItemViewType(int position)
    {
        return data.get(position).getType();
    }

    @Override
    public void onBindViewHolder(StatusSummaryAdapter.ViewHolder viewHolder, int position)
    {
        // Records the adapter position this holder was last bound to.
        viewHolder.position = position;

        StatusBalance statusBalance = data.get(position);

        if( viewHolder instanceof BundlesViewHolder )
        {
            BundlesViewHolder holder = (BundlesViewHolder)viewHolder;

            ArrayList<ActiveBundle> activeBundles = statusBalance.getBundles();

            // Holders are recycled, so lines left from an earlier bind are removed before the
            // current bundles are added.
            holder.binding.balanceL.removeAllViews();

            for( ActiveBundle activeBundle : activeBundles )
            {
                TextView textView = new TextView(context);

                textView.setLayoutParams(bundleParams);

                String amount = activeBundle.getName();
                // A null expiry date becomes an empty string, which skips both the expiry suffix
                // and the expiry styling below.
                String expiryDate = activeBundle.getExpiryDate() != null ? DateHelper.formatGenericDate(activeBundle.getExpiryDate()) : "";

                String text = amount;

                if( UtilitiesHelper.isEmpty(expiryDate))
                {
                    // no need to do any additional formatting as don't have a date to display
                }
                else
                {
                    // expires_on is used as a format string with the date as its argument, and a
                    // space separates it from the name.
                    text += " "+ String.format(context.getString(R.string.expires_on), expiryDate);
                }

                textView.setTextColor(context.getResources().getColor(R.color.text_dark));
                // amount is the name alone, so its length marks where the bold part ends and the
                // expiry part begins.
                SpannableString spannable = formatBundle(text, amount, expiryDate);
                textView.setText(spannable);

                holder.binding.balanceL.addView(textView);
            }
        }
        else if( viewHolder instanceof MessageViewHolder )
        {
            MessageViewHolder holder = (MessageViewHolder)viewHolder;

            // Profiles other than voice or data leave the title, message and bonusStr unchanged.
            if( statusBalance.getProfile().equalsIgnoreCase("voice") )
            {
                holder.binding.setTitle(context.getString(R.string.status_promo_free2talk));
                holder.binding.setMessage(context.getString(R.string.status_promo_free2talk_info));
                this.bonusStr = "Free2Talk";
            }
            else if( statusBalance.getProfile().equalsIgnoreCase("data") )
            {
                holder.binding.setTitle(context.getString(R.string.status_promo_free2surf));
                holder.binding.setMessage(context.getString(R.string.status_promo_free2surf_info));
                this.bonusStr = "Free2Surf";
            }

            holder.binding.setAction(context.getString(R.string.top_up));
            // The adapter itself handles the click, and onClick acts only when the clicked view
            // has the buttonL id.
            holder.binding.setOnClickListener(this);
        }
    }

    /**
     * Splits the full line bundleName at volume.length(): the leading part gets volumeTextSize and
     * the extra bold font, and the rest gets detailTextSize, the semi-bold font and gray. For
     * example, a 4-character name with a 20-character expiry suffix gives 24 characters, styled
     * 0–4 as the name and 4–24 as the space plus expiry text. volume must be a prefix of
     * bundleName.
     */
    public final SpannableString formatBundle(String bundleName, String volume, String expiryDate)
    {
        SpannableString spannable = new SpannableString(bundleName);

        spannable.setSpan(new AbsoluteSizeSpan(volumeTextSize), 0, volume.length(), 0);
        spannable.setSpan(new CalligraphyTypefaceSpan(TypefaceHelper.get(context, "fonts/Manrope-ExtraBold.ttf")), 0, volume.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        // Without an expiry the text is only the name, so there is no range to style as detail.
        if( !UtilitiesHelper.isEmpty(expiryDate))
        {
            spannable.setSpan(new AbsoluteSizeSpan(detailTextSize), volume.length(), bundleName.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            spannable.setSpan(new CalligraphyTypefaceSpan(TypefaceHelper.get(context, "fonts/Manrope-SemiBold.ttf")), volume.length(), bundleName.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            spannable.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.text_gray)), volume.length(), bundleName.length(), 0);
        }

        return spannable;
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull ViewHolder holder)
    {
        // Stops any animation still running on the row once it leaves the window.
        holder.rootView.clearAnimation();
    }

    @Override
    public int getItemCount()
    {
        return data.size();
    }

    @Override
    public void onClick(View v)
    {
        // Only the message card's top-up button is handled; clicks on views with any other id do
        // nothing.
        if( v.getId() == R.id.buttonL )
        {
            Map<String, String> params = new HashMap<>();
            params.put("Bonus", bonusStr);

            // Logs the recharge event under the Status category, then opens the top-up screen
            // through the navigation manager with false as its argument.
            AnalyticsHelper.logEventWithExtra("Status", "Bonus2All_Recharge");

            navigationManager.TOPUP(false);
        }
    }

    /**
     * Base holder for both row kinds; rootView mirrors itemView so onViewDetachedFromWindow can
     * reach it.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder
    {
        public View rootView;
        public int position;

        public ViewHolder(View itemView)
        {
            super(itemView);

            rootView = itemView;
        }
    }

    public static class MessageViewHolder extends ViewHolder
    {
        public IStatusMessageBinding binding;

        public MessageViewHolder(IStatusMessageBinding binding)
        {
            super(binding.getRoot());

            rootView = binding.getRoot();
            this.binding = binding;
        }
    }

    public static class BundlesViewHolder extends ViewHolder
    {
        public IStatusBundlesBinding binding;

        public BundlesViewHolder(IStatusBundlesBinding binding)
        {
            super(binding.getRoot());

            rootView = binding.getRoot();
            this.binding = binding;
        }
    }
}
