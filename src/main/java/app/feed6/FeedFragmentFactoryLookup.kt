/*
 * Picks the ViewModelProvider.Factory for a view model request. It uses the owner's default
 * factory when the owner implements HasDefaultViewModelProviderFactory, and otherwise the hosting
 * fragment's own default factory. Each call reads ownerLazy, so the owner is resolved on the first
 * call.
 */
package app.feed6

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class FeedFragmentFactoryLookup(
    private val fragment: Fragment,
    private val ownerLazy: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = (ownerLazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory
}
