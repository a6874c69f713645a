/*
 * Builds a paged list of accounts that liked a series. loadItems asks the user manager for one
 * page, keyed by the inherited articleId as the query, the nextId cursor and the inherited
 * like_series_status content statuses. The request runs on the io scheduler and the result is
 * mapped on the main thread. Each entry becomes an ACCOUNT_ITEM row with a fixed like reaction.
 * getEmptyItem gives the placeholder row for a list with no likes.
 */
package com.meltatra.longtunman.feature.reaction.reactionList.vm

import adapter.ListItemAdapter.ViewHolderType
import app.analytics.ExternalAnalyticsUtil
import com.meltatra.longtunman.R
import com.meltatra.longtunman.common.base.view.EmptyUITemplateView
import app.feed.dao.SyteVanItemContent as FeedItemData
import app.schema.ReactionActionEnum as ReactionType
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import pm.ListItemModel
import app.accountview.getAccount
import seriesreaction.toAccountItem
import app.stat2.SinkManager
import user.UserManager
import viewmodel.BaseListViewModel.PagedResult

class ReactionListSeriesViewModel(
    private val userManager: UserManager,
    sinkManager: SinkManager,
    externalAnalyticsUtil: ExternalAnalyticsUtil
) : BaseReactionListViewModel(sinkManager, externalAnalyticsUtil) {

    private var page: Int = 0
    /**
     * Series pages are smaller than the article lists: 10 likes per request, through getPageSize.
     */
    private val pageSize = 10

    override fun getPage(): Int {
        return page
    }

    protected fun getPageSize(): Int {
        return pageSize
    }

    override fun loadItems(): Single<PagedResult> {
        // contentStatuses limits which series entries the request covers, using the value
        // inherited from the base class.
        return userManager.likedSeries(
            query = articleId,
            nextId = nextId,
            contentStatuses = like_series_status,
            count = getPageSize()
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map {
                // Publish the count only when loading the first page
                if (nextId == null) {
                    // For example, the first request, with nextId null, pushes the response's
                    // articleCount to subscribers, while requests that carry a cursor leave
                    // articleCount untouched.
                    articleCount.onNext(it.articleCount)
                }
                // The total is refreshed from every page's count, unlike articleCount.
                updateTotalCount(it.count)
                // Each row is keyed by the liker's account id and always shows the like reaction,
                // a separator line and the option button.
                val viewItems: Array<FeedItemData> = it.items
                    .map { series ->
                        ListItemModel(
                            id = getAccount(series).id,
                            type = ViewHolderType.ACCOUNT_ITEM,
                            data = toAccountItem(
                                item = series,
                                showSeparateLine = true,
                                showOptionButton = true,
                                reactionType = ReactionType.like,
                                storeContext = getStoreContext()
                            )
                        )
                    }
                    .toTypedArray()
                // hasMore is copied from the response, so further pages follow only when the
                // response says so.
                PagedResult(
                    viewItems = viewItems,
                    hasMore = it.hasMore
                )
            }
    }

    /**
     * Placeholder row with the fixed id EMPTY, using the no-like image and title but a
     * series-specific empty description, with the last config value null.
     */
    override fun getEmptyItem(): FeedItemData? = ListItemModel(
        id = "EMPTY",
        type = ViewHolderType.EMPTY,
        data = EmptyUITemplateView.EmptyTemplateConfig(
            imageResId = R.drawable.img_100_solid_no_like,
            titleResId = R.string.feed__like_empty_title,
            descriptionResId = R.string.feed__series_like_empty_description,
            null
        )
    )

}
