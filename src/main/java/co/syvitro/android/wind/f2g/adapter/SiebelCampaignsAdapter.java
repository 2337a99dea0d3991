/*
 * Shows campaign products as cards followed by a footer: an entry of footer type shows the VAT
 * note, and every other entry shows a product card. A card shows the title, an expiration line
 * whose duration part is in a bold font, a button labelled top up or activate depending on the
 * product's maximum top-up amount, and detail rows that are rebuilt on every bind. The click
 * handler given to the binding either opens the top-up screen with that amount or activates the
 * product for its campaign.
 */
package co.syvitro.android.wind.f2g.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import co.syvitro.android.wind.f2g.R;
import co.syvitro.android.wind.f2g.databinding.IBundleFooterBinding;
import co.syvitro.android.wind.f2g.databinding.IProductBinding;
import co.syvitro.android.wind.f2g.databinding.IProductDetailsRowBinding;
import co.syvitro.android.wind.f2g.model.local.ProductView;
import co.syvitro.android.wind.f2g.navigation.NavigationManager;
import co.syvitro.android.wind.f2g.util.helper.ImageProvider;
import co.syvitro.support.utils.helper.TypefaceHelper;

import io.github.inflationx.calligraphy3.CalligraphyTypefaceSpan;

import java.util.ArrayList;

public class SiebelCampaignsAdapter extends RecyclerView.Adapter<SiebelCampaignsAdapter.ViewHolder> {

    public LayoutInflater inflater;
    public Context context;
    public NavigationManager navigationManager;
    public ArrayList<ProductView> data;

    public SiebelCampaignsAdapter(Context context, ArrayList<ProductView> data, NavigationManager navigationManager) {
        inflater = LayoutInflater.from(context);
        this.data = data;
        this.navigationManager = navigationManager;
        this.context = context;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public ViewDataBinding binding;

        public int type;

        public ViewHolder(ViewDataBinding binding, int type) {
            super(binding.getRoot());
            this.binding = binding;
            this.type = type;
        }
    }

    public class RowViewHolder extends ViewHolder {

        public IProductBinding binding;

        public RowViewHolder(IProductBinding binding, int type) {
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
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder holder = null;

        switch (viewType) {
            case ProductView.TYPE_FOOTER: // footer
                IBundleFooterBinding footerBinding = IBundleFooterBinding.inflate(inflater, parent, false);
                holder = new FooterViewHolder(footerBinding, viewType);
                footerBinding.getRoot().setTag(holder);
                break;
            default:
                IProductBinding binding = IProductBinding.inflate(inflater, parent, false);
                holder = new RowViewHolder(binding, viewType);
                binding.getRoot().setTag(holder);
                break;
        }

        return holder;
    }

    @Override
    public int getItemViewType(int position) {
        return data.get(position).getType();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final ProductView view = data.get(position);

        // holder.type was set from the entry type when the holder was made, so the footer cast
        // only meets footer holders.
        switch (holder.type) {
            case ProductView.TYPE_FOOTER: // footer
                FooterViewHolder footerViewHolder = ((FooterViewHolder) holder);
                footerViewHolder.binding.setTitle(context.getString(R.string.vat));
                break;
            default:
                final RowViewHolder bundleHolder = ((RowViewHolder) holder);
                bundleHolder.binding.setTitle(view.getTitle());
                String duration = view.getDuration();
                // The duration is formatted into the localized expiration text, and the bold span
                // below expects it at the end of that text.
                String expiration= String.format(context.getString(R.string.siebel_campaigns_expiration), duration);
                SpannableString text = new SpannableString(expiration);
                // The span covers the last duration.length() characters: for "Expires in 7 days"
                // with duration "7 days", 17 minus 6 gives the range 11 to 17.
                text.setSpan(new CalligraphyTypefaceSpan(TypefaceHelper.get(context, "fonts/Manrope-ExtraBold.ttf")), (text.length() - duration.length()), text.length(), 0);
                bundleHolder.binding.setDuration(text);

                // A positive amount picks the top-up path, both for this label and for the click
                // handler below; null or zero picks activation.
                final Double maxTopUpAmount = view.getProduct().getMaxTopUpAmount();
                if (maxTopUpAmount != null && maxTopUpAmount > 0.0)
                {
                    bundleHolder.binding.buttonL.setText(context.getString(R.string.top_up));
                }
                else
                {
                    bundleHolder.binding.buttonL.setText(context.getString(R.string.activate));
                }

                // Disabled entries keep their button label but the button cannot be pressed.
                bundleHolder.binding.buttonL.setEnabled(!view.isDisabled());
                bundleHolder.binding.setOnClickListener((v) -> {
                    if (maxTopUpAmount != null && maxTopUpAmount > 0.0)
                    {
                        // longValue drops the fraction, so an amount of 12.9 is passed as 12.
                        navigationManager.TOPUP_AMOUNT(false, maxTopUpAmount.longValue(), true);
                    }
                    else
                    {
                        view.getProduct().activate(context, view.getSiebelCampaign().getCampaignId());
                    }
                });
                // A recycled card still holds the previous entry's detail rows, so they are
                // cleared before new ones are added.
                bundleHolder.binding.rowsContainer.removeAllViews();

                for (ProductView v : view.getRows()) {
                    // Inflating with attach set to true adds each row straight to the container.
                    IProductDetailsRowBinding rowBinding = IProductDetailsRowBinding.inflate(inflater, bundleHolder.binding.rowsContainer, true);
                    // Only plain rows get a title and image and have the subtitle hidden; other
                    // row types are added with the layout's defaults.
                    if (v.getType() == ProductView.TYPE_ROW) { // simple row
                        rowBinding.setTitle(v.getMessage());
                        ImageProvider.loadImage(v.getImage(), R.drawable.img_header_default, rowBinding.imageIV);

                        rowBinding.subTitleTV.setVisibility(View.GONE);
                    }

                    // Each row is stretched to the container's width and sized to its own height.
                    rowBinding.getRoot().setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                }
                break;
        }
    }

    @Override
    public void onViewDetachedFromWindow(ViewHolder holder) {
        // Stops any animation still running on the card when it leaves the window.
        holder.binding.getRoot().clearAnimation();
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public long getItemId(int position) {
        // Delegates to the base adapter, which returns RecyclerView.NO_ID.
        return super.getItemId(position);
    }

    /**
     * This only swaps the list; the caller must notify the adapter afterwards for the RecyclerView
     * to show the new entries.
     */
    public void setData(ArrayList<ProductView> data) {
        this.data = data;
    }
}
