package com.meltatra.longtunman.common.accountSuggest

import android.content.Context
import android.view.ViewGroup
import app.adapter3.DaoItemAdapter
import app.executor2.AppExecutors
import app.feed.dao.FeedItem
import app.listener.ViewListenerBinder
import app.ui.grouped.GroupContainerViewHolder
import app.ui.grouped.GroupedContainerViewHolder
import com.meltatra.longtunman.common.base.view.BaseLoadingView
import feed.accountsuggest.AccountSuggestView
import feed.accountsuggest.DummyAccountSuggestView

/**
 * RecyclerView adapter for displaying account suggestions in a horizontal list.
 *
 * This adapter handles three types of items:
 * - **LOADING**: A loading placeholder while more accounts are being fetched
 * - **ACCOUNT**: Individual [AccountSuggestView] items displaying suggested accounts
 * - **DUMMY**: A [DummyAccountSuggestView] item
 *
 * If a listener was set via [setupViewListener], it is passed to each created item view.
 *
 * @see [DaoItemAdapter]
 * @see [AccountSuggestView]
 * @see [AccountSuggestListView]
 */
class AccountSuggestAdapter(
    appExecutors: AppExecutors
) : DaoItemAdapter(appExecutors),
    ViewListenerBinder<AccountSuggestListView.AccountSuggestListener> {

    /**
     * The listener is applied only in onCreateViewHolder. Item views created before it is set
     * never receive it.
     */
    private var listener: AccountSuggestListView.AccountSuggestListener? = null

    /**
     * Binds the item at the given position to the ViewHolder.
     *
     * @param holder The ViewHolder to bind data to
     * @param position The position of the item in the data set
     */
    override fun onBindViewHolder(holder: GroupedContainerViewHolder, position: Int) {
        val item = getItem(position)
        // Throws NullPointerException if getItem returns null for this position.
        holder.bind(item!!)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): GroupedContainerViewHolder {

        val context: Context = parent.context
        // viewType is used as an index into entries, so getItemViewType must return an
        // ItemViewType ordinal. Any value outside 0..2 throws IndexOutOfBoundsException.
        val viewHolder: GroupContainerViewHolder = when (ItemViewType.entries[viewType]) {
            ItemViewType.LOADING -> GroupContainerViewHolder(
                BaseLoadingView(context)
            )

            ItemViewType.ACCOUNT -> GroupContainerViewHolder(
                AccountSuggestView(context).apply {
                    // Every ACCOUNT item view gets the same fixed profile and follow tags.
                    viewTag = AccountSuggestView.ViewTag(
                        profile = "account:account_suggest:profile",
                        follow = "account:account_suggest:follow",
                    )
                }
            )

            ItemViewType.DUMMY -> GroupContainerViewHolder(
                DummyAccountSuggestView(context)
            )
        }

        // The cast is unchecked. An item view that does not implement ViewListenerBinder is left
        // without a listener.
        listener?.let {
            (viewHolder.itemView as? ViewListenerBinder<AccountSuggestListView.AccountSuggestListener>)
                ?.setupViewListener(it)
        }

        return viewHolder
    }

    /**
     * Sets the event listener for handling account interactions.
     *
     * The listener is passed to item views created afterwards.
     *
     * @param viewListener The listener to handle account events
     */
    override fun setupViewListener(viewListener: AccountSuggestListView.AccountSuggestListener) {
        listener = viewListener
    }

    /**
     * Returns the view type for the item at the given position.
     *
     * @param position The position of the item in the data set
     * @return An integer value representing the view type
     * @see ItemViewType
     */
    override fun getItemViewType(position: Int): Int {
        // Throws ClassCastException if the item is null or not a FeedItem.
        return (getItem(position) as FeedItem).viewType
    }

    /**
     * Enum defining the different view types supported by this adapter.
     *
     * @see getItemViewType
     */
    enum class ItemViewType {
        /**
         * The declaration order fixes the ordinals used as view type ints, so reordering these
         * entries changes which view is created.
         */
        LOADING,
        ACCOUNT,
        DUMMY
    }
}
