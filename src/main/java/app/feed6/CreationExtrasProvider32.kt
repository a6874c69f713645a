/*
 * Yields CreationExtras when invoked: explicit provider first, then the owner's default extras,
 * and CreationExtras.Empty when the owner offers no defaults.
 */
package app.feed6

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProvider32(
    private val extrasProvider: (() -> CreationExtras)?,
    private val owner: Lazy<ViewModelStoreOwner>
) : Function0<CreationExtras> {

    override fun invoke(): CreationExtras {

        // When a provider exists its result returns at once, so the lazy owner is not resolved.
        extrasProvider?.invoke()?.let { extras ->
            return extras
        }

        // Only reached without a provider, and this read forces the lazy owner.
        val owner = owner.value

        val hasDefiniteDelegate = owner as? HasDefaultViewModelProviderFactory

        return hasDefiniteDelegate?.defaultViewModelCreationExtras ?: CreationExtras.Empty

    }
}
