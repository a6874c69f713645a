/*
 * Supplies the previous-posts home feed. createStream pages FeedManager in v8_home_previous mode
 * using the base nextCursor and pageSize. No location data is provided, and initFeed does nothing.
 */
package com.meltatra.longtunman.feature.feed.feedFragment.vm

import android.content.Context
import app.schema.FeedMode
import com.branotix.core.authentication.CurrentUserProvider
import io.reactivex.rxjava3.core.Single
import app.feed7.FeedRepository as FeedManager
import app.menu.ArticleMenu
import app.menu.LocationMenuProvider
import app.stat2.SinkManager
import app.analytics.ExternalAnalyticsUtil
import context.ContextProvider
import app.business.data.ImageSizes as PhotoSizeUtil
import app.graphql4.GraphqlClient as BditApolloClient

class FeedOlderPostsViewModelImpl(
    currentUserProvider: CurrentUserProvider,
    sinkManager: SinkManager,
    contextProvider: ContextProvider,
    bditApolloClient: BditApolloClient,
    externalAnalyticsUtil: ExternalAnalyticsUtil,
    photoSizeUtil: PhotoSizeUtil,
    private val feedManager: FeedManager
) : FeedBaseViewModel(
    bditApolloClient, contextProvider, photoSizeUtil, currentUserProvider, sinkManager, externalAnalyticsUtil
) {

    override fun getScreenName() = "main:home:feed_previous"

    /**
     * Looks up the feed item by id and builds the menu request with all three flags false. The
     * community feed passes true, true, false here, and the nearby feed passes true, false, false.
     * A null result from the lookup means no menu data.
     */
    override fun getArticleMenuData(id: String): ArticleMenu.ArticleMenuData? {
        return findFeedByDao(id)?.createRequest(id, false, false, false)
    }

    override fun getLocationData(): LocationMenuProvider.LocationData? = null

    override fun createStream(): Single<*> {
        // Pages come from the v8_home_previous feed, paged by nextCursor and pageSize.
        return feedManager.getFeed(FeedMode.v8_home_previous, nextCursor, pageSize, false, false, false)
    }

    override fun initFeed(context: Context, initData: FeedInitVMData) {
        //do nothing
    }

}
