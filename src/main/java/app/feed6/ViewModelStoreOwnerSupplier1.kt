/*
 * Calls the supplier each time and casts its result to ViewModelStoreOwner.
 */
package app.feed6

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreOwnerSupplier1(
    private val supplier: () -> Any?
) : Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner {
        // A null or non-owner result makes this cast throw.
        return supplier.invoke() as ViewModelStoreOwner
    }
}
