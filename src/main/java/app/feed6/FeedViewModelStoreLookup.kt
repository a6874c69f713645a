/*
 * Returns the view model store of the lazily resolved owner, resolving that owner on the first
 * call.
 */
package app.feed6

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class FeedViewModelStoreLookup(
    private val ownerLazy: Lazy<ViewModelStoreOwner>
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = ownerLazy.value.viewModelStore
}
