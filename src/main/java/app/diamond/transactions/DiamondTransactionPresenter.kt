/*
 * Loads a user's diamond purchase history one page at a time for a paging list. Each createSource
 * call fetches up to pageSize purchases after the stored cursor. mapResponse then saves the
 * response's lastId as the next cursor and wraps the purchases into one list group. userId must be
 * assigned before the first load, and onReset clears the cursor so paging starts again from the
 * first page.
 */
package app.diamond.transactions

import app.analytics.EventTracker
import app.base.PagingViewModel
import app.base.PagingViewModel.LoadNextResult
import app.billing.BillingManager
import app.billing.PurchaseManager.DiamondPurchasedData
import pm.ListItemModel as ComposerItem
import pm.ListGroupModel as DaoListItem
import app.diamond.ui.DiamondPurchaseView
import emptystate.EmptyTemplateViewListener
import app.feed.dao.SyteVanItemContent
import app.paging.RangeResult
import app.placeholder.adapter.PlaceholderAdapter
import app.stat2.SinkManager
import com.meltatra.longtunman.R
import com.meltatra.longtunman.common.base.view.BaseLoadingView
import com.meltatra.longtunman.common.base.view.EmptyUITemplateView
import io.reactivex.rxjava3.core.Single

class DiamondTransactionPresenter constructor(
    private val diamondManager: BillingManager,
    sinkManager: SinkManager,
    externalAnalyticsUtil: EventTracker
) : PagingViewModel(sinkManager, externalAnalyticsUtil), EmptyTemplateViewListener {

    /**
     * Must be assigned before the first createSource call; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var userId: String
    /**
     * Null means the first page; otherwise it holds the lastId of the most recently mapped
     * response.
     */
    private var cursor: String? = null

    private val initialOffset: Int = 0

    private val pageSize: Int = 20

    override fun getPageSize(): Int = pageSize

    override fun onAction() {
    }

    override fun getPlaceholderItem(): DaoListItem {
        return EMPTY_SECTION
    }

    override fun getBaseRequest(): ComposerItem? {
        return LOADING_ITEM
    }

    /**
     * The response is asserted non-null, so a null result fails the Single with a
     * NullPointerException.
     */
    override fun createSource(): Single<LoadNextResult> {
        return diamondManager
            .fetchDiamondPurchases(this.userId, this.cursor, pageSize)
            .map { mapResponse(it!!) }
    }

    /**
     * Without this, a refresh would continue from the last page's cursor instead of the first
     * page.
     */
    override fun onReset() {
        cursor = null
    }

    private fun mapResponse(response: RangeResult<DiamondPurchasedData>): LoadNextResult {
        val contents = mutableListOf<SyteVanItemContent>()
        // The cursor is stored before mapping, so the next createSource call asks for the page
        // after this one.
        cursor = response.lastId

        // An empty page adds no group, so the result is an empty array that carries hasMore
        // through unchanged; 20 purchases become one "DAO_ID_ITEM" group of 20 rows.
        if (response.result.isNotEmpty()) {
            val items: List<ComposerItem> =
                response.result.map { ComposerItem("ITEM", PlaceholderAdapter.ViewType.ITEM, DiamondPurchaseView.Data(it, "::NoStatTarget::")) }
            contents.add(DaoListItem("DAO_ID_ITEM", items))
        }
        return LoadNextResult(contents.toTypedArray(), response.hasMore)
    }

    /**
     * Shown by the base class when there are no rows.
     */
    private val EMPTY_SECTION =
        DaoListItem(
            "EMPTY",
            listOf(
                ComposerItem(
                    "EMPTY",
                    PlaceholderAdapter.ViewType.EMPTY,
                    EmptyUITemplateView.EmptyUIData(
                        R.drawable.ic_empty_favorite,
                        R.string.diamond__transactions_empty,
                        null,
                        null,
                        "::NoStatTarget::"
                    )
                )
            )
        )
    private val LOADING_ITEM =
        ComposerItem(
            "LOADING",
            PlaceholderAdapter.ViewType.LOADING,
            BaseLoadingView.LoadingData("::NoStatTarget::")
        )
}
