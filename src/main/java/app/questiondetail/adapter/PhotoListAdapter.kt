/*
 * Shows FeedItem photos in a RecyclerView, with AsyncDifferConfig diffing each submitted list on a
 * background thread. Each item's viewType selects a ListItemKind. onCreateViewHolder builds a
 * PhotoItemView for that kind and attaches the click listener given at construction. Binding just
 * forwards the item to the holder.
 */
package app.questiondetail.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.feed.dao.FeedItem
import app.listener.ViewListenerBinder
import app.ui.grouped.GroupContainerViewHolder
import app.ui.grouped.GroupedContainerViewHolder
import com.meltatra.longtunman.feature.question.questionDetail.view.PhotoItemView

class PhotoListAdapter(
    private val viewListener: PhotoItemView.PhotoItemClickListener
) : ListAdapter<FeedItem, GroupedContainerViewHolder>(
    AsyncDifferConfig.Builder(object : DiffUtil.ItemCallback<FeedItem>() {
        /**
         * Identity is the id alone, so an item whose id is unchanged is treated as the same row
         * and updated in place, not removed and reinserted.
         */
        override fun areItemsTheSame(oldItem: FeedItem, newItem: FeedItem): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: FeedItem, newItem: FeedItem): Boolean {
            // Relies on FeedItem equality. Any field that differs under equals triggers a rebind
            // of that row.
            return oldItem == newItem
        }
    }).build()
) {

    enum class ListItemKind {
        PHOTO,
    }

    override fun getItemViewType(position: Int): Int {
        return getItem(position).viewType
    }

    override fun onBindViewHolder(holder: GroupedContainerViewHolder, position: Int) {
        bind(holder, position)
    }

    fun bind(holder: GroupedContainerViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GroupedContainerViewHolder {
        val context = parent.context
        // viewType is used as an index into ListItemKind.entries, so with only PHOTO defined every
        // FeedItem.viewType must be 0. Any other value throws IndexOutOfBoundsException.
        return when (ListItemKind.entries[viewType]) {
            ListItemKind.PHOTO -> {
                val view = PhotoItemView(context).apply {
                    viewTag = PhotoItemView.ViewTag("question:detail:photo")
                }
                // Because the cast is safe, a view that is not a ViewListenerBinder is still
                // returned, only without the click listener.
                GroupContainerViewHolder(view).also {
                    (it.itemView as? ViewListenerBinder<PhotoItemView.PhotoItemClickListener>)?.setupViewListener(viewListener)
                }
            }
        }
    }
}
