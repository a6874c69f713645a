/*
 * Each call runs the supplier again and casts its result to ViewModelStoreOwner.
 */
package app.feed6

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreOwnerSupplier3(
    private val supplier: () -> Any?
) : Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner {
        // Null or any non-owner value makes this cast throw.
        return supplier.invoke() as ViewModelStoreOwner
    }
}
