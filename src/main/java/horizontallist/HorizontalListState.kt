/*
 * View model over a fixed list that sends all of its data to the view on the first fetchNextPage.
 * After that call, canLoadMore returns false. canLoadMore returns expanded, isEnded returns the
 * flag set through setRefreshEnabled, and isLoading returns selected.
 */
package horizontallist

import com.meltatra.longtunman.common.list.horizontal.view.BaseHorizontalListView
import app.stat2.SinkManager
import app.feed.dao.FeedItem

class HorizontalListState(private val data: List<Any>, private val sinkManager: SinkManager) : BaseHorizontalListView.HorizontalListViewModel() {
    private var selected = false
    private var loading: Boolean = false
    private var expanded = true

    override fun canLoadMore(): Boolean = expanded
    override fun isEnded(): Boolean = loading
    override fun isLoading(): Boolean = selected
    /**
     * Always empty; items reach the view only through mutableItems.
     */
    override fun getPageItems(): List<FeedItem> {
        return emptyList()
    }

    override fun fetchNextPage() {
        // Clearing expanded first makes canLoadMore false, so a single call delivers everything.
        // The unchecked cast does not check elements, so a non-FeedItem entry fails only when it
        // is read as one.
        setExpanded(false)
        @Suppress("UNCHECKED_CAST")
        mutableItems.postValue(data as List<FeedItem>)
    }

    override fun setRefreshEnabled(refreshEnabled: Boolean) {
        loading = refreshEnabled
    }

    override fun getStatCollector(): SinkManager {
        return sinkManager
    }

    override fun onVisibilityChanged(visible: Boolean) {

    }

    fun setExpanded(expanded: Boolean) {
        this.expanded = expanded
    }
}
