/*
 * Serves a paged article feed for one page, filtered by article status, on top of
 * FeedListViewModel. Factory.create builds a parcelable Data, and initFeed copies its pageId and
 * status into fields. createStream sends those fields, with the base class's cursor and page size,
 * to FeedRepository.getPageFeed. articleType is never assigned in this class, so it goes to the
 * repository as null.
 */
package com.meltatra.longtunman.feature.feed.feedFragment.vm

import android.content.Context
import app.analytics.AnalyticsLogger
import app.business.data.ImageSizes
import app.feed7.FeedRepository
import app.graphql4.GraphqlClient
import app.menu.ArticleMenu
import app.menu.LocationMenuProvider
import app.schema.ArticleStatus
import app.schema.ArticleType
import app.stat2.SinkManager
import com.branotix.core.authentication.CurrentUserProvider
import kotlinx.parcelize.Parcelize
import context.ContextProvider

class FeedArticlesWrapperViewModelImpl(
    currentUserProvider: CurrentUserProvider,
    sinkManager: SinkManager,
    contextProvider: ContextProvider,
    bditApolloClient: GraphqlClient,
    externalAnalyticsUtil: AnalyticsLogger,
    photoSizeUtil: ImageSizes,
    private val feedManager: FeedRepository
) : FeedListViewModel(
    bditApolloClient, contextProvider, photoSizeUtil, currentUserProvider, sinkManager, externalAnalyticsUtil
) {
    companion object Factory {
        fun create(pageId: String, articleStatus: ArticleStatus) =
            Data(pageId, articleStatus)
    }

    /**
     * pageId and articleStatus are written only by initFeed, and only when it receives a Data.
     */
    private var pageId: String = ""
    private var articleStatus: ArticleStatus? = null
    private var articleType: ArticleType? = null

    /**
     * The cursor and page size are read on each call, so every page request follows the current
     * paging position.
     */
    override fun createStream() = feedManager.getPageFeed(
        pageId, articleStatus, articleType, getNextCursor(), null, getPageSize()
    )

    override fun getArticleMenuData(id: String): ArticleMenu.ArticleMenuData? {
        // Returns null when findFeedByDao finds no item for the id.
        return findFeedByDao(id)?.createRequest(id, false, false, false)
    }

    override fun getLocationData(): LocationMenuProvider.LocationData? {
        return null
    }

    override fun getScreenName(): String {
        return "starred_post"
    }

    @Parcelize
    data class Data(val pageId: String, val articleStatus: ArticleStatus) : FeedInitVMData

    /**
     * Data of any other type is ignored, and the previous values stay in place.
     */
    override fun initFeed(context: Context, data: FeedInitVMData) {
        if (data is Data) {
            pageId = data.pageId
            articleStatus = data.articleStatus
        }
    }
}
