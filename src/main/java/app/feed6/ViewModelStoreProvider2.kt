/*
 * Returns the ViewModelStore of the lazily resolved owner; the first call creates the owner.
 */
package app.feed6

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProvider2(private val ownerLazy: Lazy<ViewModelStoreOwner>) :
    () -> ViewModelStore {
    override fun invoke() = ownerLazy.value.viewModelStore
}
