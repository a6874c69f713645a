/*
 * Always returns the Fragment instance captured by the constructor.
 */
package app.feed6

import androidx.fragment.app.Fragment

class FragmentSupplier3(
    private val fragment: Fragment
) : Function0<Fragment> {
    override fun invoke(): Fragment = fragment
}
