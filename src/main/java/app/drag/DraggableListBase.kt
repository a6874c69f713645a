package app.drag

import androidx.lifecycle.SavedStateHandle
import app.analytics.EventTracker
import app.feed.dao.FeedItem
import pagedlist.PagedViewModel
import java.util.Collections

abstract class DraggableListBase(
    private val savedStateHandle: SavedStateHandle,
    externalAnalyticsUtil: EventTracker,
) : PagedViewModel(externalAnalyticsUtil), DraggableAdapter.ItemSource, DragTouchCallback.ItemMoveHandler {

    //region DraggableAdapter.ItemSource

    /** The paged list's own items are the list the adapter shows and the drag moves. */
    public override fun getItems(): MutableList<FeedItem> = super.getItems()

    /**
     * Appends to the backing list without notifying any adapter.
     */
    @Suppress("UNCHECKED_CAST")
    fun addItems(list: List<Any>) { getItems().addAll(list as List<FeedItem>) }

    fun clearItems() { getItems().clear() }

    open fun onListReset() = Unit

    open fun onDataChanged() = Unit

    //endregion

    //region DragTouchCallback.ItemMoveHandler

    override fun onItemMove(fromPosition: Int, toPosition: Int) {
        // Only the backing list changes here; no adapter notification is sent from this method.
        Collections.swap(getItems(), fromPosition, toPosition)
    }
    //endregion
}
