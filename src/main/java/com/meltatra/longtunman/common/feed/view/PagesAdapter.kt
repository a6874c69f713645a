/*
 * Creates a YourPageView holder for the single PAGE item type and binds each item to it after
 * casting the item to FeedItem. A listener given through setupViewListener must be a
 * PagesAdapterListener, or the cast throws. It is passed on only to holders created after it is
 * set.
 */
package com.meltatra.longtunman.common.feed.view

import app.adapter3.DaoItemAdapter
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.executor2.AppExecutors
import app.feed.dao.FeedItem
import app.ui.grouped.GroupContainerViewHolder
import app.ui.grouped.GroupedContainerViewHolder
import app.listener.ViewListenerBinder

class PagesAdapter(appExecutors: AppExecutors) : DaoItemAdapter(appExecutors), ViewListenerBinder<Any> {

    private var listener : PagesAdapterListener? = null

    fun setListener(listener: PagesAdapterListener) {
        this.listener = listener
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): GroupedContainerViewHolder {
        val context = parent.context
        // viewType indexes ItemType.entries, so only 0 (PAGE) is valid and any other value throws.
        return when (ItemType.entries[viewType]) {
            ItemType.PAGE -> {
                GroupContainerViewHolder(YourPageView(context)).apply {
                    // The listener is attached only here, when a holder is created, so holders
                    // built before setListener never receive one.
                    listener?.run { (itemView as? ViewListenerBinder<Any>)?.setupViewListener(this) }
                }
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindItem(holder as GroupedContainerViewHolder, position)
    }

    fun bindItem(holder : GroupedContainerViewHolder, position: Int) {
        holder.bind(getItem(position) as FeedItem)
    }

    override fun setupViewListener(o: Any) {
        setListener(o as PagesAdapterListener)
    }

    interface PagesAdapterListener : YourPageView.Listener

    enum class ItemType {
        PAGE,
    }
}
