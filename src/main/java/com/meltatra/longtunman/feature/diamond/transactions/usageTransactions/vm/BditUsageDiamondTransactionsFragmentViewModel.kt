/*
 * Pages through a user's diamond usage transactions, turns each one into a list row, and reports
 * taps on linked articles. loadItems sends the stored cursor to DiamondManager and saves the
 * returned page token. It then copies every transaction field by field into a UsageTransactionItem
 * wrapped in a ListItemModel. resetCursor clears the token, so the following fetch goes out
 * without one. Article clicks arrive through ArticleClickListener and are published on
 * openArticleEvent for an observer to act on.
 */
package com.meltatra.longtunman.feature.diamond.transactions.usageTransactions.vm

import androidx.lifecycle.MutableLiveData
import at.ArticleClickListener
import bt.UsageTransactionView.UsageTransactionItem
import com.meltatra.longtunman.common.base.view.BaseLoadingView
import com.meltatra.longtunman.common.base.view.EmptyUITemplateView
import com.meltatra.longtunman.R
import ct.OpenArticleEvent
import io.reactivex.rxjava3.core.Single
import n3.DiamondManager
import app.feed.dao.SyteVanItemContent as EmptyState
import pm.ListItemModel
import pm.ListSectionModel
import app.stat2.SinkManager
import vm.ListViewModel
import vm.ListViewModel.LoadResult
import app.analytics.ExternalAnalyticsUtil as ExternalAnalyticsUtil2
import ys.UsageTransactionsAdapter.UsageItemType

class BditUsageDiamondTransactionsFragmentViewModel(
    private val diamondManager: DiamondManager,
    sinkManager: SinkManager,
    externalAnalyticsUtil: ExternalAnalyticsUtil2
) : ListViewModel(sinkManager, externalAnalyticsUtil), ArticleClickListener {

    /**
     * Must be set before loadItems runs, since the fetch reads it and an unassigned lateinit
     * throws.
     */
    lateinit var userId: String
    private var cursor: String? = null

    override val page: Int = 0

    override val emptyState = ListSectionModel(
        "EMPTY",
        listOf(
            ListItemModel(
                "EMPTY",
                UsageItemType.EMPTY,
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

    override val loadingState = ListItemModel(
        "LOADING",
        UsageItemType.LOADING,
        BaseLoadingView.LoadingConfig("::NoStatTarget::")
    )

    protected val pageSize = 20

    /**
     * setValue is used on it, so onArticleClick must run on the main thread; observers receive the
     * latest OpenArticleEvent.
     */
    val openArticleEvent = MutableLiveData<OpenArticleEvent>()

    override fun loadItems(): Single<LoadResult> {
        return diamondManager.fetchUsageTransactions(userId, cursor, pageSize)
            .map { bditUsage ->
                val items = ArrayList<EmptyState>()
                // Saved before the rows are mapped; a failed fetch never reaches map and leaves
                // the previous cursor in place.
                cursor = bditUsage.page()
                if (bditUsage.data().isNotEmpty()) {
                    items.add(
                        ListSectionModel(
                            "DAO_ID_ITEM",
                            bditUsage.data()
                                .map {
                                    // The actor's badge is optional: a null badge stays null, and
                                    // a present one is reduced to its label.
                                    val model = UsageTransactionItem(
                                        id = it.id(),
                                        isPositive = it.isPositive(),
                                        type = it.type(),
                                        description = it.description(),
                                        date = it.date(),
                                        amount = it.amount(),
                                        actor = UsageTransactionItem.Actor(
                                            name = it.actor()
                                                .name(),
                                            username = it.actor()
                                                .username(),
                                            badge = it.actor().badge()
                                                ?.let { badge ->
                                                    UsageTransactionItem.Actor.Badge(
                                                        label = badge.label()
                                                    )
                                                }
                                        ),
                                        statTarget = "::NoStatTarget::"
                                    )
                                    // Each row is keyed by the transaction's own id, so rows
                                    // differ by id rather than sharing one fixed string.
                                    ListItemModel(
                                        model.id(),
                                        UsageItemType.ITEM,
                                        model
                                    )
                                }
                        )
                    )
                }
                // With zero transactions the array is empty, but hasMore is still passed through
                // as reported.
                LoadResult(
                    items.toTypedArray(),
                    hasMore = bditUsage.hasMore()
                )
            }
    }

    override fun resetCursor() {
        cursor = null
    }

    override fun onCleared() {
    }

    /**
     * Each click creates a fresh event holding only the article id.
     */
    override fun onArticleClick(articleId: String) {
        openArticleEvent.setValue(
            OpenArticleEvent(
                articleId = articleId
            )
        )
    }
}
