package com.meltatra.longtunman.common.accountSuggest

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.executor2.AppExecutors
import app.feed.dao.FeedItem
import app.ui.grouped.ItemBinder
import app.brarenix.ViewData
import app.binding.FeedItemAccountSuggestBinding
import com.meltatra.longtunman.common.list.horizontal.view.BaseHorizontalListView
import dao.DaoDataHolder

/**
 * Feed item that wraps an AccountSuggestListView. What it shows comes from the view model passed
 * to bindItem, not from data or updateData.
 */
class FeedItemAccountSuggestView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr),
    DaoDataHolder<FeedItemAccountSuggestView.AccountSuggestData, FeedItemAccountSuggestView.FeedItemListener>,
    ItemBinder {

    /**
     * Listener interface for account suggestion interactions.
     *
     * Extends [AccountSuggestListView.AccountSuggestListener] to provide callbacks for user actions
     * within the account suggestion list and item.
     */
    interface FeedItemListener : AccountSuggestListView.AccountSuggestListener

    /**
     * Data class representing the account suggestions to display.
     *
     * @property hasMore Whether there are more items to load
     * @property beforeId The cursor from which to load more items
     * @property accounts The accounts to display
     * @property statTarget The stat target data for analytics tracking
     */
    data class AccountSuggestData(
        val hasMore: Boolean,
        val beforeId: String?,
        val accounts: List<FeedItem>,
        override val statTarget: String,
    ) : ViewData

    /**
     * Passing attachToParent as true adds the inflated layout as a child of this LinearLayout.
     */
    private val binding: FeedItemAccountSuggestBinding = FeedItemAccountSuggestBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    override var listener: FeedItemListener? = null

    /**
     * Stored account suggestion data.
     */
    override var data: AccountSuggestData? = null

    /**
     * Sets the application executors for background task execution.
     *
     * This value is passed to the underlying [AccountSuggestListView].
     *
     * @see AppExecutors
     */
    var appExecutors: AppExecutors? = null
        set(value) {
            field = value
            // A non-null value replaces the inner list's adapter. Call setupViewListener after
            // this so that the listener reaches the new adapter.
            binding.accountSuggestList.appExecutors = value
        }

    override var daoId: String = ""

    override fun updateData(id: String, data: AccountSuggestData) {
    }

    /**
     * Binds the [viewModel] to the underlying [AccountSuggestListView].
     *
     * @param data The feed item containing the account suggestion data
     * @param viewModel The view model for the horizontal list view
     */
    override fun bindItem(
        data: FeedItem,
        viewModel: BaseHorizontalListView.HorizontalListViewModel?
    ) {
        // The FeedItem argument is not used here. A view model that is not an
        // AccountSuggestViewModel leaves the list unchanged.
        binding.accountSuggestList.setViewModel(viewModel)
    }

    /**
     * Sets up the view listener for account interactions.
     *
     * It:
     * 1. Stores the listener via the default [DaoDataHolder] implementation
     * 2. Delegates the listener to the underlying [AccountSuggestListView]
     *
     * @param viewListener The listener to set up
     */
    override fun setupViewListener(viewListener: FeedItemListener) {
        // The listener is stored on this view first and then forwarded. Forwarding only reaches
        // whatever adapter the inner list has at this moment.
        super<DaoDataHolder>.setupViewListener(viewListener)
        binding.accountSuggestList.setupViewListener(viewListener)
    }

    override fun onViewRecycled() {
    }
}
