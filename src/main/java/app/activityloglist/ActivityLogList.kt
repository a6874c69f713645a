package app.activityloglist

import android.view.ViewGroup
import app.adapter3.DaoListManager
import app.billboard.FeedBillboard
import app.executor2.AppExecutors
import app.feed10.ActivityLogView
import app.feed10.DateItemView
import app.ui.grouped.FooterViewHolder
import app.ui.grouped.StatefulViewHolder
import com.meltatra.longtunman.R
import com.meltatra.longtunman.common.base.view.TextItemView

/**
 * The activity log's list: a date header, then that date's activities in one group; the empty text
 * when there are none. A row's click goes to the listener (the log's view model).
 */
class ActivityLogList(
    appExecutors: AppExecutors,
    listener: FeedBillboard?
) : DaoListManager(
    appExecutors,
    listener,
    R.dimen.default_corner_radius_8,
) {

    /**
     * The view types of ActivityLogViewModel's rows, looked up by ordinal.
     */
    enum class ComposerItemKind {
        DATE, ITEM, EMPTY
    }

    override fun createItemViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): StatefulViewHolder {
        val context = parent.context
        return when (ComposerItemKind.entries[viewType]) {
            ComposerItemKind.DATE -> FooterViewHolder(DateItemView(context))
            ComposerItemKind.ITEM -> FooterViewHolder(ActivityLogView(context))
            ComposerItemKind.EMPTY -> FooterViewHolder(TextItemView(context))
        }
    }
}
