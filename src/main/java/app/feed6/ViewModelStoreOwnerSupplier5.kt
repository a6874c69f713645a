/*
 * Runs the supplier on each invocation and casts the value to ViewModelStoreOwner.
 */
package app.feed6

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreOwnerSupplier5(
    private val supplier: () -> Any?
) : Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner {
        // A null or non-owner value from the supplier throws here.
        return supplier.invoke() as ViewModelStoreOwner
    }
}
