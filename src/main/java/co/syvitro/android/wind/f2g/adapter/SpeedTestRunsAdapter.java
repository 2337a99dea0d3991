/*
 * Shows the runs of one speed test as numbered day rows whose look depends on each run's status. A
 * tap on any row goes to the device-check screen for that test and run index. Every position uses
 * the same row layout.
 */
package co.syvitro.android.wind.f2g.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import co.syvitro.android.wind.common.model.SpeedTest;
import co.syvitro.android.wind.common.model.TestRun;
import co.syvitro.android.wind.f2g.R;
import co.syvitro.android.wind.f2g.databinding.ITestRunBinding;
import co.syvitro.android.wind.f2g.navigation.NavigationManager;

import java.util.ArrayList;

public class SpeedTestRunsAdapter extends RecyclerView.Adapter<SpeedTestRunsAdapter.ViewHolder> {

    public Context context;
    public LayoutInflater inflater;
    public NavigationManager navigationManager;
    public ArrayList<TestRun> data;
    public SpeedTest speedTest;

    public SpeedTestRunsAdapter(Context context, NavigationManager navigationManager, SpeedTest speedTest, ArrayList<TestRun> data) {
        inflater = LayoutInflater.from(context);
        this.navigationManager = navigationManager;
        this.speedTest = speedTest;
        this.data = data;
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

        public ITestRunBinding binding;

        public RowViewHolder(ITestRunBinding binding, int type) {
            super(binding, type);
            this.binding = binding;
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder holder = null;

        // Every view type gets the same test-run layout, so the cast in onBindViewHolder always
        // holds.
        ITestRunBinding binding = ITestRunBinding.inflate(inflater, parent, false);
        holder = new RowViewHolder(binding, viewType);
        binding.getRoot().setTag(holder);

        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final TestRun item = data.get(position);

        final RowViewHolder bundleHolder = ((RowViewHolder) holder);
        // Rows are numbered from 1, so the run at position 0 shows as day 1 in the localized
        // schedule string.
        bundleHolder.binding.setTitle(String.format(bundleHolder.binding.getRoot().getContext().getString(R.string.speed_test_schedule_day), String.valueOf(position + 1)));

        // Pending and started runs show as enabled and not completed, and finished runs show as
        // completed and disabled. Any other status leaves the row's flags as they were.
        switch (item.getStatus()) {
            case PENDING:
            case STARTED:
                bundleHolder.binding.setSubtitle(null);
                bundleHolder.binding.setEnabled(true);
                bundleHolder.binding.setCompleted(false);
                bundleHolder.binding.setPending(false);
                break;
            case FINISHED:
                bundleHolder.binding.setSubtitle(null);
                bundleHolder.binding.setEnabled(false);
                bundleHolder.binding.setCompleted(true);
                bundleHolder.binding.setPending(false);
                break;
            default:
                break;
        }

        // The position is captured when the row is bound, so navigation gets the index from bind
        // time even if the list later shifts without a rebind.
        bundleHolder.binding.setOnClickListener(v -> navigationManager.SPEED_TEST_DEVICE_CHECK(speedTest, position));
    }

    @Override
    public void onViewDetachedFromWindow(ViewHolder holder) {
        // Stops any animation left on the row when it leaves the window.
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
     * This only swaps the list; the adapter must be notified afterwards for the change to show.
     */
    public void setData(ArrayList<TestRun> data) {
        this.data = data;
    }
}
