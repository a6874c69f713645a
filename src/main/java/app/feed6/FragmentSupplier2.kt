/*
 * Each invocation hands back the one Fragment passed at construction.
 */
package app.feed6

import androidx.fragment.app.Fragment

class FragmentSupplier2(
    private val fragment: Fragment
) : Function0<Fragment> {
    override fun invoke(): Fragment = fragment
}
