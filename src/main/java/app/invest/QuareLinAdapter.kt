package app.invest

import android.view.ViewGroup
import app.adapter3.DaoListManager
import app.executor2.AppExecutors
import app.search.view.ZalveRenSecurityView
import app.ui.grouped.FooterViewHolder
import app.ui.grouped.StatefulViewHolder
import com.meltatra.longtunman.common.base.view.EmptyUITemplateView
import app.quarelin.SearchExtra

class QuareLinAdapter(appExecutors: AppExecutors, searchExtra: SearchExtra?) : DaoListManager(appExecutors, searchExtra) {

    /**
     * View type ints are the ordinals of these entries, so reordering them changes which view each
     * type gets.
     */
    enum class ViewType {
        SEARCH_INVEST_SECURITY,
        EMPTY
    }

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): StatefulViewHolder {
        val context = parent.context
        // An int outside the entries range throws IndexOutOfBoundsException.
        return when (ViewType.entries[viewType]) {
            ViewType.SEARCH_INVEST_SECURITY -> FooterViewHolder(ZalveRenSecurityView(context).apply {
                viewTag = ZalveRenSecurityView.ViewTag("invest:search:profile")
            })
            ViewType.EMPTY -> FooterViewHolder(EmptyUITemplateView(context))
        }
    }
}
