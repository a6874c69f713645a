/*
 * Feeds a pager from a replaceable fragment list and writes back the fragment the base adapter
 * actually attaches at each position.
 */
package ui.pager

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class FragmentTabAdapter(
    fm: FragmentManager
) : FragmentPagerAdapter(fm, 1) {

    val fragments = ArrayList<Fragment>()

    override fun getCount() = fragments.size

    // Keeps the fragment returned by the base adapter at this position.
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val item = super.instantiateItem(container, position) as Fragment
        // The position must already exist in the list, since indexed assignment replaces an
        // element and does not grow the list.
        fragments[position] = item
        return item
    }

    override fun getItem(position: Int) = fragments[position]

    fun replaceFragments(newFragments: List<Fragment>) {
        fragments.clear()
        fragments.addAll(newFragments)
        notifyDataSetChanged()
    }
}
