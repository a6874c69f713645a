/*
 * Builds the CreationExtras answer per call: provider result if present, otherwise the owner's
 * default extras, otherwise CreationExtras.Empty.
 */
package app.feed6

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProvider6(
    private val extrasProvider: (() -> CreationExtras)?,
    private val owner: Lazy<ViewModelStoreOwner>
) : Function0<CreationExtras> {

    override fun invoke(): CreationExtras {

        // If the provider is present its extras return and the lazy owner is skipped entirely.
        extrasProvider?.invoke()?.let { extras ->
            return extras
        }

        // Only reached without a provider, and the owner Lazy resolves here.
        val owner = owner.value

        val hasDefiniteDelegate = owner as? HasDefaultViewModelProviderFactory

        return hasDefiniteDelegate?.defaultViewModelCreationExtras ?: CreationExtras.Empty

    }
}
