/*
 * Shows a titled row that holds a horizontal list of investor relation entries. The view tag and
 * executor setters pass their values straight to the inner list. Content arrives through bindItem,
 * not updateData, which is empty. bindItem always sets the title. It binds the list only when it
 * is given a StockInvestorRelationViewModel. The listener goes both to this holder and to the
 * inner list.
 */
package com.meltatra.longtunman.common.feed.view.invest

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.binding.FeedStockInvestorRelationListBinding
import com.meltatra.longtunman.R
import com.meltatra.longtunman.common.list.horizontal.view.BaseHorizontalListView
import dao.DaoDataHolder as DaoViewHolder
import app.executor2.AppExecutors
import app.feed.dao.FeedItem
import app.ui.grouped.ItemBinder
import app.brarenix.ViewData

class FeedStockInvestorRelationListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle),
    DaoViewHolder<FeedStockInvestorRelationListView.Data, FeedStockInvestorRelationListView.StockInvestorRelationListener>,
    ItemBinder {

    // region Constructor Setup
    private val binding = FeedStockInvestorRelationListBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )
    // endregion

    // region Properties
    override var daoId: String = ""
    override var listener: StockInvestorRelationListener? = null

    var viewTag: ViewTag = ViewTag()
        set(value) {
            field = value
            // Each assignment copies profile and read into the inner list's own ViewTag type. A
            // tag changed later is therefore still forwarded.
            binding.investorRelationList.viewTag =
                FeedStockInvestorRelationHorizontalListView.ViewTag(
                    value.profile,
                    value.read
                )
        }

    override var data: Data? = null

    var appExecutors: AppExecutors? = null
        set(value) {
            field = value
            // Forwards the executor, including null, to the inner list every time it is set.
            binding.investorRelationList.appExecutors = value
        }
    // endregion

    // region Functions
    override fun updateData(id: String, data: Data) {
    }

    override fun bindItem(item: FeedItem, viewModel: BaseHorizontalListView.HorizontalListViewModel?) {
        binding.title.text = resources.getString(R.string.invest__investor_relations_title)
        // A null view model or one of another type leaves the inner list as it was last bound.
        val investorRelationHorizontalListViewModel = viewModel as? StockInvestorRelationViewModel
        investorRelationHorizontalListViewModel?.let {
            binding.investorRelationList.bindViewModel(it)
        }
    }

    // Also hands the listener on to the horizontal list
    override fun setupViewListener(listener: StockInvestorRelationListener) {
        super<DaoViewHolder>.setupViewListener(listener)
        binding.investorRelationList.setupViewListener(listener)
    }

    override fun onViewRecycled() {}

    interface StockInvestorRelationListener : FeedStockInvestorRelationHorizontalListView.StockInvestorRelationListener

    data class Data(
        val stockId: String,
        override val statTarget: String
    ) : ViewData

    /**
     * These default strings stay in effect until a tag is assigned through the viewTag setter.
     */
    data class ViewTag(
        val profile: String = "default_FeedStockInvestorRelationListView:profile",
        val read: String = "default_FeedStockInvestorRelationListView:read"
    )
    // endregion
}
