/*
 * Loads, page by page, the accounts that reacted to an article and turns each reaction into an
 * account row. createObservable fetches on the io scheduler using the id and cursor. mapResponse
 * runs on the main thread: it publishes the total count once, moves the cursor to the page's last
 * id, and returns the rows with the has-more flag. An empty list shows the generic like-empty
 * item.
 */
package likes

import app.analytics.EventTracker
import app.feed.dao.FeedItem
import app.feed12.ReactionArticleFragment
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import pm.ListItemModel as ComposerItem
import app.paging.RangeResult
import app.accountview.getAccount
import app.accountview.toAccountCacheView
import app.repository.AccountRepository
import app.schema.ReactionActionEnum
import app.stat2.SinkManager
import com.meltatra.longtunman.R
import com.meltatra.longtunman.common.base.view.EmptyUITemplateView
import ui.account.list.AccountListAdapter

class LikedUsersListModel(
    private val userManager: AccountRepository,
    sinkManager: SinkManager,
    externalAnalyticsUtil: EventTracker
) : BaseLikesListModel(
    sinkManager,
    externalAnalyticsUtil
) {

    /**
     * Never changed here, so the initial count reported is always 0.
     */
    private var pageIndex: Int = 0
    /**
     * Twenty rows are requested per page.
     */
    protected val pageSize = 20
    override fun getInitialCount(): Int {
        return pageIndex
    }

    override fun getDefaultItem(): FeedItem {
        return ComposerItem(
            id = "EMPTY", type = AccountListAdapter.ItemType.EMPTY,
            data = EmptyUITemplateView.EmptyUIData(
                emptyDrawableResId = 2131231167,
                titleResId = R.string.feed__like_empty_title,
                descriptionResId = R.string.feed__like_empty_description,
                null
            )
        )
    }

    private fun mapResponse(response: RangeResult<*>): LoadNextResult {
        // The total is set only while the cursor is still null, that is, for the first page.
        if (cursor == null) {
            mutableLiveData.setValue(response.totalCount)
        }
        // Saved so the following request resumes after this page; a null lastId makes the next
        // request start from the beginning.
        cursor = response.lastId
        // The cast is unchecked; a mismatched element fails only when the lambda reads it.
        val accountItemList = (response.result as List<ReactionArticleFragment>).map {
            // Each row uses the account's id as the row id and defaults to the like action.
            ComposerItem(
                id = it.getAccount().id,
                type = AccountListAdapter.ItemType.ACCOUNT_ITEM,
                data = it.toAccountCacheView(
                    isRecommendLabelShow = true,
                    isFavoriteVisible = true,
                    defaultReactionAction = ReactionActionEnum.like,
                    statTarget = noStatTarget
                )
            )
        }
        return LoadNextResult(accountItemList.toTypedArray<FeedItem>(), response.hasMore)
    }

    override fun createObservable(): Single<LoadNextResult> {
        // Unlike the series and comment lists, this fetch does not pass reactionAction.
        return userManager.fetchArticleReactions(id, cursor, pageSize)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map(this::mapResponse)

    }
}
