/*
 * Creates the view holders for a purchase screen list, picking a view for each of six row kinds
 * and wrapping it in a FooterViewHolder.
 */
package purchase.adapter

import android.view.ViewGroup
import app.adapter3.DaoListManager
import app.executor2.AppExecutors
import app.listeners2.CompositeListener
import app.ui.grouped.FooterViewHolder
import app.ui.grouped.StatefulViewHolder

class PurchaseListAdapter(
    appExecutors: AppExecutors,
    listener: CompositeListener?
) : DaoListManager(appExecutors, listener) {

    enum class ViewType {
        PROFILE_HEADER, LIST_HEADER, SKU_ITEM, GOOGLE_PLAY_ERROR, TERMS, MESSAGE
    }

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): StatefulViewHolder {
        val context = parent.context
        // The viewType int is used as the enum ordinal, so 2 gives SKU_ITEM. Reordering the enum
        // changes this mapping, and a value outside 0 to 5 throws IndexOutOfBoundsException.
        return when (ViewType.entries[viewType]) {
            ViewType.PROFILE_HEADER -> FooterViewHolder(app.ui.stats.TransactionView(context))
            ViewType.LIST_HEADER -> FooterViewHolder(app.ui.stats.DiamondHeaderView(context))
            ViewType.SKU_ITEM -> FooterViewHolder(app.ui.stats.DiamondProductView(context))
            ViewType.GOOGLE_PLAY_ERROR -> FooterViewHolder(app.ui.stats.ErrorView(context))
            ViewType.TERMS -> FooterViewHolder(app.ui.stats.MineralsTermsView(context))
            ViewType.MESSAGE -> FooterViewHolder(app.ui.stats.PurchaseMessageView(context))
        }
    }
}
