package app.feed6

import androidx.fragment.app.s0_2
import androidx.lifecycle.ViewModelStore
import core.Lazy
import kotlin.jvm.internal.Lambda

class ViewModelStoreGetter3(private val owner: Lazy<*>) : Lambda<ViewModelStore>(0), Function0<ViewModelStore> {
  override fun invoke(): ViewModelStore {
    // The owner goes through s0_2.a on every call; nothing is cached here.
    return s0_2.a(owner).viewModelStore
  }
}
