/*
 * Re-invokes the supplier on every call, casting the result to ViewModelStoreOwner.
 */
package app.feed6

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreOwnerSupplier4(
    private val supplier: () -> Any?
) : Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner {
        // This cast throws when the supplier yields null or a non-owner.
        return supplier.invoke() as ViewModelStoreOwner
    }
}
