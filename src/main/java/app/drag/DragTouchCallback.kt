/*
 * Sets up ItemTouchHelper for drag-only reordering. Only item views that implement TouchDragHost
 * get movement flags, and swiping stays off. When a drag moves over a TouchDragHost target, the
 * adapter positions are passed to ItemMoveHandler. During edge auto-scroll, the scroll step grows
 * with the time since the previous call, which is kept in lastTimestamp.
 */
package app.drag

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.roundToInt
import kotlin.math.sign

class DragTouchCallback(
    private val handler: ItemMoveHandler,
    private val isDragEnabled: Boolean,
    private val dragFlags: Int
) : ItemTouchHelper.Callback() {

    interface ItemMoveHandler {
        fun onItemMove(fromPosition: Int, toPosition: Int)
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, i: Int) = Unit

    private val scale = 1.0
    private var lastTimestamp = 0L

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.clearView(recyclerView, viewHolder)
        // Resetting the timestamp means a later drag does not measure its first auto-scroll step
        // from the end of an earlier drag.
        lastTimestamp = 0
        val view = viewHolder.itemView
        if (view is TouchDragHost) {
            view.onDragStart()
        }
    }

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        val view = viewHolder.itemView
        if (view is TouchDragHost) {
            // Swipe flags are always 0, which matches isItemViewSwipeEnabled returning false.
            return makeMovementFlags(dragFlags, 0)
        }
        return 0
    }

    override fun interpolateOutOfBoundsScroll(
        recyclerView: RecyclerView,
        value: Int,
        direction: Int,
        extra: Int,
        timestamp: Long,
    ): Int {
        // The step is delta ms / 1000 × scale × value × sign(direction). For example, 16 ms with
        // value 40 gives 0.64, which rounds to 1. A zero timestamp gives delta 0.
        val delta = if (timestamp > 0) timestamp - lastTimestamp else 0
        lastTimestamp = timestamp
        val sign = sign(direction.toDouble()).toInt()
        val force = delta / 1000.0 * scale * value * sign
        val forceRounded = force.roundToInt()
        // A step that rounds to 0 still scrolls one pixel toward the sign of direction, so
        // auto-scroll never stalls. It stops only when direction is 0.
        return if (forceRounded != 0) forceRounded else sign
    }

    override fun isItemViewSwipeEnabled(): Boolean = false

    override fun isLongPressDragEnabled(): Boolean = this.isDragEnabled

    override fun onMove(recyclerView: RecyclerView, fromHolder: RecyclerView.ViewHolder, rawHolder: RecyclerView.ViewHolder): Boolean {
        val view = rawHolder.itemView
        if (view is TouchDragHost) {
            // Only a TouchDragHost target reorders the data. Returning true still tells
            // ItemTouchHelper that the move happened, so it calls onMoved.
            handler.onItemMove(fromHolder.adapterPosition, rawHolder.adapterPosition)
        }
        return true
    }

    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        if (actionState != 0) {
            val ui = viewHolder?.itemView
            if (ui is TouchDragHost) {
                ui.onDragEnd()
            }
        }
        super.onSelectedChanged(viewHolder, actionState)
    }
}
