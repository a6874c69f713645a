/*
 * Drives a draggable grid of photo, add-image and error cells, choosing each cell's view from the
 * item's viewType. Dragging is enabled only when multiSelect is true, and spanCount is reported as
 * the drag limit. Binding runs the base adapter's binding before the holder binds the item. Views
 * that implement ViewListenerBinder are wired to the fragment listener when they are created.
 */
package mediagrid

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.drag.DragTouchCallback
import app.drag.DraggableAdapter
import app.feature.base.FragmentContract
import app.listener.ViewListenerBinder
import app.photo.ui.AddImageView
import app.photo.ui.PhotoPreviewLayout
import app.photo.ui.PhotoView2
import app.ui.grouped.GroupContainerViewHolder
import app.ui.grouped.GroupedContainerViewHolder

@Suppress(
    "UNUSED_ANONYMOUS_PARAMETER",
    "UNUSED_PARAMETER",
)
class MediaGridAdapter(
    adapterHelper: DraggableAdapter.ItemSource,
    touchHandler: DragTouchCallback.ItemMoveHandler,
    private val multiSelect: Boolean = true, private val spanCount: Int = 51,
    private val touchListener: FragmentContract?
) : DraggableAdapter(adapterHelper, touchHandler) {

    @Suppress("EnumEntryName", "LocalVariableName")
    enum class ItemType {
        PHOTO, ADD, ERROR
    }

    override val dragLimit: Int
        get() = spanCount

    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        return item.viewType
    }

    override val isDragEnabled: Boolean
        get() = multiSelect

    fun bindItem(holder: GroupedContainerViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GroupedContainerViewHolder {
        val context = parent.context
        // viewType is used as an ordinal, so 0 is PHOTO, 1 is ADD and 2 is ERROR; any other value
        // throws IndexOutOfBoundsException.
        val itemType = ItemType.entries[viewType]
        val holder = when (itemType) {
            ItemType.PHOTO -> {
                GroupContainerViewHolder(PhotoPreviewLayout(context))
            }

            ItemType.ADD -> {
                GroupContainerViewHolder(AddImageView(context))
            }

            ItemType.ERROR -> {
                val photoPreviewLayout = PhotoView2(context)
                GroupContainerViewHolder(photoPreviewLayout)
            }
        }

        // Only views implementing ViewListenerBinder receive the listener, and with a null
        // touchListener nothing is attached.
        touchListener?.let {
            (holder.itemView as? ViewListenerBinder<Any?>)?.setupViewListener(touchListener)
        }
        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Every holder is cast to GroupedContainerViewHolder, so a holder of another type fails
        // here with ClassCastException.
        bindItem(holder as GroupedContainerViewHolder, position)
    }
}
