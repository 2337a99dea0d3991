/*
 * Pages through a fixed walkthrough of PAGES screens. Each screen is a new WalkthroughFragment
 * told its index through the "page" argument, and every title is empty.
 */
package co.syvitro.android.wind.f2g.adapter

import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import co.syvitro.android.wind.f2g.fragment.WalkthroughFragment

/**
 * fm is force-unwrapped, so a null manager throws here.
 */
class WalkthroughsPagerAdapter(fm: FragmentManager?) : FragmentStatePagerAdapter(fm!!) {

    override fun getItem(page: Int): Fragment {
        val fragment = WalkthroughFragment()
        val arguments = Bundle()
        // With PAGES at 3, the page indexes passed are 0, 1 and 2.
        arguments.putInt("page", page)
        fragment.arguments = arguments
        return fragment
    }

    override fun getPageTitle(position: Int): CharSequence {
        return ""
    }

    override fun getCount(): Int {
        return PAGES
    }

    companion object {

        const val PAGES = 3
    }
}
