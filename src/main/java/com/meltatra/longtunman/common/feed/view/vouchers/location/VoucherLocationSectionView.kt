/*
 * Feed section that pairs a VoucherLocationListHeaderView with a
 * VoucherLocationHorizontalListView. The feed binds it through bindItem, which gives the item's
 * Data header part to the header and the view model to the list. It also binds it through
 * setupViewListener, which hands one listener to both children, since Listener extends both of
 * their listener types. appExecutors is passed straight down to the list, where it creates the
 * adapter.
 */
package com.meltatra.longtunman.common.feed.view.vouchers.location

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.binding.VoucherLocationListBinding
import com.meltatra.longtunman.common.list.horizontal.view.BaseHorizontalListView
import dao.DaoDataHolder
import app.executor2.AppExecutors
import app.feed.dao.FeedItem
import app.ui.grouped.ItemBinder
import app.brarenix.ViewData

class VoucherLocationSectionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr),
    DaoDataHolder<VoucherLocationSectionView.Data, VoucherLocationSectionView.Listener>, ItemBinder {

    data class Data(
        val voucherLocationListHeaderViewData: VoucherLocationListHeaderView.Data,
        val vouchers: List<FeedItem>,
        override val statTarget: String
    ) : ViewData

    private val binding = VoucherLocationListBinding.inflate(LayoutInflater.from(context), this, true)

    override var daoId: String = ""
    override var data: Data? = null
    override var listener: Listener? = null
    private var _appExecutors: AppExecutors? = null
    var appExecutors: AppExecutors?
        get() = _appExecutors
        set(value) {
            _appExecutors = value
            binding.horizontalList.appExecutors = value
        }

    override fun bindItem(item: FeedItem, viewModel: BaseHorizontalListView.HorizontalListViewModel?) {
        // item.viewData must be a Data. Anything else, including null, makes the !! throw
        // NullPointerException.
        val voucherLocationSection = (item.viewData as? Data)!!
        binding.listHeader.bindData("VOUCHER_LOCATION_LIST_HEADER_ID", voucherLocationSection.voucherLocationListHeaderViewData)
        binding.horizontalList.bindViewModel(viewModel)
    }

    override fun setupViewListener(clickListener: Listener) {
        super.setupViewListener(clickListener)
        binding.listHeader.setupViewListener(clickListener)
        binding.horizontalList.setupViewListener(clickListener)
    }

    override fun onViewRecycled() {

    }

    interface Listener : VoucherLocationHorizontalListView.Listener, VoucherLocationListHeaderView.Listener
}
