/*
 * Invoking returns the Fragment stored when this was constructed.
 */
package app.feed6

import androidx.fragment.app.Fragment

class FragmentSupplier5(
    private val fragment: Fragment
) : Function0<Fragment> {
    override fun invoke(): Fragment = fragment
}
