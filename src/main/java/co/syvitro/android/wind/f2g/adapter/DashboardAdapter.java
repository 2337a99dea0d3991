/*
 * ViewPager2 adapter that builds one DashboardPageFragment per Page and passes it the page, the
 * shared Status and its index as arguments. setStatus affects only fragments created afterwards;
 * existing ones keep the Status they were built with.
 */
package co.syvitro.android.wind.f2g.adapter;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import co.syvitro.android.wind.f2g.configuration.model.Page;
import co.syvitro.android.wind.f2g.fragment.DashboardPageFragment;
import co.syvitro.android.wind.f2g.model.Status;

import java.util.ArrayList;

public class DashboardAdapter extends FragmentStateAdapter {

    public ArrayList<Page> data;
    public Status status;

    public DashboardAdapter(Fragment frag, ArrayList<Page> data, Status status) {
        super(frag);
        this.data = data;
        this.status = status;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        Bundle args = new Bundle();
        args.putSerializable(Page.class.getCanonicalName(), data.get(position));
        args.putSerializable(Status.class.getCanonicalName(), status);
        // Holds the zero-based position under the key "page".
        args.putInt("page", position);
        return DashboardPageFragment.newInstance(args);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
