/*
 * Returns the producer's result cast to ViewModelStoreOwner; any other type throws
 * ClassCastException.
 */
package app.feed6

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelOwnerProvider5(private val ownerProducer: () -> Any) : () -> ViewModelStoreOwner {
    override fun invoke() = ownerProducer() as ViewModelStoreOwner
}
