/*
 * Adapter for the suggestion strip. It turns each feed item's viewType into one of two card views
 * and gives the stored listener to every newly created card. Listener setup reaches only holders
 * created after setListener, because existing holders are not revisited.
 */
package com.meltatra.longtunman.common.feed.view.investSuggest

import android.view.ViewGroup
import app.adapter3.DaoItemAdapter
import app.executor2.AppExecutors
import app.feed.dao.FeedItem
import app.ui.grouped.GroupContainerViewHolder
import app.ui.grouped.GroupedContainerViewHolder
import app.listener.ViewListenerBinder

class InvestSuggestAdapter(appExecutors: AppExecutors) : DaoItemAdapter(appExecutors),
    ViewListenerBinder<InvestSuggestHorizontalListView.Listener> {
    /**
     * Declaration order fixes the mapping: viewType 0 is INVEST and 1 is SEE_ALL. Any other value
     * makes entries[viewType] throw.
     */
    enum class ItemType { INVEST, SEE_ALL }

    private var listener: InvestSuggestHorizontalListView.Listener? = null

    fun bindHolder(holder: GroupedContainerViewHolder, position: Int) {
        // The non-null assertion throws if the item at this position is null.
        holder.bind((getItem(position) as FeedItem?)!!)
    }

    fun setListener(listener: InvestSuggestHorizontalListView.Listener) {
        this.listener = listener
    }

    override fun setupViewListener(listener: InvestSuggestHorizontalListView.Listener) = setListener(listener)

    /**
     * The non-null cast also throws for a null item or for an item that is not a FeedItem.
     */
    override fun getItemViewType(position: Int) = (getItem(position) as FeedItem).viewType

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GroupedContainerViewHolder {
        val context = parent.context
        return when (ItemType.entries[viewType]) {
            ItemType.INVEST -> GroupContainerViewHolder(InvestSuggestView(context))
            ItemType.SEE_ALL -> GroupContainerViewHolder(InvestSuggestCardView(context))
        }.apply {
            // Only card views that implement the binder receive the listener. With no listener
            // stored yet, the card is created without one.
            listener?.let {
                @Suppress("UNCHECKED_CAST")
                (itemView as? ViewListenerBinder<InvestSuggestHorizontalListView.Listener>)?.setupViewListener(it)
            }
        }
    }

    override fun onBindViewHolder(holder: GroupedContainerViewHolder, position: Int) {
        bindHolder(holder, position)
    }

}
