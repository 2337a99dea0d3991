/*
 * Pager adapter that builds one GigaButtonPageFragment per giga-button bundle and passes it that
 * bundle and the shared timestamp string as arguments. Tab titles are the bundle titles drawn in
 * an extra-bold font. The constructor casts the given model to WGigaButtonBundles, so any other
 * WModel fails there. Pager state is neither saved nor restored.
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
import co.syvitro.android.wind.f2g.fragment.GigaButtonPageFragment;
import co.syvitro.android.wind.f2g.model.GigaButtonWINDBundle;
import co.syvitro.android.wind.f2g.model.WGigaButtonBundles;
import co.syvitro.support.utils.helper.TypefaceHelper;

import io.github.inflationx.calligraphy3.CalligraphyTypefaceSpan;

import java.util.ArrayList;

public class GigaButtonAdapter extends FragmentPagerAdapter {

    /**
     * Built once in the constructor and reused for every page title.
     */
    public CalligraphyTypefaceSpan titleType;
    public ArrayList<GigaButtonWINDBundle> buttonBundles;
    public String dateTimeNow;

    public GigaButtonAdapter(
            Context c,
            FragmentManager fm,
            WModel buttonBundles,
            String dateTimeNow) {

        super(fm);
        this.buttonBundles = ((WGigaButtonBundles) buttonBundles).getGigaButtonBundles();
        this.dateTimeNow = dateTimeNow;
        titleType = new CalligraphyTypefaceSpan(TypefaceHelper.get(c, ("fonts/Manrope-ExtraBold.ttf")));
    }

    @Override
    public Fragment getItem(int position) {
        Bundle args = new Bundle();
        args.putSerializable(GigaButtonWINDBundle.class.getCanonicalName(), buttonBundles.get(position));
        // The timestamp is stored under String's canonical class name as its key.
        args.putSerializable(String.class.getCanonicalName(), dateTimeNow);
        return GigaButtonPageFragment.newInstance(args);
    }

    @Override
    public int getCount() {
        return buttonBundles.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        CharSequence title = buttonBundles.get(position).getTitle();
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(title);
        // The span covers the whole title, from 0 to its length, with no flags.
        spannableStringBuilder.setSpan(titleType, 0, title.length(), 0);
        return spannableStringBuilder;
    }

    // Saved pager state is neither restored nor saved.
    @Override
    public void restoreState(Parcelable p, ClassLoader c) {
    }

    @Override
    public Parcelable saveState(){
        return null;
    }

}
