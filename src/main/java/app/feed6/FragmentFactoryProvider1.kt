/*
 * Chooses a ViewModelProvider.Factory per call: the lazy owner's default factory when it
 * implements HasDefaultViewModelProviderFactory, otherwise the fragment's own default factory.
 */
package app.feed6

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class FragmentFactoryProvider1(
    private val fragment: Fragment,
    private val owner: Lazy<ViewModelStoreOwner>
) : Function0<ViewModelProvider.Factory> {

    override fun invoke(): ViewModelProvider.Factory {
        // Forces the Lazy, so the owner must be obtainable whenever a factory is requested.
        val owner = owner.value

        val hasDefiniteDelegate = owner as? HasDefaultViewModelProviderFactory

        hasDefiniteDelegate?.defaultViewModelProviderFactory?.let { factory ->
            return factory
        }

        return fragment.defaultViewModelProviderFactory
    }
}
