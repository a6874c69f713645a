/*
 * Serves the top picks of the popular feed. Each page is requested from FeedManager as
 * FeedMode.v6_popular_top, using the cursor and page size held by FeedBaseViewModel. It has no
 * location data, and initFeed does nothing.
 */
package com.meltatra.longtunman.feature.feed.feedFragment.vm

import android.content.Context
import app.schema.FeedMode
import com.branotix.core.authentication.CurrentUserProvider
import app.graphql4.GraphqlClient as BditApolloClient
import io.reactivex.rxjava3.core.Single
import app.business.data.ImageSizes as PhotoSizeUtil
import app.feed7.FeedRepository as FeedManager
import app.menu.ArticleMenu
import app.menu.LocationMenuProvider
import app.stat2.SinkManager
import app.analytics.ExternalAnalyticsUtil
import context.ContextProvider

class FeedTopPickViewModelImpl(
    currentUserProvider: CurrentUserProvider,
    sinkManager: SinkManager,
    contextProvider: ContextProvider,
    bditApolloClient: BditApolloClient,
    externalAnalyticsUtil: ExternalAnalyticsUtil,
    photoSizeUtil: PhotoSizeUtil,
    private val feedManager: FeedManager
) : FeedBaseViewModel(
    bditApolloClient,
    contextProvider,
    photoSizeUtil,
    currentUserProvider,
    sinkManager,
    externalAnalyticsUtil
) {

    override fun getScreenName(): String = "main:discover:popular:feed_top"

    override fun getArticleMenuData(id: String): ArticleMenu.ArticleMenuData? {
        // Null when no stored feed item matches the id; otherwise the request is built with all
        // three flags false.
        return findFeedByDao(id)?.createRequest(
            id,
            false,
            false,
            false
        )
    }

    /**
     * Pages come back exactly as FeedManager returns them, with no mapping step and no added
     * header.
     */
    override fun createStream(): Single<*> {
        return feedManager.getFeed(
            FeedMode.v6_popular_top, nextCursor, pageSize, false, false, false
        )
    }

    override fun getLocationData(): LocationMenuProvider.LocationData? = null

    override fun initFeed(context: Context, initData: FeedInitVMData) {}
}
