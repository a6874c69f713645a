/*
 * Supplies a ViewModelProvider.Factory per invocation, taking the owner's default factory if
 * available and the fragment's default factory as the fallback.
 */
package app.feed6

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class FragmentFactoryProvider4(
    private val fragment: Fragment,
    private val owner: Lazy<ViewModelStoreOwner>
) : Function0<ViewModelProvider.Factory> {

    override fun invoke(): ViewModelProvider.Factory {
        // Accessing value forces the Lazy, so the owner has to exist when this runs.
        val owner = owner.value

        val hasDefiniteDelegate = owner as? HasDefaultViewModelProviderFactory

        hasDefiniteDelegate?.defaultViewModelProviderFactory?.let { factory ->
            return factory
        }

        return fragment.defaultViewModelProviderFactory
    }
}
