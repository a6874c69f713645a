/*
 * Wraps a fragment as a no-argument function that always returns it.
 */
package app.feed6

import androidx.fragment.app.Fragment
import kotlin.jvm.internal.Lambda

public class FragmentGetter(
  private val fragment: Fragment,
) : Lambda<Fragment>(0), Function0<Fragment> {
  override fun invoke(): Fragment = fragment
}
