/*
 * Shows a feed list of stock page items as one of two row views: article previews and a "see more"
 * page tile. onCreateViewHolder picks the view from ViewType.entries by the item's view type. It
 * applies any stored view tag and the stored listener to that new view. onBindViewHolder only
 * hands the item to the holder. Tags and the listener are read only when a view is created, so set
 * them before the list first lays out rows.
 */
package com.meltatra.longtunman.common.feed.view.invest

import app.adapter3.DaoItemAdapter
import android.view.ViewGroup
import app.executor2.AppExecutors
import app.feed.dao.FeedItem
import app.ui.grouped.GroupContainerViewHolder
import app.ui.grouped.GroupedContainerViewHolder
import app.listener.ViewListenerBinder

class FeedStockAdapter(
    appExecutors: AppExecutors
) : DaoItemAdapter(appExecutors), ViewListenerBinder<InvestFeedListener> {
    private var previewViewTag: FeedStockPageArticlePreviewView.ViewTag? = null
    private var seeMoreViewTag: FeedStockPageArticleSeeMoreView.ViewTag? = null
    private var listener: InvestFeedListener? = null

    override fun onBindViewHolder(holder: GroupedContainerViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GroupedContainerViewHolder {
        val context = parent.context
        // viewType comes from FeedItem.viewType and is used as an index: 0 gives POST and 1 gives
        // SEE_MORE. Any other value throws IndexOutOfBoundsException.
        return when (ViewType.entries[viewType]) {
            ViewType.POST -> GroupContainerViewHolder(FeedStockPageArticlePreviewView(context!!).apply {
                // A null stored tag leaves the view's default ViewTag in place.
                previewViewTag?.let { viewTag = it }
            })

            ViewType.SEE_MORE -> GroupContainerViewHolder(FeedStockPageArticleSeeMoreView(context!!).apply {
                seeMoreViewTag?.let { viewTag = it }
            })
        }.also {
            // The listener is passed only to views that implement ViewListenerBinder. Rows created
            // before setupViewListener was called never get it.
            listener?.let { listener ->
                @Suppress("UNCHECKED_CAST")
                (it.itemView as? ViewListenerBinder<InvestFeedListener>)?.setupViewListener(listener)
            }
        }
    }

    fun setPreviewViewTag(viewTag: FeedStockPageArticlePreviewView.ViewTag?) {
        previewViewTag = viewTag
    }

    fun setSeeMoreViewTag(viewTag: FeedStockPageArticleSeeMoreView.ViewTag?) {
        seeMoreViewTag = viewTag
    }

    override fun setupViewListener(listener: InvestFeedListener) {
        this.listener = listener
    }

    override fun getItemViewType(position: Int): Int {
        // Throws ClassCastException if the item at this position is not a FeedItem.
        val feedItem = getItem(position) as FeedItem
        return feedItem.viewType
    }

    /**
     * Item view types; a view type is the index into [entries]
     */
    enum class ViewType {
        POST,
        SEE_MORE
    }
}
