/*
 * Adapter for the location affiliate strip that builds one LocationAffiliateView2 per feed item
 * and binds FeedItems into grouped container holders. A listener held by the adapter is pushed
 * into each view as its holder is created, so setListener must come before holders exist for them
 * to receive it.
 */
package com.meltatra.longtunman.common.feed.view.locationAffiliate

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapter3.DaoItemAdapter
import app.executor2.AppExecutors
import app.feed.dao.FeedItem
import app.listener.ViewListenerBinder
import app.ui.grouped.GroupContainerViewHolder
import app.ui.grouped.GroupedContainerViewHolder

class LocationAffiliateAdapter(
    appExecutors: AppExecutors
) : DaoItemAdapter(appExecutors), ViewListenerBinder<Any?> {

    enum class LocationAffiliateViewType {
        LOCATION_AFFILIATE
    }

    override fun getItemViewType(position: Int): Int {
        return (getItem(position) as FeedItem).viewType
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GroupedContainerViewHolder {
        val context = parent.context
        // The view type is used as an enum ordinal, so only 0 maps to a row type and any other
        // value throws.
        return when (LocationAffiliateViewType.entries[viewType]) {
            LocationAffiliateViewType.LOCATION_AFFILIATE -> {
                val view = LocationAffiliateView2(context)
                val holder = GroupContainerViewHolder(view)
                // The listener is copied only at creation time; holders created before
                // setListener, or reused later, keep whatever they got then.
                listener?.let { (holder.itemView as? ViewListenerBinder<Any>)?.setupViewListener(it) }
                holder
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Every item is assumed to be a FeedItem, matching the cast in getItemViewType.
        val item = getItem(position) as FeedItem
        (holder as GroupedContainerViewHolder).bind(item)
    }

    // - - - ViewListener - - -
    private var listener: LocationAffiliateHorizontalListView.LocationAffiliateListViewListener? = null

    fun setListener(listener: LocationAffiliateHorizontalListView.LocationAffiliateListViewListener) {
        this.listener = listener
    }

    /**
     * Throws if any is null or not a LocationAffiliateListViewListener.
     */
    override fun setupViewListener(any: Any?) {
        setListener(any as LocationAffiliateHorizontalListView.LocationAffiliateListViewListener)
    }
}
