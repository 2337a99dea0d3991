/*
 * Drives a RecyclerView that shows one StatusBalance as a header row followed by one row per
 * detail item the balance carries. The constructor and setData flatten the balance into the mixed
 * data list. getItemViewType then picks a layout for each position from the runtime class of its
 * entry, onCreateViewHolder inflates the matching binding, and onBindViewHolder fills it. A header
 * with no detail items gets an empty-state layout; tapping it logs an analytics event and opens
 * the bundles screen through the NavigationManager. Detail rows hold a destination and fill one of
 * five sections per balance item, chosen by the item's balance category.
 */
package co.syvitro.android.wind.f2g.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import co.syvitro.android.wind.f2g.R;
import co.syvitro.android.wind.f2g.databinding.IStatusBinding;
import co.syvitro.android.wind.f2g.databinding.IStatusDetailsBinding;
import co.syvitro.android.wind.f2g.databinding.IStatusEmptyBinding;
import co.syvitro.android.wind.f2g.model.BalanceDestination;
import co.syvitro.android.wind.f2g.model.BalanceDetailsItem;
import co.syvitro.android.wind.f2g.model.BalanceSummaryItem;
import co.syvitro.android.wind.f2g.model.Status;
import co.syvitro.android.wind.f2g.model.local.StatusBalance;
import co.syvitro.android.wind.f2g.navigation.NavigationManager;
import co.syvitro.android.wind.f2g.util.helper.AnalyticsHelper;
import co.syvitro.android.wind.f2g.util.helper.BalanceFormatter;
import co.syvitro.android.wind.f2g.util.helper.DateHelper;
import co.syvitro.support.utils.helper.UtilitiesHelper;

import java.util.ArrayList;

/**
 * The adapter is itself the View.OnClickListener, so every empty-state row shares this one
 * listener, and onClick does not look at which view was tapped.
 */
public class StatusAdapter extends RecyclerView.Adapter<StatusAdapter.ViewHolder> implements View.OnClickListener {
    public final LayoutInflater inflater;
    /**
     * Holds the StatusBalance at index 0 and its detail items after it, so positions match rows
     * one to one. It is typed as Object because both kinds of entry live in the same list.
     */
    public ArrayList<Object> data = new ArrayList<>();
    public final NavigationManager navigationManager;
    public final Context context;

    /**
     * Source of the rows; initData reads it, so it must be assigned before initData runs.
     */
    public StatusBalance statusBalance;

    /**
     * The inflater and fields are assigned before initData is called, so the first layout pass
     * already sees the header plus its details.
     */
    public StatusAdapter(Context context, NavigationManager navigationManager, StatusBalance statusBalance) {
        inflater = LayoutInflater.from(context);
        this.navigationManager = navigationManager;
        this.statusBalance = statusBalance;
        this.context = context;
        initData();
    }

    /**
     * Appends rather than replaces, so any caller other than the constructor must clear data
     * first, as setData does. A null detail list leaves only the header row. The method is final
     * so a subclass cannot override it while the constructor is calling it.
     */
    public final void initData() {
        data.add(statusBalance);
        if (statusBalance.getDetailItems() != null)
            data.addAll(statusBalance.getDetailItems());
    }

    /**
     * Swaps in a new balance, drops the old rows and rebuilds them in the same header-then-details
     * order. It does not itself tell RecyclerView that the contents changed.
     */
    public void setData(StatusBalance statusBalance) {
        this.statusBalance = statusBalance;
        data.clear();
        initData();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Maps the codes from getItemViewType to layouts: -1 is the empty-state header, 1 the
        // header and 2 the destination details. Each binding is inflated without attaching to
        // parent because RecyclerView adds the row itself.
        StatusAdapter.ViewHolder mViewHolder = null;
        switch (viewType) {
            case -1:
                IStatusEmptyBinding statusEmptyBinding = IStatusEmptyBinding.inflate(inflater, parent, false);
                mViewHolder = new StatusAdapter.StatusEmptyViewHolder(statusEmptyBinding);
                break;
            case 1:
                IStatusBinding statusBinding = IStatusBinding.inflate(inflater, parent, false);
                mViewHolder = new StatusAdapter.StatusViewHolder(statusBinding);
                break;
            case 2:
                IStatusDetailsBinding statusDetailsBinding = IStatusDetailsBinding.inflate(inflater, parent, false);
                mViewHolder = new StatusAdapter.StatusDetailsViewHolder(statusDetailsBinding);
                break;
        }
        return mViewHolder;
    }

    @Override
    public int getItemViewType(int position) {
        // Starts at 3 for entries that are neither class. Example: a StatusBalance with two
        // BalanceDestination details gives data of size 3 and types 1, 2, 2. With a null or empty
        // detail list, data has size 1 and position 0 returns -1, so the empty-state layout is
        // used instead of the normal header.
        int viewType = 3;
        if (data.get(position) instanceof StatusBalance) {
            viewType = 1;
            StatusBalance item = (StatusBalance) data.get(position);
            if (item.getDetailItems() == null || item.getDetailItems().isEmpty()) {
                viewType = -1;
            }
        } else if (data.get(position) instanceof BalanceDestination) {
            viewType = 2;
        }

        return viewType;
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Records the bound position on the holder; it is rewritten on every bind, so it reflects
        // the most recent bind.
        holder.position = position;
        if (holder instanceof StatusViewHolder) {
            StatusBalance item = (StatusBalance) data.get(position);
            StatusViewHolder statusVH = (StatusViewHolder) holder;

            // Only three types are matched and there is no default branch, so for any other type a
            // recycled holder keeps the icon and title it showed before.
            switch (item.getType()) {
                case Status.TYPE_VOICE:
                    statusVH.binding.iconIV.setImageResource(R.drawable.ic_minutes);
                    statusVH.binding.titleTV.setText(R.string.status_details_type_voice);
                    break;
                case Status.TYPE_MESSAGING:
                    statusVH.binding.iconIV.setImageResource(R.drawable.ic_sms);
                    statusVH.binding.titleTV.setText(R.string.status_details_type_messaging);
                    break;
                case Status.TYPE_INTERNET:
                    statusVH.binding.iconIV.setImageResource(R.drawable.ic_mb);
                    statusVH.binding.titleTV.setText(R.string.status_details_type_internet);
                    break;
            }
        } else if (holder instanceof StatusEmptyViewHolder) {
            StatusEmptyViewHolder statusEmptyVH = (StatusEmptyViewHolder) holder;
            StatusBalance item = (StatusBalance) data.get(position);

            switch (item.getType()) {
                case Status.TYPE_VOICE:
                    statusEmptyVH.binding.iconIV.setImageResource(R.drawable.ic_minutes);
                    statusEmptyVH.binding.titleTV.setText(R.string.status_details_type_voice);
                    statusEmptyVH.binding.errorTitleTV.setText(R.string.status_details_no_voice_title);
                    statusEmptyVH.binding.errorMessageTV.setText(R.string.status_details_no_voice_subtitle);
                    break;
                case Status.TYPE_MESSAGING:
                    statusEmptyVH.binding.iconIV.setImageResource(R.drawable.ic_sms);
                    statusEmptyVH.binding.titleTV.setText(R.string.status_details_type_messaging);
                    statusEmptyVH.binding.errorTitleTV.setText(R.string.status_details_no_messaging_title);
                    statusEmptyVH.binding.errorMessageTV.setText(R.string.status_details_no_messaging_subtitle);
                    break;
                case Status.TYPE_INTERNET:
                    statusEmptyVH.binding.iconIV.setImageResource(R.drawable.ic_mb);
                    statusEmptyVH.binding.titleTV.setText(R.string.status_details_type_internet);
                    statusEmptyVH.binding.errorTitleTV.setText(R.string.status_details_no_internet_title);
                    statusEmptyVH.binding.errorMessageTV.setText(R.string.status_details_no_internet_subtitle);
                    break;
            }
            // Hands this adapter to the binding's click listener variable, so taps on the
            // empty-state row reach onClick below.
            statusEmptyVH.binding.setOnClickListener(this);
        } else if (holder instanceof StatusDetailsViewHolder) {
            StatusDetailsViewHolder details = (StatusDetailsViewHolder) holder;
            BalanceDestination item = (BalanceDestination) data.get(position);

            String destination = item.getDestination();

            // The destination string becomes the heading text of the details row.
            details.binding.sumTV.setText(destination);

            // All five sections are hidden first because rows are recycled. Without this, a holder
            // reused from another destination would still show sections that this destination's
            // items never reveal.
            details.binding.bundlesL.setVisibility(View.GONE);
            details.binding.bonusL.setVisibility(View.GONE);
            details.binding.blenderL.setVisibility(View.GONE);
            details.binding.happyNightsL.setVisibility(View.GONE);
            details.binding.otherL.setVisibility(View.GONE);

            // Each non-null item reveals and fills exactly one section chosen by its category. If
            // two items share a category, the later one overwrites the earlier one's texts and the
            // section stays visible.
            for (BalanceDetailsItem detailsItem : item.getBalanceDetails()) {

                if (detailsItem == null)
                    continue;

                // balance type 1 is shown with its preformatted value instead of the data formatter
                boolean isCarrierBundle = false;
                if (detailsItem.getBalanceType() == 1)
                    isCarrierBundle = true;

                // Categories match case-insensitively, so "RIGHT" and "right" land in the same
                // section. Any category that is not right, left, blender or happyNights falls
                // through to the other section.
                if (detailsItem.getBalanceCategory().equalsIgnoreCase("right")) {
                    details.binding.bundlesL.setVisibility(View.VISIBLE);
                    // A limited balance shows an amount and, when available, the nearest expiry.
                    // An unlimited one shows the unlimited label and the balance's own expiry
                    // date.
                    if (!detailsItem.getBalance().getUnlimited()) {
                        if (!isCarrierBundle)
                            details.binding.bundlesBalacneTV.setText(BalanceFormatter.formatData(detailsItem.getBalance().getValue().doubleValue(), detailsItem.getBalance().getUnitOfMeasurementSymbol(), false));
                        else
                            details.binding.bundlesBalacneTV.setText(detailsItem.getBalance().getFormattedValue());

                        // The expiry line is shown only when closest-expiration info exists and
                        // its value is above zero; a value of 0 or less hides the line.
                        if (detailsItem.getClosestExpirationInfo() != null && detailsItem.getClosestExpirationInfo().getValue() > 0) {
                            BalanceSummaryItem balance = detailsItem.getClosestExpirationInfo();
                            // The line joins the amount, a space, and the expire_on format string
                            // filled with the formatted expiry date. For balance type 1 the amount
                            // is the item's preformatted value instead of BalanceFormatter output.
                            if (!isCarrierBundle)
                                details.binding.bundlesExpirTV.setText(BalanceFormatter.formatData(detailsItem.getClosestExpirationInfo().getValue(), balance.getUnitOfMeasurementSymbol(), false).toString()
                                        + " " + String.format(context.getString(R.string.expire_on), DateHelper.formatGenericDate(balance.getExpiryDate())));
                            else
                                details.binding.bundlesExpirTV.setText(balance.getFormattedValue()
                                        + " " + String.format(context.getString(R.string.expire_on), DateHelper.formatGenericDate(balance.getExpiryDate())));

                            // Set visible explicitly because a recycled row may have hidden this
                            // line for an earlier item.
                            details.binding.bundlesExpirTV.setVisibility(View.VISIBLE);
                        } else
                            details.binding.bundlesExpirTV.setVisibility(View.GONE);

                    } else {
                        // Unlimited balances always show an expiry line, taken from the balance
                        // itself rather than from the closest-expiration info, even when that info
                        // is missing.
                        details.binding.bundlesBalacneTV.setText(details.binding.getRoot().getContext().getString(R.string.unlimited));
                        details.binding.bundlesExpirTV.setText(String.format(context.getString(R.string.expire_on), DateHelper.formatGenericDate(detailsItem.getBalance().getExpiryDate())));
                        details.binding.bundlesExpirTV.setVisibility(View.VISIBLE);
                    }
                    // The duration description line appears only when UtilitiesHelper reports it
                    // as not empty; otherwise it is hidden so a recycled row does not keep an old
                    // description.
                    if (!UtilitiesHelper.isEmpty(detailsItem.getDurationDescription())) {
                        details.binding.bundlesDetailsTV.setText(detailsItem.getDurationDescription());
                        details.binding.bundlesDetailsTV.setVisibility(View.VISIBLE);
                    } else {
                        details.binding.bundlesDetailsTV.setVisibility(View.GONE);
                    }
                } else if (detailsItem.getBalanceCategory().equalsIgnoreCase("left")) {
                    // Same steps as the right branch, writing into the bonus section views.
                    details.binding.bonusL.setVisibility(View.VISIBLE);
                    if (!detailsItem.getBalance().getUnlimited()) {
                        if (!isCarrierBundle)
                            details.binding.bonusBalacneTV.setText(BalanceFormatter.formatData(detailsItem.getBalance().getValue().doubleValue(), detailsItem.getBalance().getUnitOfMeasurementSymbol(), false));
                        else
                            details.binding.bonusBalacneTV.setText(detailsItem.getBalance().getFormattedValue());

                        if (detailsItem.getClosestExpirationInfo() != null && detailsItem.getClosestExpirationInfo().getValue() > 0) {
                            BalanceSummaryItem balance = detailsItem.getClosestExpirationInfo();

                            if (!isCarrierBundle)
                                details.binding.bonusExpirTV.setText(BalanceFormatter.formatData(detailsItem.getClosestExpirationInfo().getValue(), balance.getUnitOfMeasurementSymbol(), false).toString()
                                        + " " + String.format(context.getString(R.string.expire_on), DateHelper.formatGenericDate(balance.getExpiryDate())));
                            else
                                details.binding.bonusExpirTV.setText(balance.getFormattedValue()
                                        + " " + String.format(context.getString(R.string.expire_on), DateHelper.formatGenericDate(balance.getExpiryDate())));

                            details.binding.bonusExpirTV.setVisibility(View.VISIBLE);

                        } else
                            details.binding.bonusExpirTV.setVisibility(View.GONE);

                    } else {
                        details.binding.bonusBalacneTV.setText(details.binding.getRoot().getContext().getString(R.string.unlimited));
                        details.binding.bonusExpirTV.setText(String.format(context.getString(R.string.expire_on), DateHelper.formatGenericDate(detailsItem.getBalance().getExpiryDate())));
                        details.binding.bonusExpirTV.setVisibility(View.VISIBLE);
                    }
                    if (!UtilitiesHelper.isEmpty(detailsItem.getDurationDescription())) {
                        details.binding.bonusDetailsTV.setText(detailsItem.getDurationDescription());
                        details.binding.bonusDetailsTV.setVisibility(View.VISIBLE);
                    } else {
                        details.binding.bonusDetailsTV.setVisibility(View.GONE);
                    }
                } else if (detailsItem.getBalanceCategory().equalsIgnoreCase("blender")) {
                    // Same steps again, writing into the blender section views.
                    details.binding.blenderL.setVisibility(View.VISIBLE);
                    if (!detailsItem.getBalance().getUnlimited()) {
                        if (!isCarrierBundle)
                            details.binding.blenderBalacneTV.setText(BalanceFormatter.formatData(detailsItem.getBalance().getValue().doubleValue(), detailsItem.getBalance().getUnitOfMeasurementSymbol(), false));
                        else
                            details.binding.blenderBalacneTV.setText(detailsItem.getBalance().getFormattedValue());

                        if (detailsItem.getClosestExpirationInfo() != null && detailsItem.getClosestExpirationInfo().getValue() > 0) {
                            BalanceSummaryItem balance = detailsItem.getClosestExpirationInfo();

                            if (!isCarrierBundle)
                                details.binding.blenderExpirTV.setText(BalanceFormatter.formatData(detailsItem.getClosestExpirationInfo().getValue(), balance.getUnitOfMeasurementSymbol(), false).toString()
                                        + " " + String.format(context.getString(R.string.expire_on), DateHelper.formatGenericDate(balance.getExpiryDate())));
                            else
                                details.binding.blenderExpirTV.setText(balance.getFormattedValue()
                                        + " " + String.format(context.getString(R.string.expire_on), DateHelper.formatGenericDate(balance.getExpiryDate())));

                            details.binding.blenderExpirTV.setVisibility(View.VISIBLE);

                        } else
                            details.binding.blenderExpirTV.setVisibility(View.GONE);

                    } else {
                        details.binding.blenderBalacneTV.setText(details.binding.getRoot().getContext().getString(R.string.unlimited));
                        details.binding.blenderExpirTV.setText(String.format(context.getString(R.string.expire_on), DateHelper.formatGenericDate(detailsItem.getBalance().getExpiryDate())));
                        details.binding.blenderExpirTV.setVisibility(View.VISIBLE);
                    }
                    if (!UtilitiesHelper.isEmpty(detailsItem.getDurationDescription())) {
                        details.binding.blenderDetailsTV.setText(detailsItem.getDurationDescription());
                        details.binding.blenderDetailsTV.setVisibility(View.VISIBLE);
                    } else {
                        details.binding.blenderDetailsTV.setVisibility(View.GONE);
                    }
                } else if (detailsItem.getBalanceCategory().equalsIgnoreCase("happyNights")) {
                    // Same steps, writing into the happyNights section views.
                    details.binding.happyNightsL.setVisibility(View.VISIBLE);
                    if (!detailsItem.getBalance().getUnlimited()) {
                        if (!isCarrierBundle)
                            details.binding.happyNightsBalacneTV.setText(BalanceFormatter.formatData(detailsItem.getBalance().getValue().doubleValue(), detailsItem.getBalance().getUnitOfMeasurementSymbol(), false));
                        else
                            details.binding.happyNightsBalacneTV.setText(detailsItem.getBalance().getFormattedValue());

                        if (detailsItem.getClosestExpirationInfo() != null && detailsItem.getClosestExpirationInfo().getValue() > 0) {
                            BalanceSummaryItem balance = detailsItem.getClosestExpirationInfo();
                            if (!isCarrierBundle)
                                details.binding.happyNightsExpirTV.setText(BalanceFormatter.formatData(detailsItem.getClosestExpirationInfo().getValue(), balance.getUnitOfMeasurementSymbol(), false).toString()
                                        + " " + String.format(context.getString(R.string.expire_on), DateHelper.formatGenericDate(balance.getExpiryDate())));
                            else
                                details.binding.happyNightsExpirTV.setText(balance.getFormattedValue()
                                        + " " + String.format(context.getString(R.string.expire_on), DateHelper.formatGenericDate(balance.getExpiryDate())));

                            details.binding.happyNightsExpirTV.setVisibility(View.VISIBLE);


                        } else
                            details.binding.happyNightsExpirTV.setVisibility(View.GONE);

                    } else {
                        details.binding.happyNightsBalacneTV.setText(details.binding.getRoot().getContext().getString(R.string.unlimited));
                        details.binding.happyNightsExpirTV.setText(String.format(context.getString(R.string.expire_on), DateHelper.formatGenericDate(detailsItem.getBalance().getExpiryDate())));
                        details.binding.happyNightsExpirTV.setVisibility(View.VISIBLE);
                    }
                    if (!UtilitiesHelper.isEmpty(detailsItem.getDurationDescription())) {
                        details.binding.happyNightsDetailsTV.setText(detailsItem.getDurationDescription());
                        details.binding.happyNightsDetailsTV.setVisibility(View.VISIBLE);
                    } else {
                        details.binding.happyNightsDetailsTV.setVisibility(View.GONE);
                    }
                } else {

                    // Fallback for every unmatched category, filling the other section with the
                    // same steps.
                    details.binding.otherL.setVisibility(View.VISIBLE);
                    if (!detailsItem.getBalance().getUnlimited()) {
                        if (!isCarrierBundle)
                            details.binding.otherBalacneTV.setText(BalanceFormatter.formatData(detailsItem.getBalance().getValue().doubleValue(), detailsItem.getBalance().getUnitOfMeasurementSymbol(), false));
                        else
                            details.binding.otherBalacneTV.setText(detailsItem.getBalance().getFormattedValue());
                        if (detailsItem.getClosestExpirationInfo() != null && detailsItem.getClosestExpirationInfo().getValue() > 0) {
                            BalanceSummaryItem balance = detailsItem.getClosestExpirationInfo();
                            if (!isCarrierBundle)
                                details.binding.otherExpirTV.setText(BalanceFormatter.formatData(detailsItem.getClosestExpirationInfo().getValue(), balance.getUnitOfMeasurementSymbol(), false).toString()
                                        + " " + String.format(context.getString(R.string.expire_on), DateHelper.formatGenericDate(balance.getExpiryDate())));
                            else
                                details.binding.otherExpirTV.setText(balance.getFormattedValue()
                                        + " " + String.format(context.getString(R.string.expire_on), DateHelper.formatGenericDate(balance.getExpiryDate())));
                            details.binding.otherExpirTV.setVisibility(View.VISIBLE);
                        } else
                            details.binding.otherExpirTV.setVisibility(View.GONE);

                    } else {
                        details.binding.otherBalacneTV.setText(details.binding.getRoot().getContext().getString(R.string.unlimited));
                        details.binding.otherExpirTV.setText(String.format(context.getString(R.string.expire_on), DateHelper.formatGenericDate(detailsItem.getBalance().getExpiryDate())));
                        details.binding.otherExpirTV.setVisibility(View.VISIBLE);
                    }
                    if (!UtilitiesHelper.isEmpty(detailsItem.getDurationDescription())) {
                        details.binding.otherDetailsTV.setText(detailsItem.getDurationDescription());
                        details.binding.otherDetailsTV.setVisibility(View.VISIBLE);
                    } else {
                        details.binding.otherDetailsTV.setVisibility(View.GONE);
                    }
                }
            }
        }
    }


    @Override
    public void onViewDetachedFromWindow(@NonNull ViewHolder holder) {
        // Clears any view animation on the row as it leaves the window. This reads the base-class
        // rootView field, which each subclass also sets to the same root view.
        holder.rootView.clearAnimation();
    }

    @Override
    public int getItemCount() {
        // One row per entry in data: the header plus each detail item.
        return data.size();
    }

    @Override
    public void onClick(View v) {
        // The event is logged before navigating, and BUNDLES is called with null and false
        // whichever empty-state row was tapped.
        AnalyticsHelper.logEventWithExtra("Status", "Bundle_Activate_Prompt", null);
        navigationManager.BUNDLES(null, false);
    }

    /**
     * Base holder for all three layouts. onBindViewHolder writes position, and
     * onViewDetachedFromWindow reads rootView through this type.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public View rootView;
        public int position;

        public ViewHolder(View v) {
            super(v);
            rootView = v;
        }
    }

    /**
     * Declares its own rootView, which hides the base field. Both are set to binding.getRoot(), so
     * code holding the base type still reaches the same view.
     */
    public static class StatusViewHolder extends StatusAdapter.ViewHolder {
        public View rootView;
        public IStatusBinding binding;

        public StatusViewHolder(IStatusBinding binding) {
            super(binding.getRoot());
            this.rootView = binding.getRoot();
            this.binding = binding;
        }
    }

    /**
     * Holds the empty-state binding, whose icon, title, error title and error message are set per
     * balance type.
     */
    public static class StatusEmptyViewHolder extends StatusAdapter.ViewHolder {
        public View rootView;
        public IStatusEmptyBinding binding;

        public StatusEmptyViewHolder(IStatusEmptyBinding binding) {
            super(binding.getRoot());
            this.rootView = binding.getRoot();
            this.binding = binding;
        }
    }

    /**
     * Holds the destination details binding with its five category sections.
     */
    public static class StatusDetailsViewHolder extends StatusAdapter.ViewHolder {
        public View rootView;
        public IStatusDetailsBinding binding;

        public StatusDetailsViewHolder(IStatusDetailsBinding binding) {
            super(binding.getRoot());
            this.rootView = binding.getRoot();
            this.binding = binding;
        }
    }
}
