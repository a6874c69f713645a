package app.drag

import androidx.lifecycle.SavedStateHandle
import app.analytics.EventTracker
import pagedlist.PagedViewModel
import java.util.Collections

abstract class DraggableListBase(
    private val savedStateHandle: SavedStateHandle,
    externalAnalyticsUtil: EventTracker,
) : PagedViewModel(externalAnalyticsUtil), DraggableAdapter.ItemSource, DragTouchCallback.ItemMoveHandler {

    //region DraggableAdapter.ItemSource

    override val items: List<Any> get() = itemList

    /**
     * Appends to the backing list without notifying any adapter.
     */
    fun addItems(list: List<Any>) { itemList.addAll(list) }

    fun clearItems() { itemList.clear() }

    open fun onListReset() = Unit

    open fun onDataChanged() = Unit

    //endregion

    //region DragTouchCallback.ItemMoveHandler

    override fun onItemMove(fromPosition: Int, toPosition: Int) {
        // Only the backing list changes here; no adapter notification is sent from this method.
        Collections.swap(itemList, fromPosition, toPosition)
    }
    //endregion
}
