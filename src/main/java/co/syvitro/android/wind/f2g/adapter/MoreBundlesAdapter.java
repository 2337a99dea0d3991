/*
 * Feeds a fragment pager with one page per bundle taken from a WMoreBundles model. Each page title
 * is the bundle's title inside a bold font span that is built once in the constructor. Each page
 * fragment gets its bundle and the shared date-time string through arguments keyed by class names.
 * Pager state is neither saved nor restored.
 */
package co.syvitro.android.wind.f2g.adapter;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.SpannableStringBuilder;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import co.syvitro.android.wind.common.model.WModel;
import co.syvitro.android.wind.f2g.fragment.MoreBundlesPageFragment;
import co.syvitro.android.wind.f2g.model.MoreWINDBundle;
import co.syvitro.android.wind.f2g.model.WMoreBundles;
import co.syvitro.support.utils.helper.TypefaceHelper;

import io.github.inflationx.calligraphy3.CalligraphyTypefaceSpan;

import java.util.ArrayList;

public class MoreBundlesAdapter extends FragmentPagerAdapter {

    public ArrayList<MoreWINDBundle> bundles;
    public String dateTimeNow;
    public CalligraphyTypefaceSpan titleType;

    public MoreBundlesAdapter(Context context, FragmentManager fm, WModel data, String dateTimeNow) {
        super(fm);
        // The model must be a WMoreBundles; any other WModel fails this cast with a
        // ClassCastException.
        this.bundles = ((WMoreBundles) data).getMoreBundles();
        this.dateTimeNow = dateTimeNow;
        titleType = new CalligraphyTypefaceSpan(TypefaceHelper.get(context, "fonts/Manrope-ExtraBold.ttf"));
    }

    @Override
    public int getCount() {
        return bundles.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        CharSequence title = bundles.get(position).getTitle();
        SpannableStringBuilder spannable = new SpannableStringBuilder(title);
        // The span covers the whole title, from 0 to its length, so a title of "Data" is styled
        // over 0 to 4.
        spannable.setSpan(titleType, 0, title.length(), 0);

        return spannable;
    }

    @Override
    public Fragment getItem(int position) {
        Bundle args = new Bundle();
        // Keys are canonical class names, so the page fragment must read the bundle under the
        // MoreWINDBundle name and the date under "java.lang.String".
        args.putSerializable(MoreWINDBundle.class.getCanonicalName(), bundles.get(position));
        args.putSerializable(String.class.getCanonicalName(), dateTimeNow);
        return MoreBundlesPageFragment.newInstance(args);
    }

    // Pager state is intentionally not restored
    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
    }

    @Override
    public Parcelable saveState() {
        return null;
    }
}
