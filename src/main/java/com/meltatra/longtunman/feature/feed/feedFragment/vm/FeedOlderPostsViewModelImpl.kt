package com.meltatra.longtunman.feature.feed.feedFragment.vm

import android.content.Context
import graphql.FeedType
import com.branotix.core.authentication.CurrentUserProvider
import ih0.m_2
import app.feed7.FeedRepository as FeedManager
import feedview.FeedHeader
import feedview.FeedItem
import app.stat2.SinkManager
import paging.AccountItem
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

    override fun getItemState(id: String): FeedItem.State? {
        // All three flags are false here, unlike the community feed (true, true, false) and the
        // nearby feed (true, false, false).
        return getItem(id)?.createState(id, false, false, false)
    }

    override fun getHeaderState(): FeedHeader.State? = null

    override fun fetchFeedPage(): m_2<AccountItem> {
        // Pages come from the v8_home_previous feed, paged by currentPage and getPageSize().
        return feedManager.fetch(FeedType.v8_home_previous, currentPage, getPageSize())
    }

    /**
     * The init data is ignored because the feed type is fixed and needs no setup.
     */
    override fun onInitData(context: Context, data: FeedInitVMData) {
        //do nothing
    }

}
