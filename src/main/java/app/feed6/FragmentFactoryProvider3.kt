/*
 * Returns a ViewModelProvider.Factory: the lazily resolved owner's default factory when supported,
 * else falling back to the fragment's default factory.
 */
package app.feed6

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class FragmentFactoryProvider3(
    private val fragment: Fragment,
    private val owner: Lazy<ViewModelStoreOwner>
) : Function0<ViewModelProvider.Factory> {

    override fun invoke(): ViewModelProvider.Factory {
        // The owner Lazy is forced on every call here, so it must already be obtainable.
        val owner = owner.value

        val hasDefiniteDelegate = owner as? HasDefaultViewModelProviderFactory

        hasDefiniteDelegate?.defaultViewModelProviderFactory?.let { factory ->
            return factory
        }

        return fragment.defaultViewModelProviderFactory
    }
}
