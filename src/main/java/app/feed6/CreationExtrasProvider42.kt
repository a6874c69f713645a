/*
 * Picks CreationExtras per call: the explicit provider's result, else the owner's default extras,
 * else CreationExtras.Empty for owners without HasDefaultViewModelProviderFactory.
 */
package app.feed6

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProvider42(
    private val extrasProvider: (() -> CreationExtras)?,
    private val owner: Lazy<ViewModelStoreOwner>
) : Function0<CreationExtras> {

    override fun invoke(): CreationExtras {

        // A provider short-circuits the rest and leaves the lazy owner unresolved.
        extrasProvider?.invoke()?.let { extras ->
            return extras
        }

        // Without a provider, the owner Lazy is forced at this point.
        val owner = owner.value

        val hasDefiniteDelegate = owner as? HasDefaultViewModelProviderFactory

        return hasDefiniteDelegate?.defaultViewModelCreationExtras ?: CreationExtras.Empty

    }
}
