/*
 * Feed row that wraps a LocationAffiliateHorizontalListView and forwards what it receives into it.
 * Executors, view model and listener each pass straight down; the FeedItem given to bindItem is
 * not used. Because the inner list rebuilds its adapter when executors arrive, appExecutors should
 * be set before setupViewListener.
 */
package com.meltatra.longtunman.common.feed.view.locationAffiliate

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.meltatra.longtunman.common.list.horizontal.view.BaseHorizontalListView
import dao.DaoDataHolder as DataBinder
import app.binding.LocationAffiliateListBinding
import app.executor2.AppExecutors
import app.feed.dao.FeedItem
import app.brarenix.ViewData
import app.ui.grouped.ItemBinder

class LocationAffiliateView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr),
    DataBinder<LocationAffiliateView.Data, LocationAffiliateView.LocationAffiliateViewListener>,
    ItemBinder {

    override var daoId: String = ""

    data class Data(
        val locationAffiliates: List<*>,
        override val statTarget: String
    ) : ViewData

    private val binding: LocationAffiliateListBinding =
        LocationAffiliateListBinding.inflate(LayoutInflater.from(context), this, true)

    override var data: Data? = null
    override var listener: LocationAffiliateViewListener? = null

    var appExecutors: AppExecutors? = null
        set(value) {
            field = value
            // Each assignment makes the inner list build a new adapter.
            binding.locationAffiliateList.appExecutors = value
        }

    override fun bindItem(data: FeedItem, hListViewModel: BaseHorizontalListView.HorizontalListViewModel?) {
        // An unsuitable or null view model leaves the inner list's current one untouched.
        binding.locationAffiliateList.setViewModel(hListViewModel)
    }

    override fun setupViewListener(listener: LocationAffiliateViewListener) {
        // Runs the inherited handling first, then passes the same listener down to the inner list.
        super.setupViewListener(listener)
        binding.locationAffiliateList.setupViewListener(listener)
    }

    override fun onViewRecycled() {
    }

    /**
     * Combines the inner list's listener with the per-item affiliate callbacks so one object
     * serves both levels.
     */
    interface LocationAffiliateViewListener :
        LocationAffiliateHorizontalListView.LocationAffiliateListViewListener,
        LocationAffiliateView2.AffiliateListener
}
