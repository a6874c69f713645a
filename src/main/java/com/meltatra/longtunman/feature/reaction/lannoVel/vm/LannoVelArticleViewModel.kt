/*
 * Loads one article's analytics as a single, non-paged list: loadItems asks the article manager
 * for analytics of the inherited articleId with isSingleType set, then turns the response into
 * view items wrapped in one PagedResult.
 */
package com.meltatra.longtunman.feature.reaction.lannoVel.vm

import app.analytics.ExternalAnalyticsUtil
import com.meltatra.longtunman.manager.data.ArticleDataManager as ArticleManager
import io.reactivex.Single
import app.stat2.SinkManager
import viewmodel.BaseListViewModel.PagedResult

class LannoVelArticleViewModel(
    private val articleManager: ArticleManager,
    sinkManager: SinkManager,
    externalAnalyticsUtil: ExternalAnalyticsUtil
) : BaseLannoVelViewModel(sinkManager, externalAnalyticsUtil) {

    private var page: Int = 0

    override fun getPage(): Int {
        return page
    }

    override fun loadItems(): Single<PagedResult> {
        return articleManager.updateArticleAnalytics(
            articleId = articleId,
            isSingleType = true
        ).map {
            // The analytics response builds its own rows through asViewItems, and the list is
            // copied into the array form PagedResult takes.
            val viewItems = it.asViewItems().toTypedArray()
            // hasMore is fixed at false because the whole result arrives in one response and no
            // next cursor is reported.
            PagedResult(
                viewItems = viewItems,
                hasMore = false
            )
        }
    }
}
