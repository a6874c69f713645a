/*
 * Builds billboard feed rows from the items DaoItemAdapter holds. Each item's viewType number
 * picks a ViewType entry, and the photo entry creates a FeedBillboardPhotoView inside a grouped
 * container holder. Binding later hands the item at a position to that holder.
 */
package com.meltatra.longtunman.common.feed.view.billboard

import app.adapter3.DaoItemAdapter
import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.executor2.AppExecutors
import app.ui.grouped.GroupContainerViewHolder
import app.ui.grouped.GroupedContainerViewHolder
import app.listener.ViewListenerBinder

class FeedBillboardAdapter(
        appExecutors: AppExecutors,
        private val listener: BillboardFeedListener?
) : DaoItemAdapter(appExecutors) {

    enum class ViewType {
        PHOTO,
        ;
    }

    override fun getItemViewType(position: Int): Int {
        return getItem(position).viewType
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GroupedContainerViewHolder {
        val context = parent.context
        // The view type is used as an ordinal, so PHOTO is 0 and any other number throws
        // IndexOutOfBoundsException from entries.
        return when (ViewType.entries[viewType]) {
            ViewType.PHOTO -> onCreatePhotoViewHolder(context)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindItem(holder = holder as GroupedContainerViewHolder, position = position)
    }

    fun bindItem(holder: GroupedContainerViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    private fun onCreatePhotoViewHolder(context: Context): GroupedContainerViewHolder {
        val view = FeedBillboardPhotoView(context = context)
        // The listener is attached once per created holder. When it is null, or the view is not a
        // ViewListenerBinder, nothing is set.
        return GroupContainerViewHolder(view).also { holder ->
            if (listener != null) {
                (holder.itemView as? ViewListenerBinder<BillboardFeedListener>)?.setupViewListener(listener)
            }
        }
    }
}
