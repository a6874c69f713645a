/*
 * Every call invokes the supplier afresh and casts its result to ViewModelStoreOwner.
 */
package app.feed6

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreOwnerSupplier6(
    private val supplier: () -> Any?
) : Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner {
        // The cast throws if the supplier returns null or a non-owner.
        return supplier.invoke() as ViewModelStoreOwner
    }
}
