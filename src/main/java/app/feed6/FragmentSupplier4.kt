/*
 * Every call yields the identical Fragment held since construction.
 */
package app.feed6

import androidx.fragment.app.Fragment

class FragmentSupplier4(
    private val fragment: Fragment
) : Function0<Fragment> {
    override fun invoke(): Fragment = fragment
}
