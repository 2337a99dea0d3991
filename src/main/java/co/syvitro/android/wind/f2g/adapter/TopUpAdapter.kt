/*
 * Drives a two-tab top-up pager: tab 0 is the online top-up screen and tab 1 is the code screen.
 * The optional amount and deep-link flag from the constructor are forwarded only to the online
 * tab. saveState returns null and restoreState does nothing, so this adapter keeps no state of its
 * own across recreation. Titles come from string resources and carry a bold typeface span.
 */
package co.syvitro.android.wind.f2g.adapter

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.text.SpannableStringBuilder

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import co.syvitro.android.wind.f2g.R
import co.syvitro.android.wind.f2g.fragment.TopUpCodeFragment
import co.syvitro.android.wind.f2g.fragment.TopUpOnlineFragment
import co.syvitro.support.utils.helper.TypefaceHelper

import io.github.inflationx.calligraphy3.CalligraphyTypefaceSpan

/**
 * fm is force-unwrapped, so passing null throws during construction.
 */
class TopUpAdapter(
    private val context: Context,
    fm: FragmentManager?,
    private val topupAmount: Long?,
    private val bankDeepLinking: Boolean?
) : FragmentPagerAdapter(fm!!) {

    private val titleType =
        CalligraphyTypefaceSpan(
            TypefaceHelper.get(
                context,
                "fonts/Manrope-ExtraBold.ttf"
            )
        )

    override fun saveState(): Parcelable? {
        return null
    }

    override fun restoreState(state: Parcelable?, loader: ClassLoader?) {}

    override fun getItem(page: Int): Fragment {

        return when (page) {
            0 -> TopUpOnlineFragment.newInstance(Bundle().apply {
                // Null values are left out of the bundle rather than stored, so the fragment finds
                // the key missing.
                topupAmount?.let { putLong("amount", it) }
                bankDeepLinking?.let { putBoolean("bankDeepLinking", it) }
            })
            // The code tab gets no arguments. Any position other than 0 or 1 falls back to an
            // argument-free online tab.
            1 -> TopUpCodeFragment.newInstance(null)
            else -> TopUpOnlineFragment.newInstance(null)
        }
    }

    override fun getPageTitle(position: Int): CharSequence {
        // Positions beyond 1 get a single space. They are not reached while getCount returns 2.
        val title = when (position) {
            0 -> context.getString(R.string.topup_paypal)
            1 -> context.getString(R.string.topup_code)
            else -> " "
        }

        val builder = SpannableStringBuilder(title)
        builder.setSpan(
            titleType, 0, title.length,
            0
        )
        return builder
    }

    /**
     * The fixed count of 2 matches the two real branches in getItem and getPageTitle.
     */
    override fun getCount(): Int = 2

}
