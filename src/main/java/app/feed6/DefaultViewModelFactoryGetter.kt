/*
 * Returns the owner's default ViewModelProvider.Factory when the owner provides one, else the
 * fragment's own default factory.
 */
package app.feed6

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import kotlin.jvm.internal.Lambda

class DefaultViewModelFactoryGetter(
  private val fragment: Fragment,
  private val owner: Lazy<*>,
) : Lambda<ViewModelProvider.Factory>(0), Function0<ViewModelProvider.Factory> {
  override fun invoke(): ViewModelProvider.Factory {
    // Reading value forces the Lazy, and a value that is not a ViewModelStoreOwner throws
    // ClassCastException.
    val owner = owner.value as ViewModelStoreOwner
    return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
      ?: fragment.defaultViewModelProviderFactory
  }
}
