/*
 * Wraps a fragment so each invocation returns that same fragment instance.
 */
package app.feed6

import androidx.fragment.app.Fragment
import kotlin.jvm.internal.Lambda

class FragmentGetter6(private val fragment: Fragment) : Lambda<Fragment>(0), Function0<Fragment> {
  override fun invoke(): Fragment {
    return fragment
  }
}
