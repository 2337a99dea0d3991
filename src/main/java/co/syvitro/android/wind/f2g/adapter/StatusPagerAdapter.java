/*
 * Supplies ViewPager2 pages for a Status, one per StatusBalance in its balance list. Bundles-type
 * entries open StatusBundlesPageFragment with the whole Status. Other entries open
 * StatusPageFragment with the Status and that entry, and getPageTitle gives each page a bold-font
 * label.
 */
package co.syvitro.android.wind.f2g.adapter;

import android.content.Context;
import android.os.Bundle;
import android.text.SpannableStringBuilder;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import co.syvitro.android.wind.f2g.R;
import co.syvitro.android.wind.f2g.fragment.StatusBundlesPageFragment;
import co.syvitro.android.wind.f2g.fragment.StatusPageFragment;
import co.syvitro.android.wind.f2g.model.Status;
import co.syvitro.android.wind.f2g.model.local.StatusBalance;
import co.syvitro.support.utils.helper.TypefaceHelper;

import io.github.inflationx.calligraphy3.CalligraphyTypefaceSpan;

import java.util.ArrayList;

public class StatusPagerAdapter extends FragmentStateAdapter {
    public final Context context;
    public final CalligraphyTypefaceSpan titleType;
    public Status status;
    public ArrayList<StatusBalance> data;

    public StatusPagerAdapter(Context context, Fragment fragment, Status status) {
        super(fragment);
        this.context = context;
        this.status = status;
        // setData replaces status and data together, so page contents and page count come from the
        // same Status.
        this.data = status.getStatusBalanceList();
        // One span object is built once from the ExtraBold font asset and reused for every title.
        titleType = new CalligraphyTypefaceSpan(TypefaceHelper.get(context, "fonts/Manrope-ExtraBold.ttf"));
    }

    public void setData(Status status) {
        this.status = status;
        this.data = status.getStatusBalanceList();
    }

    /**
     * Types outside the four matched ones get an empty title, and the span then covers zero
     * characters.
     */
    public CharSequence getPageTitle(int position) {
        CharSequence title = "";
        switch (data.get(position).getType()) {
            case Status.TYPE_VOICE:
                title = context.getString(R.string.air_time);
                break;
            case Status.TYPE_MESSAGING:
                title = context.getString(R.string.sms);
                break;
            case Status.TYPE_INTERNET:
                title = context.getString(R.string.mb);
                break;
            case Status.TYPE_STATUS_BUNDLES:
                title = context.getString(R.string.bundles);
                break;
        }
        SpannableStringBuilder titleSpannable = new SpannableStringBuilder(title);
        titleSpannable.setSpan(titleType, 0, title.length(), 0);
        return titleSpannable;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // The Status is stored under its class's canonical name, so the receiving fragments must
        // read it with the same key.
        Bundle args = new Bundle();
        args.putSerializable(Status.class.getCanonicalName(), status);
        if (data.get(position).getType() == Status.TYPE_STATUS_BUNDLES) {
            args.putInt("type", data.get(position).getType());
            args.putSerializable(Status.class.getCanonicalName(), status);
            return StatusBundlesPageFragment.newInstance(args);
        } else {
            args.putSerializable(StatusBalance.class.getCanonicalName(), data.get(position));
            return StatusPageFragment.newInstance(args);
        }
    }

    @Override
    public int getItemCount() {
        // A Status whose balance list is null yields zero pages instead of failing.
        return data != null ? data.size() : 0;
    }

}
