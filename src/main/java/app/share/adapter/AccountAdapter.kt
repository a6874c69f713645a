/*
 * A ListAdapter for account selector rows, with list diffing run through AsyncDifferConfig. Rows
 * match by getId() and count as unchanged when they are equal. Only the ACCOUNT_ITEM view type is
 * supported; it builds an AccountItemView inside an ItemViewHolder, and binding hands each item to
 * its holder.
 */
package app.share.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.share.account.ItemType
import app.share.account.ListItem as AccountSelectorViewData
import com.meltatra.longtunman.feature.share.createShare.view.AccountItemView
import ui.holder.BaseViewHolder
import ui.holder.ItemViewHolder

class AccountAdapter :
    ListAdapter<AccountSelectorViewData, BaseViewHolder>(
        AsyncDifferConfig.Builder<AccountSelectorViewData>(object :
            DiffUtil.ItemCallback<AccountSelectorViewData>() {
            /**
             * Rows with the same id are treated as the same row, so an edited account is updated
             * in place rather than removed and reinserted.
             */
            override fun areItemsTheSame(
                oldItem: AccountSelectorViewData,
                newItem: AccountSelectorViewData
            ): Boolean = oldItem.getId() == newItem.getId()

            /**
             * When this returns true, the row is not rebound after a submitted list.
             */
            override fun areContentsTheSame(
                oldItem: AccountSelectorViewData,
                newItem: AccountSelectorViewData
            ): Boolean = oldItem == newItem
        }).build()
    ) {

    override fun getItemViewType(position: Int): Int = getItem(position).itemViewType

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder {
        return when (viewType) {
            // View types are ItemType ordinals, taken from each item's itemViewType. Any other
            // value throws an AssertionError.
            ItemType.ACCOUNT_ITEM.ordinal -> ItemViewHolder(
                AccountItemView(
                    context = parent.context
                )
            )

            else -> throw AssertionError("Impossible case")
        }
    }

    // Binding goes through bindItemHolder, which passes the item at this position to the holder.
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) = bindItemHolder(holder, position)

    fun bindItemHolder(holder: BaseViewHolder, position: Int) {
        val item = getItem(position)
        return holder.bind(item)
    }

}
