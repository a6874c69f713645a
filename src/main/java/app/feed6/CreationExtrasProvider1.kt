/*
 * Supplies CreationExtras on demand: an explicit provider's extras win, otherwise the owner's
 * default extras, otherwise CreationExtras.Empty.
 */
package app.feed6

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProvider1(
    private val extrasProvider: (() -> CreationExtras)?,
    private val owner: Lazy<ViewModelStoreOwner>
) : Function0<CreationExtras> {

    override fun invoke(): CreationExtras {

        // Returning here early means the lazy owner is never read when a provider is given.
        extrasProvider?.invoke()?.let { extras ->
            return extras
        }

        // Only reached without a provider, and reading owner.value forces the Lazy at this point.
        val owner = owner.value

        val hasDefiniteDelegate = owner as? HasDefaultViewModelProviderFactory

        return hasDefiniteDelegate?.defaultViewModelCreationExtras ?: CreationExtras.Empty

    }
}
