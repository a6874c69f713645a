/*
 * Supplies view holders for a DaoListManager-based list, passing it the executors, an optional
 * empty-state listener, a corner radius and a background colour. A viewType int selects the view,
 * which is always wrapped in a FooterViewHolder.
 */
package app.placeholder.adapter

import android.view.ViewGroup
import app.adapter3.DaoListManager
import app.diamond.ui.DiamondPurchaseView
import app.executor2.AppExecutors
import app.ui.grouped.FooterViewHolder
import app.ui.grouped.StatefulViewHolder
import com.meltatra.longtunman.R
import com.meltatra.longtunman.common.base.view.BaseLoadingView
import com.meltatra.longtunman.common.base.view.EmptyUITemplateView
import emptystate.EmptyTemplateViewListener

class PlaceholderAdapter(
    appExecutors: AppExecutors,
    listener: EmptyTemplateViewListener?
) : DaoListManager(
    appExecutors,
    listener,
    R.dimen.default_corner_radius_8,
    R.color.containerSecondary,
) {

    enum class ViewType {
        ITEM, EMPTY, LOADING
    }

    override fun createItemViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): StatefulViewHolder {
        val context = parent.context
        // The viewType is used as an ordinal, so ITEM is 0, EMPTY is 1 and LOADING is 2, and any
        // other value throws.
        return when (ViewType.entries[viewType]) {
            ViewType.ITEM -> FooterViewHolder(DiamondPurchaseView(context))
            ViewType.EMPTY -> FooterViewHolder(EmptyUITemplateView(context))
            ViewType.LOADING -> FooterViewHolder(BaseLoadingView(context))
        }
    }
}
