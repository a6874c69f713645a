/*
 * Builds a paged list of accounts that liked an article. loadItems asks the user manager for one
 * page of likes, keyed by the inherited articleId as the query and the nextId cursor. The request
 * runs on the io scheduler and the result is mapped on the main thread. Each entry becomes an
 * ACCOUNT_ITEM row with a fixed like reaction. getEmptyItem supplies the placeholder row for a
 * list with no likes.
 */
package com.meltatra.longtunman.feature.reaction.reactionList.vm

import adapter.ListItemAdapter.ViewHolderType
import app.analytics.ExternalAnalyticsUtil
import app.accountview.getAccount
import articlereaction.toAccountItem
import com.meltatra.longtunman.R
import com.meltatra.longtunman.common.base.view.EmptyUITemplateView
import app.feed.dao.SyteVanItemContent as FeedItemData
import app.schema.ReactionActionEnum as ReactionType
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import pm.ListItemModel
import app.stat2.SinkManager
import user.UserManager
import viewmodel.BaseListViewModel.PagedResult

class ReactionListArticleViewModel(
    private val userManager: UserManager,
    sinkManager: SinkManager,
    externalAnalyticsUtil: ExternalAnalyticsUtil
) : BaseReactionListViewModel(sinkManager, externalAnalyticsUtil) {

    private var page: Int = 0
    /**
     * Up to 20 likes are asked for per request, through getPageSize.
     */
    private val pageSize = 20

    override fun getPage(): Int {
        return page
    }

    protected fun getPageSize(): Int {
        return pageSize
    }

    /**
     * Mapping runs on the main thread after the io request, so subject emissions and total updates
     * happen there.
     */
    override fun loadItems(): Single<PagedResult> {
        return userManager.likedArticles(
            query = articleId,
            nextId = nextId,
            count = getPageSize()
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map {
                // Publish the count only when loading the first page
                if (nextId == null) {
                    // For example, with nextId null the response's articleCount is pushed to
                    // articleCount's subscribers, while a later request that carries a cursor
                    // skips this and only refreshes the total.
                    articleCount.onNext(it.articleCount)
                }
                // The total is refreshed from every page, unlike articleCount.
                updateTotalCount(it.count)
                // Each row is keyed by the liker's account id and always shows the like reaction,
                // a separator line and the option button.
                val viewItems: Array<FeedItemData> = it.items
                    .map { article ->
                        ListItemModel(
                            id = getAccount(article).id,
                            type = ViewHolderType.ACCOUNT_ITEM,
                            data = toAccountItem(
                                item = article,
                                showSeparateLine = true,
                                showOptionButton = true,
                                reactionType = ReactionType.like,
                                storeContext = getStoreContext()
                            )
                        )
                    }
                    .toTypedArray()
                PagedResult(
                    viewItems = viewItems,
                    hasMore = it.hasMore
                )
            }
    }

    /**
     * Placeholder row with the fixed id EMPTY and the EMPTY view type, built from the no-like
     * image and the like-empty title and description texts, with the last config value left null.
     */
    override fun getEmptyItem(): FeedItemData? = ListItemModel(
        id = "EMPTY",
        type = ViewHolderType.EMPTY,
        data = EmptyUITemplateView.EmptyTemplateConfig(
            imageResId = R.drawable.img_100_solid_no_like,
            titleResId = R.string.feed__like_empty_title,
            descriptionResId = R.string.feed__like_empty_description,
            null
        )
    )

}
