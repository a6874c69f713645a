package app.feed6

import androidx.fragment.app.s0_2
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class OwnerViewModelStore2(
    private val owner: Lazy<ViewModelStoreOwner>
) : Function0<ViewModelStore> {
    /**
     * The store is fetched from the owner on each invoke, not stored.
     */
    override fun invoke(): ViewModelStore {
        return s0_2.a(owner).viewModelStore
    }
}
