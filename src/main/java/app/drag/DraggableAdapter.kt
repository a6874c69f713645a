/*
 * Adapter base that gets its items and count from an ItemSource. It attaches an ItemTouchHelper,
 * driven by DragTouchCallback, to the RecyclerView it is attached to. For TouchDragHost rows,
 * pressing the drag-handle view starts a drag right away. Moves are reported to the given
 * ItemMoveHandler.
 */
package app.drag

import android.view.MotionEvent
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import app.feed.dao.FeedItem
import app.ui.grouped.RecyclableHolder

abstract class DraggableAdapter(
    private val adapterHelper: ItemSource,
    private val touchHandler: DragTouchCallback.ItemMoveHandler,
    open val isDragEnabled: Boolean = false,
    open val dragLimit: Int = 3,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface ItemSource {
        fun getItems(): List<Any>
    }

    /**
     * The helper is built lazily, so the open isDragEnabled and dragLimit values are read after a
     * subclass has finished initializing. It is therefore built at attach time, not during this
     * constructor.
     */
    private val touchHelper: ItemTouchHelper by lazy { createTouchHelper() }

    private fun createTouchHelper(): ItemTouchHelper {
        val cb = DragTouchCallback(touchHandler, isDragEnabled, dragLimit)
        return ItemTouchHelper(cb)
    }

    protected fun getItem(position: Int): FeedItem = adapterHelper.getItems()[position] as FeedItem

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        touchHelper.attachToRecyclerView(recyclerView)
    }

    /**
     * Every holder this adapter creates must be a RecyclableHolder. Any other holder throws
     * ClassCastException here.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        (holder as RecyclableHolder).onViewRecycled()
        super.onViewRecycled(holder)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val view = holder.itemView
        if (view is TouchDragHost) {
            // Dragging starts as soon as the drag handle is pressed
            (view as TouchDragHost).touchToDragView?.setOnTouchListener { _, event ->
                if (event?.action == MotionEvent.ACTION_DOWN) {
                    touchHelper.startDrag(holder)
                }
                // Returning false leaves the event unconsumed, so the handle view still gets its
                // normal touch handling.
                false
            }
        }
    }

    /**
     * The count is read from the source each time, so it follows swaps made by onItemMove.
     */
    override fun getItemCount(): Int = adapterHelper.getItems().size
}
