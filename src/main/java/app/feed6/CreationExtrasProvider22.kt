/*
 * Produces CreationExtras on each call, preferring the explicit provider, then the owner's default
 * extras, and falling back to CreationExtras.Empty.
 */
package app.feed6

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProvider22(
    private val extrasProvider: (() -> CreationExtras)?,
    private val owner: Lazy<ViewModelStoreOwner>
) : Function0<CreationExtras> {

    override fun invoke(): CreationExtras {

        // With a provider present its extras return at once and the lazy owner stays untouched.
        extrasProvider?.invoke()?.let { extras ->
            return extras
        }

        // Only reached without a provider, and reading owner.value forces the Lazy here.
        val owner = owner.value

        val hasDefiniteDelegate = owner as? HasDefaultViewModelProviderFactory

        return hasDefiniteDelegate?.defaultViewModelCreationExtras ?: CreationExtras.Empty

    }
}
