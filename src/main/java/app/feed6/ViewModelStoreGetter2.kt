package app.feed6

import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.ViewModelStore
import kotlin.jvm.internal.Lambda

public class ViewModelStoreGetter2 constructor(
  private val owner: Lazy<*>,
) : Lambda<ViewModelStore>(0), Function0<ViewModelStore> {
  /**
   * The owner is read from its Lazy on every call; nothing is cached here.
   */
  override fun invoke(): ViewModelStore = (owner.value as ViewModelStoreOwner).viewModelStore
}
