/*
 * Builds a paged list of account rows for reactions on an article's comments. loadItems asks the
 * user manager for one page, keyed by the inherited articleId and nextId cursor, with the request
 * on the io scheduler and the mapping on the main thread. Each comment becomes an ACCOUNT_ITEM row
 * carrying its own reaction type. The response's count and hasMore flag go back through
 * updateTotalCount and PagedResult.
 */
package com.meltatra.longtunman.feature.reaction.reactionList.vm

import adapter.ListItemAdapter.ViewHolderType
import app.analytics.ExternalAnalyticsUtil
import app.accountview.getAccount
import commentreaction.getReactionType
import commentreaction.toAccountItem
import app.feed.dao.SyteVanItemContent as FeedItemData
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import pm.ListItemModel
import app.stat2.SinkManager
import user.UserManager
import viewmodel.BaseListViewModel.PagedResult

class ReactionListArticleCommentViewModel (
    private val userManager: UserManager,
    sinkManager: SinkManager,
    externalAnalyticsUtil: ExternalAnalyticsUtil
) : BaseReactionListViewModel(sinkManager, externalAnalyticsUtil) {

    private var page: Int = 0
    /**
     * Number of comments asked for in each request, passed as count through getPageSize.
     */
    private val pageSize = 20

    override fun getPage(): Int {
        return page
    }

    protected fun getPageSize(): Int {
        return pageSize
    }

    override fun loadItems(): Single<PagedResult> {
        // The request runs on the io scheduler and the map below runs on the main thread, so
        // updateTotalCount and row building happen there.
        return userManager.articleComments(
            articleId = articleId,
            nextId = nextId,
            like_series_status,
            count = getPageSize()
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map {
                // The total is refreshed from every page's response, not only the first.
                updateTotalCount(it.count)
                // Row id is the comment's account id, and the reaction type is read per comment
                // with getReactionType rather than fixed to like.
                val viewItems: Array<FeedItemData> = it.items
                    .map { comment ->
                        ListItemModel(
                            id = getAccount(comment).id,
                            type = ViewHolderType.ACCOUNT_ITEM,
                            data = toAccountItem(
                                item = comment,
                                showSeparateLine = true,
                                showOptionButton = true,
                                reactionType = getReactionType(comment),
                                storeContext = getStoreContext()
                            )
                        )
                    }
                    .toTypedArray()
                // hasMore comes from the response instead of being fixed.
                PagedResult(
                    viewItems = viewItems,
                    hasMore = it.hasMore
                )
            }
    }
}
