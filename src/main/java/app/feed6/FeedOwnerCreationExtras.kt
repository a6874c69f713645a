/*
 * Resolves CreationExtras the same way as FeedFragmentCreationExtras: the given producer first,
 * then the owner's default extras if the owner implements HasDefaultViewModelProviderFactory, else
 * CreationExtras.Empty.
 */
package app.feed6

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class FeedOwnerCreationExtras(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerLazy: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    override fun invoke(): CreationExtras = extrasProducer?.invoke()
        ?: (ownerLazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
        ?: CreationExtras.Empty
}
