/*
 * Picks a ViewModelProvider.Factory each call: the owner's default when it implements
 * HasDefaultViewModelProviderFactory, otherwise the fragment's own default factory.
 */
package app.feed6

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class FragmentFactoryProvider5(
    private val fragment: Fragment,
    private val owner: Lazy<ViewModelStoreOwner>
) : Function0<ViewModelProvider.Factory> {

    override fun invoke(): ViewModelProvider.Factory {
        // Forcing the Lazy here requires the owner to be obtainable at call time.
        val owner = owner.value

        val hasDefiniteDelegate = owner as? HasDefaultViewModelProviderFactory

        hasDefiniteDelegate?.defaultViewModelProviderFactory?.let { factory ->
            return factory
        }

        return fragment.defaultViewModelProviderFactory
    }
}
