/*
 * Loads, page by page, the accounts that reacted to a comment, fetching on the io scheduler with
 * the id, cursor and reaction action. It maps each page on the main thread into account rows.
 * Unlike the other like lists, it publishes no total count and does not override the empty item.
 * Each row shows the reaction that account actually gave.
 */
package likes

import app.accountview.getAccount
import app.accountview.getReactionAction
import app.accountview.toAccountCacheView
import app.analytics.EventTracker
import app.feed.dao.FeedItem
import app.feed12.ReactionCommentArticleFragment as ReactionCommentArticle
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import pm.ListItemModel as ComposerItem
import app.paging.RangeResult
import app.repository.AccountRepository
import app.stat2.SinkManager
import ui.account.list.AccountListAdapter

class LikesListModel(
    private val userManager: AccountRepository,
    sinkManager: SinkManager,
    externalAnalyticsUtil: EventTracker
) : BaseLikesListModel(sinkManager, externalAnalyticsUtil) {

    /**
     * Never changed here, so the initial count reported is always 0.
     */
    private var pageIndex: Int = 0
    protected val pageSize = 20
    override fun getInitialCount(): Int {
        return pageIndex
    }

    private fun mapResponse(response: RangeResult<*>): LoadNextResult {
        // Advances the cursor so the next request continues after this page; a null lastId
        // restarts from the beginning.
        cursor = response.lastId
        // The cast is unchecked, so a mismatched element fails with ClassCastException only when
        // it is read.
        val accountItemList = (response.result as List<ReactionCommentArticle>).map {
            ComposerItem(
                id = it.getAccount().id,
                type = AccountListAdapter.ItemType.ACCOUNT_ITEM,
                data = it.toAccountCacheView(isRecommendLabelShow = true,
                    isFavoriteVisible = true,
                    defaultReactionAction = it.getReactionAction(),
                    statTarget = noStatTarget)
            )
        }
        return LoadNextResult(accountItemList.toTypedArray<FeedItem>(), response.hasMore)
    }

    override fun createObservable(): Single<LoadNextResult> {
        // Twenty rows per page, filtered by the reactionAction given to setTarget.
        return userManager.fetchCommentReactions(id, cursor, reactionAction, pageSize)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map(this::mapResponse)

    }
}
