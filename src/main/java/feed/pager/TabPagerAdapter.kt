package feed.pager

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.feed6.FeedFragment
import com.meltatra.longtunman.feature.feed.screen.Invest
import com.meltatra.longtunman.feature.feed.screen.FeedScreenTabs

class TabPagerAdapter(
    private val fragment: Fragment,
    private val listener: OnFragmentCreatedListener,
) : FragmentStateAdapter(fragment.childFragmentManager, fragment.viewLifecycleOwner.lifecycle) {

    /**
     * The count is fixed at 6. Positions with no entry in FeedScreenTabs still get a page, which
     * shows Invest.Popular.
     */
    override fun getItemCount(): Int = 6

    override fun createFragment(position: Int): Fragment {
        val feedFragment = FeedFragment()
        // getOrNull makes an out-of-range position fall back to Invest.Popular instead of
        // throwing.
        feedFragment.arguments = FeedFragment.createInvestArguments(FeedScreenTabs.getTabs().getOrNull(position) ?: Invest.Popular)
        // Runs every time the adapter builds a page, before that page is returned.
        listener.onFragmentCreated(position, feedFragment)

        return feedFragment
    }

    /**
     * Finds the fragment by the "f" + position tag under which FragmentStateAdapter adds it.
     */
    fun getFragmentAt(position: Int): Fragment? {
        return fragment.childFragmentManager.findFragmentByTag("f$position")
    }

    fun interface OnFragmentCreatedListener {

        fun onFragmentCreated(position: Int, fragment: Fragment)
    }
}
