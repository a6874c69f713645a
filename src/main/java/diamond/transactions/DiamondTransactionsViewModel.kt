/*
 * Loads a user's purchased-diamond transactions page by page for a paged list and turns each page
 * into list sections. createSource fetches one page of up to getPageSize() records from the
 * billing manager using the stored cursor. It saves the returned lastId as the next cursor and
 * wraps the records in a single section of ITEM rows. onReset clears that cursor, article taps are
 * published through openReadingState, and userId has to be assigned before the first fetch.
 */
package diamond.transactions

import androidx.lifecycle.MutableLiveData
import app.analytics.EventTracker
import app.base.PagingViewModel
import app.billing.BillingManager
import app.stat2.SinkManager
import app.ui.states.StateListAdapter
import com.meltatra.longtunman.R
import com.meltatra.longtunman.common.base.view.BaseLoadingView
import com.meltatra.longtunman.common.base.view.EmptyUITemplateView
import io.reactivex.rxjava3.core.Single
import events.ListEventListener
import app.feed.dao.SyteVanItemContent as ListSection
import pm.ListItemModel as ComposerItem
import pm.ListGroupModel as MenuSection
import diamond.DiamondUsageView

class DiamondTransactionsViewModel(
    private val diamondManager: BillingManager,
    sinkManager: SinkManager,
    externalAnalyticsUtil: EventTracker
) : PagingViewModel(sinkManager, externalAnalyticsUtil), ListEventListener {

    /**
     * Being lateinit, reading it in createSource before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var userId: String
    private val initialOffset: Int = 0
    /**
     * A single section holding one EMPTY row, returned by getPlaceholderItem.
     */
    private val emptyState = MenuSection(
        id = "EMPTY",
        items = listOf(
            ComposerItem(
                id = "EMPTY",
                type = StateListAdapter.ViewType.EMPTY,
                data = EmptyUITemplateView.EmptyUIData(
                    2131231175,
                    R.string.diamond__transactions_empty,
                    null,
                    null,
                    "::NoStatTarget::"
                )
            )
        )
    )

    private val loadingState = ComposerItem(
        id = "LOADING",
        type = StateListAdapter.ViewType.LOADING,
        data = BaseLoadingView.LoadingData("::NoStatTarget::")
    )

    /**
     * Null for the first request; after each page it holds that page's lastId, which the next
     * fetch sends.
     */
    private var cursor: String? = null
    override fun getPageSize(): Int = 20
    val openReadingState = MutableLiveData<OpenReadingViewState>()

    override fun getBaseRequest(): ComposerItem = loadingState

    override fun getPlaceholderItem(): MenuSection = emptyState

    override fun createSource(): Single<LoadNextResult> =
        diamondManager.fetchPurchasedDiamonds(userId, cursor, getPageSize()).map { result ->
            val currentList = mutableListOf<ListSection>()
            cursor = result.lastId
            // An empty page adds no section, so the result carries an empty array, while a page of
            // 20 records becomes one section of 20 rows.
            if (result.result.isNotEmpty()) {
                currentList.add(
                    MenuSection(
                        id = "DAO_ID_ITEM",
                        items = result.result.map {
                            // Each record is copied into the row model, and a null premiumData on
                            // the target article gives a null PremiumData.
                            val usage = DiamondUsageView.Data(
                                it.transactionId,
                                it.transactionDate,
                                it.anonymous,
                                it.senderName,
                                it.receiverName,
                                it.minerals,
                                DiamondUsageView.Data.Article(
                                    it.targetArticle.id,
                                    it.targetArticle.teaserTitle,
                                    it.targetArticle.premiumData?.let { premium ->
                                        DiamondUsageView.Data.Article.PremiumData(premium.authorName)
                                    }
                                ),
                                "::NoStatTarget::"
                            )
                            // The row id is the transaction id, and the usage data is the row
                            // payload.
                            ComposerItem(usage.transactionId, StateListAdapter.ViewType.ITEM, usage)
                        }
                    )
                )
            }
            LoadNextResult(currentList.toTypedArray(), result.hasMore)
        }

    fun onCleared2() {

    }

    /**
     * Clearing the cursor makes the next createSource call send null again, as on the first
     * request.
     */
    override fun onReset() {
        cursor = null
    }

    /**
     * setValue must be called on the main thread, as LiveData requires.
     */
    override fun onArticleClicked(articleId: String) {
        openReadingState.setValue(
            OpenReadingViewState(articleId = articleId)
        )
    }
}
