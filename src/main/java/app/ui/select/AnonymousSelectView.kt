/*
 * Binds the anonymous row of the account-select list. updateData only toggles the selection tick.
 * A tap on the container reports the item's accountId through onItemSelected rather than
 * onAccountSelected, because this row's item carries no name or photo to pass. Before any data is
 * held, a tap does nothing.
 */
package app.ui.select

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.analytics5.setDebouncedClickListener
import app.binding.AccountSelectorAnonymousBinding
import app.brarenix.ViewData
import app.userlist.callback.ItemDiffCallback
import dao.DaoDataHolder

/**
 * The anonymous row of the account-select list (UserListAdapter's ANONYMOUS), ticked when
 * anonymous is the selected account; a tap picks it by its id through the list's ItemDiffCallback.
 */
class AnonymousSelectView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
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

    /**
     * GONE rather than INVISIBLE, so an unselected row lays out without the tick's space.
     */
    override fun updateData(id: String, data: AnonymousItem) {
        binding.selectedIcon.visibility = if (data.isSelected) View.VISIBLE else View.GONE
    }

    override fun onViewRecycled() {}
}
