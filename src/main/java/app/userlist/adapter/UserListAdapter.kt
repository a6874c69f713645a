/*
 * Builds row views for a user selection list: the view type integer from the base list manager
 * picks one of four views, each wrapped in a FooterViewHolder.
 */
package app.userlist.adapter

import android.view.ViewGroup
import app.adapter3.DaoListManager
import app.executor2.AppExecutors
import app.ui.grouped.FooterViewHolder
import app.ui.grouped.StatefulViewHolder
import app.ui.select.AccountSelectView
import app.ui.select.AnonymousSelectView
import app.userlist.callback.ItemDiffCallback
import app.brarenix.ViewData
import com.meltatra.longtunman.common.base.view.BaseLoadingView
import com.meltatra.longtunman.common.base.view.EmptyUITemplateView

class UserListAdapter(
    appExecutors: AppExecutors,
    diffCallback: ItemDiffCallback?
) : DaoListManager(
    appExecutors, diffCallback
) {

    /**
     * Declaration order is the contract: each view type integer is treated as an ordinal here, so
     * reordering entries remaps rows.
     */
    enum class ViewType {
        ACCOUNT,
        ANONYMOUS,
        LOADING,
        EMPTY
    }

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): StatefulViewHolder {
        val context = parent.context
        // Indexes entries by ordinal, so 2 gives LOADING; values outside 0 to 3 throw.
        return when (ViewType.entries[viewType]) {
            ViewType.ACCOUNT -> FooterViewHolder(AccountSelectView(context))
            ViewType.ANONYMOUS -> FooterViewHolder(AnonymousSelectView(context))
            ViewType.LOADING -> FooterViewHolder(BaseLoadingView(context))
            ViewType.EMPTY -> FooterViewHolder(EmptyUITemplateView(context))
        }
    }

}
