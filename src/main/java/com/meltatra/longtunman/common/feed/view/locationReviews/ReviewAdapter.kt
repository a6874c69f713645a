/*
 * Adapter for the review strip. It maps each FeedItem's viewType to one of three item views and
 * hands the stored listener to each view when its holder is created. getItemViewType and
 * onBindViewHolder both cast items to FeedItem, so the list must hold only FeedItem values.
 */
package com.meltatra.longtunman.common.feed.view.locationReviews

import android.view.ViewGroup
import app.adapter3.DaoItemAdapter
import app.executor2.AppExecutors
import app.feed.dao.FeedItem
import app.ui.grouped.GroupedContainerViewHolder
import app.ui.grouped.GroupContainerViewHolder
import app.listener.ViewListenerBinder

class ReviewAdapter(appExecutors: AppExecutors) : DaoItemAdapter(appExecutors), ViewListenerBinder<LocationReviewListView.ReviewListener> {
    private var listener: LocationReviewListView.ReviewListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GroupedContainerViewHolder {
        val context = parent.context

        // viewType is used as an index into entries: 0 gives the placeholder card, 1 a review, and
        // 2 the summary view. Any other value throws IndexOutOfBoundsException.
        val container = when (ReviewViewType.entries[viewType]) {
            ReviewViewType.REVIEW_PLACEHOLDER -> GroupContainerViewHolder(LocationReviewCardView(context))
            ReviewViewType.REVIEW -> GroupContainerViewHolder(ReviewItemView(context))
            ReviewViewType.SEE_ALL -> GroupContainerViewHolder(LocationSummaryView(context))
        }

        // The listener is attached only when a holder is created, so holders made before
        // setupViewListener was called keep running without it.
        listener?.run {
            (container.itemView as? ViewListenerBinder<LocationReviewListView.ReviewListener>)?.setupViewListener(this)
        }

        return container
    }

    override fun getItemViewType(position: Int): Int {
        return (getItem(position) as FeedItem).viewType
    }

    override fun onBindViewHolder(holder: GroupedContainerViewHolder, position: Int) {
        val feedItem = getItem(position) as FeedItem
        holder.bind(feedItem)
    }

    override fun setupViewListener(listener: LocationReviewListView.ReviewListener) {
        // Only stored here. Views that already exist are not updated.
        this.listener = listener
    }

    enum class ReviewViewType {
        REVIEW_PLACEHOLDER,
        REVIEW,
        SEE_ALL,
    }
}
