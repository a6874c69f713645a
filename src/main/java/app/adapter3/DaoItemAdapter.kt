/*
 * Base ListAdapter for FeedItem rows. Diffing runs on the diskIO executor, rows are matched by id,
 * and a row is rebound when equals reports a change. Each row's view type is its item's viewType.
 * Binding and recycling cast the holder, so every holder must be a RecyclableHolder, and also a
 * GroupedContainerViewHolder unless a subclass overrides binding.
 */
package app.adapter3

import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.executor2.AppExecutors
import app.feed.dao.FeedItem
import app.ui.grouped.GroupedContainerViewHolder
import app.ui.grouped.RecyclableHolder

abstract class DaoItemAdapter(
    appExecutors: AppExecutors
) : ListAdapter<FeedItem, RecyclerView.ViewHolder>(
    AsyncDifferConfig.Builder(object : DiffUtil.ItemCallback<FeedItem>() {
        /**
         * An item whose id stays the same keeps its row and is updated in place, even if its other
         * fields change.
         */
        override fun areItemsTheSame(
            oldItem: FeedItem,
            newItem: FeedItem
        ): Boolean = oldItem.id == newItem.id

        override fun areContentsTheSame(
            oldItem: FeedItem,
            newItem: FeedItem
        ): Boolean = oldItem == newItem
    })
        .setBackgroundThreadExecutor(appExecutors.diskIO)
        .build()) {
    override fun getItemViewType(position: Int): Int = getItem(position).viewType

    /** Rows are GroupedContainerViewHolders, unless a subclass binds its own holders by overriding this. */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) =
        onBindViewHolder(holder as GroupedContainerViewHolder, position)

    open fun onBindViewHolder(holder: GroupedContainerViewHolder, position: Int) = holder.bind(getItem(position))

    // A holder that is not a RecyclableHolder throws ClassCastException here; its own cleanup runs
    // before the base class's.
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        (holder as RecyclableHolder).onViewRecycled()
        super.onViewRecycled(holder)
    }
}
