/*
 * Pages two AccountRelationFragment lists, hidden users first and hidden pages second, with only
 * the visible page resumed. instantiateItem records the fragment the pager actually attaches,
 * which can be one the FragmentManager restored rather than the instance from getItem. This way
 * getFirstPage and getSecondPage point at the page in use.
 */
package app.welberex

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import app.accountlist.relation.AccountRelationFragment

class WelbeRexAdapter(
    fm: FragmentManager
) : FragmentPagerAdapter(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    private var firstPage: AccountRelationFragment = AccountRelationFragment.factory.newHiddenUsersList()
    private var secondPage: AccountRelationFragment = AccountRelationFragment.factory.newHiddenPagesList()
    /**
     * Keeps the instances created at construction for getItem; instantiateItem changes only the
     * two fields, not this list.
     */
    private val pages = arrayListOf<AccountRelationFragment>(firstPage, secondPage)

    override fun getCount(): Int {
        return pages.size
    }

    override fun getItem(position: Int): Fragment {
        return pages[position]
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val any = super.instantiateItem(container, position) as Fragment
        return when (position) {
            0 -> {
                firstPage = any as AccountRelationFragment
                any
            }
            1 -> {
                secondPage = any as AccountRelationFragment
                any
            }
            else -> any
        }
    }

    fun getSecondPage(): AccountRelationFragment {
        return secondPage
    }

    fun getFirstPage(): AccountRelationFragment {
        return firstPage
    }

}
