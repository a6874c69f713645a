/*
 * Loads, page by page, the accounts that reacted to a series and turns each reaction into an
 * account row. createObservable fetches on the io scheduler using the current id, cursor and
 * reaction action. mapResponse then runs on the main thread: it publishes the total count on the
 * first page, advances the cursor, and returns the rows with the has-more flag. An empty list is
 * shown with a series-specific empty item.
 */
package likes

import app.accountcache.getAccountInfo
import app.accountcache.toAccountCacheItem
import app.analytics.EventTracker
import app.feed.dao.FeedItem
import app.feed12.ReactionSeriesFragment
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import pm.ListItemModel as ComposerItem
import app.paging.RangeResult
import app.repository.AccountRepository
import app.schema.ReactionActionEnum
import app.stat2.SinkManager
import com.meltatra.longtunman.R
import com.meltatra.longtunman.common.base.view.EmptyUITemplateView
import ui.account.list.AccountListAdapter

class LikedSeriesListModel(
    private val userManager: AccountRepository,
    sinkManager: SinkManager,
    externalAnalyticsUtil: EventTracker
) : BaseLikesListModel(sinkManager, externalAnalyticsUtil) {

    /**
     * Never changed here, so the initial count reported is always 0.
     */
    private var pageIndex: Int = 0
    /**
     * Ten rows are requested per page.
     */
    protected val pageSize = 10

    override fun getInitialCount(): Int {
        return pageIndex
    }

    override fun getDefaultItem(): FeedItem {
        return ComposerItem(
            id = "EMPTY", type = AccountListAdapter.ItemType.EMPTY,
            data = EmptyUITemplateView.EmptyUIData(
                emptyDrawableResId = 2131231167,
                titleResId = R.string.feed__like_empty_title,
                descriptionResId = R.string.feed__series_like_empty_description,
                null
            )
        )
    }

    private fun mapResponse(response: RangeResult<*>): LoadNextResult {
        // Only the first page, with the cursor still null, publishes the total, so later pages
        // leave it unchanged.
        if (cursor == null) {
            mutableLiveData.setValue(response.totalCount)
        }
        // The next createObservable call continues after this id; if lastId is null, the next
        // response is again treated as a first page.
        cursor = response.lastId
        // The cast is unchecked, so elements of another type fail with ClassCastException only
        // when the lambda reads them.
        val accountItemList = (response.result as List<ReactionSeriesFragment>).map {
            // Rows default to the like action, whatever reactionAction was requested.
            ComposerItem(
                id = it.getAccountInfo().id,
                type = AccountListAdapter.ItemType.ACCOUNT_ITEM,
                data = it.toAccountCacheItem(
                    isRecommendLabelShow = true,
                    isFavoriteVisible = true,
                    defaultReactionAction = ReactionActionEnum.like,
                    statTarget = noStatTarget
                )
            )
        }
        // Example: 10 results with hasMore true yield 10 rows, and another page may be requested.
        return LoadNextResult(accountItemList.toTypedArray<FeedItem>(), response.hasMore)
    }

    override fun createObservable(): Single<LoadNextResult> {
        // Because results are observed on the main thread, the LiveData setValue in mapResponse
        // runs on the main thread, as setValue requires.
        return userManager.fetchSeriesReactions(id, cursor, reactionAction, pageSize)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map(this::mapResponse)

    }
}
