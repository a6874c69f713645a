package sytevan

import app.feed.dao.FeedItem
import com.meltatra.longtunman.common.list.horizontal.view.BaseHorizontalListView

/**
 * The view model SyteVanListAdapter binds a horizontal row (the agencies) with; the boost manager
 * hands on its view model's holders (only the agencies row is bound through it, and it always has one).
 */
fun interface HorizontalListViewModelProvider {
    fun provideViewModel(data: FeedItem): BaseHorizontalListView.HorizontalListViewModel
}
