package app.feed6

import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.ViewModelStore
import kotlin.jvm.internal.Lambda

class ViewModelStoreGetter4(private val owner: Lazy<*>) : Lambda<ViewModelStore>(0), Function0<ViewModelStore> {
  override fun invoke(): ViewModelStore {
    // The owner is read from its Lazy on every call; nothing is cached here.
    return (owner.value as ViewModelStoreOwner).viewModelStore
  }
}
