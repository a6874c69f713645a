/*
 * Adapter that turns each item's viewType into one of three row views, wraps that view in a holder
 * and binds the item at a position to it. onCreateViewHolder builds the row and, when a
 * ViewListener was given, hands it to any row view that accepts one; onBindViewHolder then passes
 * the item to the holder.
 */
package app.content.list

import android.view.ViewGroup
import app.adapter3.DaoItemAdapter
import app.content.listener.ViewListener
import app.diamond.ui2.AuthorCardView
import app.diamond.ui2.DiamondSendListBottomView
import app.executor2.AppExecutors
import app.feed.dao.FeedItem
import app.listener.ViewListenerBinder
import app.ui.grouped.GroupContainerViewHolder
import app.ui.grouped.GroupedContainerViewHolder
import com.meltatra.longtunman.common.base.view.EmptyUITemplateView

class ContentListAdapter(
    appExecutors: AppExecutors,
    private val viewListener: ViewListener?
) : DaoItemAdapter(appExecutors = appExecutors) {

    enum class ViewType {

        EMPTY,

        LIST_ITEM,

        LIST_BOTTOM
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GroupedContainerViewHolder {
        val ctx = parent.context
        // The view type is taken as an index into ViewType.entries, so any value outside 0..2
        // throws IndexOutOfBoundsException.
        val vh = when (ViewType.entries[viewType]) {
            ViewType.EMPTY -> GroupContainerViewHolder(container = EmptyUITemplateView(ctx))
            ViewType.LIST_ITEM -> GroupContainerViewHolder(container = AuthorCardView(ctx))
            ViewType.LIST_BOTTOM -> GroupContainerViewHolder(container = DiamondSendListBottomView(ctx))
        }
        // Only row views that implement ViewListenerBinder receive the listener; other rows, and
        // all rows when viewListener is null, get none.
        viewListener?.let { (vh.itemView as? ViewListenerBinder<Any?>)?.setupViewListener(it) }
        return vh
    }

    override fun getItemViewType(position: Int): Int = getItem(position).viewType

    override fun onBindViewHolder(holder: GroupedContainerViewHolder, position: Int) {
        holder.bind(getItem(position))
    }
}
