/*
 * Resolves a ViewModelProvider.Factory on each call, using the owner's default factory if the
 * owner offers one and the fragment's default factory otherwise.
 */
package app.feed6

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class FragmentFactoryProvider2(
    private val fragment: Fragment,
    private val owner: Lazy<ViewModelStoreOwner>
) : Function0<ViewModelProvider.Factory> {

    override fun invoke(): ViewModelProvider.Factory {
        // Reading value resolves the Lazy, so the owner must be available at this point.
        val owner = owner.value

        val hasDefiniteDelegate = owner as? HasDefaultViewModelProviderFactory

        hasDefiniteDelegate?.defaultViewModelProviderFactory?.let { factory ->
            return factory
        }

        return fragment.defaultViewModelProviderFactory
    }
}
