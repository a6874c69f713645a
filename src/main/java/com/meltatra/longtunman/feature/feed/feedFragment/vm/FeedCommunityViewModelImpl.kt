/*
 * Supplies the community feed, whose pages come from FeedManager in v6_topic mode. The feed is
 * preceded by a fixed joined-and-pinned community row and a separator. That row's data object is
 * an empty FeedCommunityJoinedView.Data. When createFallbackItemView is called for a
 * COMMUNITY_JOINED_AND_PINNED item, it returns the shared followingTopicSection, which this view
 * model also listens to. refresh resets that section after the base refresh. onEmptyList drops the
 * joined-and-pinned group from items and then notifies a change.
 */
package com.meltatra.longtunman.feature.feed.feedFragment.vm

import android.content.Context
import app.schema.FeedMode
import com.branotix.core.authentication.CurrentUserProvider
import com.meltatra.longtunman.feature.feed.feedFragment.adapter.FeedItemType
import com.meltatra.longtunman.common.feed.view.FeedCommunityJoinedView
import community.pinned.PinnedCommunityList as FollowingTopicSection
import app.topic.FollowingTopicManager
import io.reactivex.rxjava3.core.Single
import app.menu.ArticleMenu
import app.menu.LocationMenuProvider
import app.feed7.FeedRepository as FeedManager
import app.feed.dao.SyteVanItemContent as EmptyState
import app.feed.dao.SyteVanItemContent as FeedItemData
import app.feed.dao.FeedItem
import pm.ListGroupModel as FeedJoinedItem
import app.feed9.FeedSingleDao
import app.feed.dao.SyteVanItemContent
import app.feed.view.FeedStatTargetView
import pm.ListGroupModel as MenuSection
import app.stat2.SinkManager
import app.analytics.ExternalAnalyticsUtil
import context.ContextProvider
import app.business.data.ImageSizes as PhotoSizeUtil
import app.graphql4.GraphqlClient as BditApolloClient
import com.meltatra.longtunman.common.list.horizontal.view.BaseHorizontalListView as HorizontalListView

class FeedCommunityViewModelImpl(
    currentUserProvider: CurrentUserProvider,
    sinkManager: SinkManager,
    contextProvider: ContextProvider,
    apolloClient: BditApolloClient,
    externalAnalyticsUtil: ExternalAnalyticsUtil,
    photoSizeUtil: PhotoSizeUtil,
    private val feedManager: FeedManager,
    private val followingTopicManager: FollowingTopicManager,
) : FeedBaseViewModel(
    apolloClient, contextProvider, photoSizeUtil, currentUserProvider, sinkManager, externalAnalyticsUtil
), FollowingTopicSection.PinnedCommunityListener {

    /**
     * A single instance is shared for the life of this view model. This view model is passed as
     * its listener and its statCollector as the stat sink, so the same object is returned on every
     * fallback request and reset on each refresh.
     */
    private val followingTopicSection =
        FollowingTopicSection(this.statCollector, this, followingTopicManager)

    override fun getScreenName() = "topic:feed_all"

    override fun initFeed(context: Context, initData: FeedInitVMData) {
        //do nothing
    }

    override fun createStream(): Single<*> {
        // Pages come from the v6_topic feed, paged by nextCursor and getPageSize().
        return feedManager.getFeed(FeedMode.v6_topic, nextCursor, getPageSize(), false, false, false)
    }

    override fun getLocationData(): LocationMenuProvider.LocationData? = null

    override fun getArticleMenuData(
        id: String
    ): ArticleMenu.ArticleMenuData? = findFeedByDao(id)?.createRequest(id, true, true, false)

    /**
     * Yields two items: a group whose id is the bare feed id and which wraps one joined-and-pinned
     * placeholder, then a separator. Child ids follow "<feed id>||<type>", for example
     * "JOINED_AND_PINNED_COMMUNITY_FEED_ID||SEPARATOR". All of them share the same feed id.
     */
    override fun getInitialItems(): List<SyteVanItemContent> {
        val joinedAndPinnedType = FeedItemType.COMMUNITY_JOINED_AND_PINNED
        val separatorType = FeedItemType.SEPARATOR
        return listOf(
            MenuSection(
                "JOINED_AND_PINNED_COMMUNITY_FEED_ID",
                listOf(
                    FeedSingleDao(
                        "JOINED_AND_PINNED_COMMUNITY_FEED_ID||$joinedAndPinnedType",
                        joinedAndPinnedType,
                        FeedCommunityJoinedView.Data(),
                        "JOINED_AND_PINNED_COMMUNITY_FEED_ID"
                    )
                )
            ),
            FeedSingleDao(
                "JOINED_AND_PINNED_COMMUNITY_FEED_ID||$separatorType",
                separatorType,
                FeedStatTargetView.Data(),
                "JOINED_AND_PINNED_COMMUNITY_FEED_ID"
            )
        )
    }

    override fun onEmptyList() {
        // Only the FeedJoinedItem group with this id is removed; items of other types fail the
        // safe cast and are kept.
        items.removeAll { (it as? FeedJoinedItem)?.id == "JOINED_AND_PINNED_COMMUNITY_FEED_ID" }
        // A null argument is passed after the removal so the change is reported once the items
        // list is already updated.
        notifyFeedChanged(null)
    }

    override fun refresh() {
        // The base refresh runs first, then the pinned section is reset, so both the paged feed
        // and the pinned row reload.
        super.refresh()
        followingTopicSection.reset()

    }

    override fun createFallbackItemView(data: FeedItem): HorizontalListView.HorizontalListViewModel? {

        // Only COMMUNITY_JOINED_AND_PINNED items get the pinned section. Every other type falls
        // back to the base implementation.
        return when (data.itemTypeEnum) {
            FeedItemType.COMMUNITY_JOINED_AND_PINNED -> followingTopicSection
            else -> super.createFallbackItemView(data)
        }
    }
}
