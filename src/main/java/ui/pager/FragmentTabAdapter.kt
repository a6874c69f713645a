package ui.pager

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.k0_2

class FragmentTabAdapter(
    fm: FragmentManager
) : k0_2(fm, 1) {

    val fragments = ArrayList<Fragment>()

    override fun c() = fragments.size

    // Keeps the fragment returned by the base adapter at this position.
    override fun g(container: ViewGroup, position: Int): Any {
        val item = super.g(container, position) as Fragment
        // Overwrites the slot at this position, so the list must already hold an entry there;
        // ArrayList.set throws when position is not below fragments.size.
        fragments[position] = item
        return item
    }

    override fun q(position: Int) = fragments[position]

    fun replaceFragments(newFragments: List<Fragment>) {
        fragments.clear()
        fragments.addAll(newFragments)
        i()
    }
}
