/*
 * Inflates one walkthrough page and sets its title from the page index passed under ARG_PAGE.
 */
package co.syvitro.android.wind.f2g.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import co.syvitro.android.wind.f2g.R
import co.syvitro.android.wind.f2g.databinding.FWalkthroughBinding

class WalkthroughFragment : MainFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // page is null when there are no arguments. A null page, or any index other than 0, 1 or
        // 2, leaves the title unset.
        val page = arguments?.getInt(ARG_PAGE)

        val fWalkthroughBinding = FWalkthroughBinding.inflate(inflater, container, false)

        when (page) {
            0 -> fWalkthroughBinding.title = getString(R.string.walkthrough_page_1)
            1 -> fWalkthroughBinding.title = getString(R.string.walkthrough_page_2)
            2 -> fWalkthroughBinding.title = getString(R.string.walkthrough_page_3)
        }

        return fWalkthroughBinding.getRoot()
    }

    companion object {
        const val ARG_PAGE = "page"
    }
}
