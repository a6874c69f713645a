package challenge

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory

/**
 * Builds the challenge screen's fragments, the new ones and those restored from saved state, by
 * their no-argument constructors; a restored fragment finds its listener in its activity.
 */
internal class ChallengeFragmentFactory : FragmentFactory() {
    override fun instantiate(classLoader: ClassLoader, className: String): Fragment =
        super.instantiate(classLoader, className)
}
