/*
 * Returns the same Fragment given at construction on every invocation.
 */
package app.feed6

import androidx.fragment.app.Fragment

class FragmentSupplier1(
    private val fragment: Fragment
) : Function0<Fragment> {
    override fun invoke(): Fragment = fragment
}
