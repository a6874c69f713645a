/*
 * Builds the rows of a merchant suggestion list on top of DaoListManager. createItemViewHolder
 * turns the view type number into a SuggestTab by ordinal and wraps a merchant item view or a
 * filter view in a FooterViewHolder.
 */
package app.suggest.adapter

import android.view.View
import android.view.ViewGroup
import app.adapter3.DaoListManager
import app.executor2.AppExecutors
import app.merchant.ui.MerchantFilterView
import app.merchant.ui.MerchantItemView
import app.ui.grouped.FooterViewHolder
import app.ui.grouped.StatefulViewHolder

class SuggestAdapter(appExecutors: AppExecutors, viewListener: SuggestListener) :
    DaoListManager(appExecutors, viewListener) {
    enum class SuggestTab {
        MERCHANT,
        ALL
    }

    /**
     * One listener object handles both merchant item and filter events, and it is handed to
     * DaoListManager.
     */
    interface SuggestListener : MerchantItemView.ItemListener, MerchantFilterView.FilterListener

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): StatefulViewHolder {
        val viewHolder: StatefulViewHolder
        // viewType is the enum ordinal: 0 gives MERCHANT and 1 gives ALL, so reordering the
        // entries changes which view is built.
        when (SuggestTab.values()[viewType]) {
            SuggestTab.MERCHANT -> {
                val itemView: View = MerchantItemView(parent.context)
                viewHolder = FooterViewHolder(itemView)
            }
            SuggestTab.ALL -> {
                val filterView: View = MerchantFilterView(parent.context)
                viewHolder = FooterViewHolder(filterView)
            }
        }
        return viewHolder
    }
}
