/*
 * Calls the producer each time, with nothing cached, and casts the result to ViewModelStoreOwner
 * or throws.
 */
package app.feed6

import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

class ViewModelOwnerGetter2(private val producer: Function0<*>) : Lambda<ViewModelStoreOwner>(0), Function0<ViewModelStoreOwner> {
  override fun invoke(): ViewModelStoreOwner = producer() as ViewModelStoreOwner
}
