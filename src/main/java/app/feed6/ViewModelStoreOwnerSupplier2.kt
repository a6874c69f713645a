/*
 * Invokes the supplier per call and casts whatever it returns to ViewModelStoreOwner.
 */
package app.feed6

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreOwnerSupplier2(
    private val supplier: () -> Any?
) : Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner {
        // The cast throws for null or for a non-owner result.
        return supplier.invoke() as ViewModelStoreOwner
    }
}
