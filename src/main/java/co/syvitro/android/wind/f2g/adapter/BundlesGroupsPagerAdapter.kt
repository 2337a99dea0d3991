/*
 * Supplies a ViewPager2 with one page fragment per bundle group. Each page gets its group and the
 * shared favourites object as serializable arguments, keyed by the canonical names of those
 * classes. setData swaps both values but does not notify the adapter, so the caller must trigger a
 * refresh afterwards. Page titles are the group titles wrapped in a single bold typeface span.
 */
package co.syvitro.android.wind.f2g.adapter

import android.content.Context
import android.os.Bundle
import android.text.SpannableStringBuilder

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import co.syvitro.android.wind.f2g.fragment.BundlesPageFragment
import co.syvitro.android.wind.f2g.model.BundleGroup
import co.syvitro.android.wind.f2g.model.FavouriteBundles
import co.syvitro.support.utils.helper.TypefaceHelper

import io.github.inflationx.calligraphy3.CalligraphyTypefaceSpan

import java.util.ArrayList

class BundlesGroupsPagerAdapter(
    fragment: Fragment,
    context: Context?,
    private var data: ArrayList<BundleGroup>,
    private var favouriteBundles: FavouriteBundles?
) : FragmentStateAdapter(fragment) {

    /**
     * This one span instance is attached to every title that getPageTitle builds.
     */
    private val titleType = CalligraphyTypefaceSpan(
        TypefaceHelper.get(
            context,
            "fonts/Manrope-ExtraBold.ttf"
        )
    )

    fun setData(data: ArrayList<BundleGroup>, favouriteBundles: FavouriteBundles?) {
        this.data = data
        this.favouriteBundles = favouriteBundles
    }

    override fun createFragment(position: Int): Fragment {
        // Every page receives the same favouriteBundles reference, which may be null.
        return BundlesPageFragment.newInstance(Bundle().apply {
            putSerializable(
                BundleGroup::class.java.canonicalName,
                data[position]
            )
            putSerializable(
                FavouriteBundles::class.java.canonicalName,
                favouriteBundles
            )
        })
    }

    override fun getItemCount() = data.size

    /**
     * A null title becomes an empty string, so the span covers 0 to 0. The position must be within
     * data, or data[position] throws.
     */
    fun getPageTitle(position: Int): CharSequence? {
        val title = data[position].title ?: ""
        val builder = SpannableStringBuilder(title)
        builder.setSpan(
            titleType, 0, title.length,
            0
        )
        return builder
    }

}
