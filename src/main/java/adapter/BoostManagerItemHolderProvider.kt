package adapter

import app.feed.dao.FeedItem
import com.meltatra.longtunman.common.list.horizontal.view.BaseHorizontalListView

/**
 * Gives the boost manager list the view model of a horizontal row (the agencies), kept per row so
 * that the row keeps its pages while it scrolls out and back; null for every other row.
 */
interface BoostManagerItemHolderProvider {
    fun getItemHolder(data: FeedItem): BaseHorizontalListView.HorizontalListViewModel?
}
