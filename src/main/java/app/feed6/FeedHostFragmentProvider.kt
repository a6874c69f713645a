/*
 * Hands back one fixed fragment wherever a fragment producer function is expected.
 */
package app.feed6

import androidx.fragment.app.Fragment

class FeedHostFragmentProvider(
    private val fragment: Fragment
) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
