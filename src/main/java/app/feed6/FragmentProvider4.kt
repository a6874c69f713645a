/*
 * Wraps a fragment as a function that returns that same instance on every call.
 */
package app.feed6

import androidx.fragment.app.Fragment

class FragmentProvider4(private val fragment: Fragment) : () -> Fragment {
    override fun invoke() = fragment
}
