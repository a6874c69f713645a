/*
 * Builds the view holders for a list whose rows are chat items, an empty-state view or a loading
 * view. Every case wraps its view in a FooterViewHolder, and the executors, optional list extras
 * and a corner-radius dimension go to DaoListManager.
 */
package app.review.adapter

import android.view.ViewGroup
import app.adapter3.DaoListManager
import app.executor2.AppExecutors
import com.meltatra.longtunman.R
import com.meltatra.longtunman.common.base.view.BaseLoadingView
import com.meltatra.longtunman.common.base.view.EmptyUITemplateView
import inbox.item.InboxItemView
import voucherlist.ListExtra
import app.ui.grouped.FooterViewHolder
import app.ui.grouped.StatefulViewHolder

class ReviewStateAdapter(appExecutors: AppExecutors, listExtra: ListExtra?) : DaoListManager(appExecutors, listExtra, R.dimen.default_corner_radius_8) {
    /**
     * The integer view type is this enum's ordinal, so the declaration order fixes the mapping.
     * Reordering the constants changes which view each existing int produces.
     */
    enum class ViewType {
        CHAT, EMPTY, LOADING
    }

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): StatefulViewHolder {
        val context = parent.context
        // An int of 0 gives CHAT, 1 gives EMPTY and 2 gives LOADING. Any int outside 0..2 throws
        // ArrayIndexOutOfBoundsException.
        return when (ViewType.values()[viewType]) {
            ViewType.CHAT -> {
                FooterViewHolder(InboxItemView(context))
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
