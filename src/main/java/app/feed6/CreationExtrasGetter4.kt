/*
 * Resolves CreationExtras in three steps: producer result, then the owner's default extras, then
 * CreationExtras.Empty when neither applies.
 */
package app.feed6

import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

class CreationExtrasGetter4(
  private val producer: Function0<*>?,
  private val owner: Lazy<*>,
) : Lambda<CreationExtras>(0), Function0<CreationExtras> {
  override fun invoke(): CreationExtras {
    // owner.value is read, and so initialised, only if the producer step yields null; it must be a
    // ViewModelStoreOwner.
    return producer?.invoke() as CreationExtras? ?: run {
      ((owner.value as ViewModelStoreOwner) as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
    }
  }
}
