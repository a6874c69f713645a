/*
 * Loads a user's purchased diamond transactions page by page and maps each fetched page into list
 * models. The cursor returned by one fetch is stored and sent with the next, so successive
 * loadItems calls move forward until resetCursor clears it. userId must be assigned before the
 * first load. An empty page yields an empty result array. emptyState and loadingState supply the
 * fixed models for the empty and loading rows.
 */
package com.meltatra.longtunman.feature.diamond.transactions.purchasedTransactions.vm

import com.meltatra.longtunman.common.base.view.BaseLoadingView
import com.meltatra.longtunman.common.base.view.EmptyUITemplateView
import com.meltatra.longtunman.R
import io.reactivex.rxjava3.core.Single
import n3.DiamondManager
import app.feed.dao.SyteVanItemContent as EmptyState
import pm.ListItemModel
import pm.ListSectionModel
import ts.PurchasedTransactionsAdapter.PurchasedItemType
import app.stat2.SinkManager
import vm.ListViewModel
import vm.ListViewModel.LoadResult
import app.stat3.StatTargetProvider
import app.analytics.ExternalAnalyticsUtil as ExternalAnalyticsUtil2
import ws.PurchasedTransactionView.PurchasedTransactionItem

class PurchasedDiamondTransactionsFragmentViewModel(
    private val diamondManager: DiamondManager,
    sinkManager: SinkManager,
    externalAnalyticsUtil: ExternalAnalyticsUtil2
) : ListViewModel(sinkManager, externalAnalyticsUtil), StatTargetProvider {

    /**
     * Read on every loadItems call; reading it before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var userId: String
    protected val pageSize = 20
    /**
     * Null before the first fetch and after resetCursor; otherwise it holds the page token from
     * the last response.
     */
    private var cursor: String? = null

    override val page: Int = 0

    override val emptyState = ListSectionModel(
        "EMPTY",
        listOf(
            ListItemModel(
                "EMPTY",
                PurchasedItemType.EMPTY,
                EmptyUITemplateView.EmptyTemplateConfig(
                    R.drawable.img_100_solid_no_results,
                    R.string.diamond__transactions_empty,
                    null,
                    null,
                    "::NoStatTarget::"
                )
            )
        )
    )

    override val loadingState =
        ListItemModel(
            "LOADING",
            PurchasedItemType.LOADING,
            BaseLoadingView.LoadingConfig("::NoStatTarget::")
        )

    override fun loadItems(): Single<LoadResult> {
        return diamondManager.fetchPurchasedTransactions(
            userId, cursor, pageSize
        )
            .map { purchasedTransactions ->
                val items = ArrayList<EmptyState>()
                // The cursor is replaced inside map, so it only advances once a response arrives;
                // a failed fetch never reaches map and leaves it unchanged.
                cursor = purchasedTransactions.page()
                // With no rows no section is added, so the result array is empty; with, say, 3
                // rows it holds one section of 3 ITEM models.
                if (purchasedTransactions.data().isNotEmpty()) {
                    items.add(
                        ListSectionModel(
                            "DAO_ID_ITEM",
                            purchasedTransactions.data()
                                .map {
                                    ListItemModel(
                                        "ITEM",
                                        PurchasedItemType.ITEM,
                                        PurchasedTransactionItem(it, "::NoStatTarget::")
                                    )
                                }
                        )
                    )
                }
                LoadResult(
                    items.toTypedArray(),
                    purchasedTransactions.hasMore()
                )
            }
    }

    override fun resetCursor() {
        cursor = null
    }

    override fun onCleared() {
    }
}
