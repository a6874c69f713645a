/*
 * Adapter for the recent-podcaster row that wraps each PodcastItemView in a
 * GroupContainerViewHolder and binds FeedItem entries to it. The listener reaches item views only
 * when a holder is created. It must therefore be set before the first onCreateViewHolder; holders
 * created earlier keep no listener.
 */
package com.meltatra.longtunman.common.feed.view.podcast

import app.adapter3.DaoItemAdapter
import android.view.ViewGroup
import app.listener.ViewListenerBinder
import app.executor2.AppExecutors
import app.feed.dao.FeedItem
import app.ui.grouped.GroupContainerViewHolder
import app.ui.grouped.GroupedContainerViewHolder

class RecentPodcasterAdapter(appExecutors: AppExecutors) : DaoItemAdapter(appExecutors), ViewListenerBinder<Any> {
    private var listener: RecentPodcasterHorizontalListView.Listener? = null

    enum class ViewType {
        RECENT_PODCAST
    }

    override fun onBindViewHolder(holder: GroupedContainerViewHolder, position: Int) {
        // Every item is cast to FeedItem, so any other item type throws ClassCastException here.
        holder.bind(getItem(position) as FeedItem)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GroupedContainerViewHolder {
        val context = parent.context
        // viewType is used as an ordinal into ViewType.entries. 0 maps to RECENT_PODCAST, and any
        // other value throws IndexOutOfBoundsException.
        return when (ViewType.entries[viewType]) {
            ViewType.RECENT_PODCAST -> {
                GroupContainerViewHolder(PodcastItemView(context)).apply {
                    // The listener is passed only if the item view implements ViewListenerBinder;
                    // otherwise it is skipped silently.
                    listener?.let { (itemView as? ViewListenerBinder<Any>)?.setupViewListener(it) }
                }
            }
        }
    }

    fun setEventListener(listener: RecentPodcasterHorizontalListView.Listener) {
        this.listener = listener
    }

    override fun setupViewListener(listener: Any?) {
        // The cast is unchecked: null or any object that is not a Listener throws here.
        setEventListener(listener as RecentPodcasterHorizontalListView.Listener)
    }
}
