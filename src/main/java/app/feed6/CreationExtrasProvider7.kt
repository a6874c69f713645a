/*
 * Hands out CreationExtras on each call: the provider's own, else the owner's defaults, else
 * CreationExtras.Empty as a last resort.
 */
package app.feed6

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProvider7(
    private val extrasProvider: (() -> CreationExtras)?,
    private val owner: Lazy<ViewModelStoreOwner>
) : Function0<CreationExtras> {

    override fun invoke(): CreationExtras {

        // A present provider returns immediately, so the owner Lazy is never forced.
        extrasProvider?.invoke()?.let { extras ->
            return extras
        }

        // Only reached without a provider, and accessing owner.value forces the Lazy now.
        val owner = owner.value

        val hasDefiniteDelegate = owner as? HasDefaultViewModelProviderFactory

        return hasDefiniteDelegate?.defaultViewModelCreationExtras ?: CreationExtras.Empty

    }
}
