package com.meltatra.longtunman.feature.feed.feedFragment.vm

import android.content.Context
import c4.FeedSource
import com.branotix.core.authentication.CurrentUserProvider
import app.graphql4.GraphqlClient as BditApolloClient
import ih0.Single
import app.business.data.ImageSizes as PhotoSizeUtil
import app.feed7.FeedRepository as FeedManager
import pi.FeedHeader.FeedHeaderState
import app.feed12.FeedItem.FeedItemState
import app.stat2.SinkManager
import v3.AccountItem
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

    override fun findItemById(id: String): FeedItemState? {
        return findProvider(id)?.buildState(
            id,
            false,
            false,
            false
        )
    }

    /**
     * Returns the popular-top feed page as is, with no header and no remapping. Paging follows
     * nextCursor and pageSize.
     */
    override fun loadFeed(): Single<AccountItem<*>> {
        return feedManager.getFeed(
            FeedSource.v6_popular_top, nextCursor, pageSize
        )
    }

    override fun getLoadingState(): FeedHeaderState? = null

    /**
     * This screen needs no init data, so nothing is read here.
     */
    override fun onInit(context: Context, data: FeedInitVMData) {}
}
