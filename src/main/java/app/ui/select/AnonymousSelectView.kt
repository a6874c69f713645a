package app.ui.select

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.isVisible
import app.analytics5.setDebouncedClickListener
import app.binding.AccountSelectorAnonymousBinding
import app.brarenix.ViewData
import app.userlist.callback.ItemDiffCallback
import dao.DaoDataHolder

/**
 * The anonymous row of the account-select list (UserListAdapter), ticked while anonymous is the
 * chosen identity; a tap reports its id to the list's ItemDiffCallback.
 */
class AnonymousSelectView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), DaoDataHolder<AnonymousSelectView.AnonymousItem, ItemDiffCallback> {

    data class AnonymousItem(
        val accountId: String,
        val isSelected: Boolean,
        override val statTarget: String = "::NoStatTarget::"
    ) : ViewData

    override var daoId: String = ""
    override var data: AnonymousItem? = null
    override var listener: ItemDiffCallback? = null

    private val binding = AccountSelectorAnonymousBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        binding.container.setDebouncedClickListener({ null }) {
            data?.let { listener?.onItemSelected(it.accountId) }
        }
    }

    override fun updateData(id: String, data: AnonymousItem) {
        binding.selectedIcon.isVisible = data.isSelected
    }

    override fun onViewRecycled() {
    }
}
