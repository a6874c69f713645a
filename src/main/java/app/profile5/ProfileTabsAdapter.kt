/*
 * Gives a fragment pager two history pages for one user: purchase history at position 0 and
 * transaction history at position 1. Both fragments are created when the adapter is built and are
 * served by position from a fixed list. On each instantiateItem call, the matching public tab
 * property is pointed at the fragment the manager returns, so callers reach the instance that is
 * actually shown.
 */
package app.profile5

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import app.diamond.history.TransactionHistoryFragment
import app.feature.list.BaseRecyclerFragment
import purchase.history.PurchaseHistoryFragment

// Behavior 1: only the current fragment is resumed
class ProfileTabsAdapter(
    fm: FragmentManager,
    userId: String
) : FragmentPagerAdapter(fm, 1) {

    var firstTab = PurchaseHistoryFragment.newInstance(userId)
        private set

    var secondTab = TransactionHistoryFragment.newInstance(userId)
        private set

    private val listOfTabs: ArrayList<BaseRecyclerFragment<*, *>> =
        arrayListOf(firstTab, secondTab)

    override fun getCount(): Int = listOfTabs.size

    // Keeps the tab references pointing at the fragments the fragment manager actually holds
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val item = super.instantiateItem(container, position) as Fragment
        when (position) {
            0 -> firstTab = item as PurchaseHistoryFragment
            1 -> secondTab = item as TransactionHistoryFragment
        }
        return item
    }

    /**
     * Any index outside 0..1 throws IndexOutOfBoundsException.
     */
    override fun getItem(index: Int): Fragment = listOfTabs[index]
}
