/*
 * Returns CreationExtras when invoked, preferring the provider, then owner defaults, then
 * CreationExtras.Empty if the owner has no default factory support.
 */
package app.feed6

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProvider8(
    private val extrasProvider: (() -> CreationExtras)?,
    private val owner: Lazy<ViewModelStoreOwner>
) : Function0<CreationExtras> {

    override fun invoke(): CreationExtras {

        // Early return for a provider means the lazy owner stays unresolved.
        extrasProvider?.invoke()?.let { extras ->
            return extras
        }

        // Only reached without a provider, and this read forces the owner Lazy.
        val owner = owner.value

        val hasDefiniteDelegate = owner as? HasDefaultViewModelProviderFactory

        return hasDefiniteDelegate?.defaultViewModelCreationExtras ?: CreationExtras.Empty

    }
}
