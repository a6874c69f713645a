/*
 * An adapter that builds one of three views for each view type and wraps each in the same footer
 * holder. It passes a fixed dimension resource and color resource to the list manager.
 */
package app.ui.states

import android.view.ViewGroup
import com.meltatra.longtunman.R
import com.meltatra.longtunman.common.base.view.BaseLoadingView
import com.meltatra.longtunman.common.base.view.EmptyUITemplateView
import app.adapter3.DaoListManager
import app.executor2.AppExecutors
import app.ui.grouped.FooterViewHolder
import app.ui.grouped.StatefulViewHolder
import events.ListEventListener
import diamond.DiamondUsageView

class StateListAdapter(
    appExecutors: AppExecutors,
    listener: ListEventListener?
) : DaoListManager(
    appExecutors,
    listener,
    R.dimen.default_corner_radius_8,
    R.color.containerSecondary
) {

    enum class ViewType {
        ITEM,
        EMPTY,
        LOADING
    }

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): StatefulViewHolder {
        val context = parent.context

        // The view type int is used as an enum ordinal: 0 is item, 1 is empty and 2 is loading.
        // Any other value throws from the entries lookup.
        return when (ViewType.entries[viewType]) {
            ViewType.ITEM -> {
                FooterViewHolder(DiamondUsageView(context))
            }
            ViewType.EMPTY -> {
                FooterViewHolder(EmptyUITemplateView(context))
            }
            ViewType.LOADING -> {
                FooterViewHolder(BaseLoadingView(context))
            }
        }
    }
}
