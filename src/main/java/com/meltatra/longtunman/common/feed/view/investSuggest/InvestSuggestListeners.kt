/*
 * A feed row that inflates the suggestion list and passes executors, the view model and the
 * listener down into it. Data pairs a list of security data with a stat target. The list's cards
 * come from the view model handed to bindItem.
 */
package com.meltatra.longtunman.common.feed.view.investSuggest

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.meltatra.longtunman.common.feed.view.FeedInvestSecurityView
import com.meltatra.longtunman.common.list.horizontal.view.BaseHorizontalListView.HorizontalListViewModel
import dao.DaoDataHolder
import app.binding.InvestSuggestListBinding
import app.executor2.AppExecutors
import app.feed.dao.FeedItem
import app.ui.grouped.ItemBinder
import app.brarenix.ViewData

class InvestSuggestListeners @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr),
    DaoDataHolder<InvestSuggestListeners.Data, InvestSuggestListeners.InvestSuggestItemListener>, ItemBinder {
    private val binding: InvestSuggestListBinding
    override var listener: InvestSuggestItemListener? = null
    override var data: Data? = null
    override var daoId = ""
    var appExecutors: AppExecutors? = null
        set(value) {
            field = value
            // Each non-null value makes the inner list build a new adapter without a listener, so
            // setupViewListener should follow.
            binding.list.appExecutors = value
        }

    init {
        // Attached at inflation, so the list becomes a child of this layout.
        binding = InvestSuggestListBinding.inflate(LayoutInflater.from(context), this, true)
    }

    override fun bindItem(data: FeedItem, vm: HorizontalListViewModel?) {
        // The FeedItem is not read, and any view model that is not a suggestion view model is
        // ignored by the list.
        binding.list.bindViewModel(vm)
    }

    override fun setupViewListener(listener: InvestSuggestItemListener) {
        // Runs the holder's default handling, then passes the listener to the list, which hands it
        // to its recycler view and adapter.
        super.setupViewListener(listener)
        binding.list.setupViewListener(listener)
    }

    /**
     * Extends the list's listener, so this row's listener can be passed straight to the inner
     * list.
     */
    interface InvestSuggestItemListener : InvestSuggestHorizontalListView.Listener

    override fun onViewRecycled() {}

    data class Data(
        val invests: List<FeedInvestSecurityView.InvestSecurityData>,
        override val statTarget: String,
    ) : ViewData
}
