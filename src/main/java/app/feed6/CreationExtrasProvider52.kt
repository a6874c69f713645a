/*
 * Returns CreationExtras each call, taking the provider's result first, then the owner's defaults,
 * and CreationExtras.Empty when the owner lacks them.
 */
package app.feed6

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProvider52(
    private val extrasProvider: (() -> CreationExtras)?,
    private val owner: Lazy<ViewModelStoreOwner>
) : Function0<CreationExtras> {

    override fun invoke(): CreationExtras {

        // Returning early for a given provider keeps the lazy owner from being forced.
        extrasProvider?.invoke()?.let { extras ->
            return extras
        }

        // Only reached with no provider, and this read resolves the owner Lazy.
        val owner = owner.value

        val hasDefiniteDelegate = owner as? HasDefaultViewModelProviderFactory

        return hasDefiniteDelegate?.defaultViewModelCreationExtras ?: CreationExtras.Empty

    }
}
