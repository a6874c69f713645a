/*
 * Creates row holders for a category list that can show a loading row, an empty state or item
 * cards, each wrapped in a FooterViewHolder.
 */
package status.list

import android.view.ViewGroup
import com.meltatra.longtunman.R
import com.meltatra.longtunman.common.base.view.BaseLoadingView
import com.meltatra.longtunman.common.base.view.EmptyUITemplateView
import app.adapter3.DaoListManager
import app.executor2.AppExecutors
import app.ui.card.ItemCardView
import app.ui.grouped.FooterViewHolder
import app.ui.grouped.StatefulViewHolder
import app.category.CategoryListener as StatusListener

/**
 * StatusListener is an import alias for the category listener. It is non-null here and goes
 * straight to DaoListManager together with the corner radius resource.
 */
class StatusAdapter(appExecutors: AppExecutors, listener: StatusListener) : DaoListManager(appExecutors, listener, R.dimen.default_corner_radius_8) {

    enum class StatusViewType {
        LOADING,
        EMPTY,
        CATEGORY
    }

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): StatefulViewHolder {
        val context = parent.context
        // View types map by ordinal: 0 is LOADING, 1 is EMPTY and 2 is CATEGORY, and any other
        // number throws.
        return when (StatusViewType.entries[viewType]) {
            StatusViewType.LOADING -> FooterViewHolder(BaseLoadingView(context))
            StatusViewType.EMPTY -> FooterViewHolder(EmptyUITemplateView(context))
            StatusViewType.CATEGORY -> FooterViewHolder(ItemCardView(context))
        }
    }

}
