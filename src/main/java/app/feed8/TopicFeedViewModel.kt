/*
 * Feed view model for the topic feed. It pages FeedMode.v6_topic from FeedRepository and seeds the
 * list with a joined-and-pinned community group followed by a separator, all tagged with one
 * shared feed id. Items of the pinned type are rendered through a single PinnedCommunityList,
 * which refresh resets after the base refresh. When the list turns out empty, onEmptyList removes
 * the pinned group and notifies observers.
 */
package app.feed8

import android.content.Context
import app.analytics.AnalyticsLogger
import app.business.data.ImageSizes
import context.ContextProvider
import app.feed.dao.SyteVanItemContent
import app.feed.dao.FeedItem
import app.feed.view.FeedStatTargetView
import app.feed7.FeedDefaults
import app.feed7.FeedRepository
import app.feed9.FeedGroupDao
import app.feed9.FeedSingleDao
import app.feed9.GroupItem
import app.graphql4.GraphqlClient
import app.menu.ArticleMenu
import app.menu.LocationMenuProvider
import app.schema.FeedMode
import app.stat2.SinkManager
import io.reactivex.rxjava3.core.Single
import app.topic.FollowingTopicManager
import com.branotix.core.authentication.CurrentUserProvider
import com.meltatra.longtunman.common.feed.view.FeedCommunityJoinedView
import com.meltatra.longtunman.common.list.horizontal.view.BaseHorizontalListView
import com.meltatra.longtunman.feature.feed.feedFragment.adapter.FeedItemType
import com.meltatra.longtunman.feature.feed.feedFragment.vm.FeedInitVMData
import com.meltatra.longtunman.feature.feed.feedFragment.vm.FeedListViewModel
import community.pinned.PinnedCommunityList

class TopicFeedViewModel(
    currentUserProvider: CurrentUserProvider,
    sinkManager: SinkManager,
    contextProvider: ContextProvider,
    apolloClient: GraphqlClient,
    externalAnalyticsUtil: AnalyticsLogger,
    photoSizeUtil: ImageSizes,
    private val feedManager: FeedRepository,
    private val followingTopicManager: FollowingTopicManager
) : FeedListViewModel(
    apolloClient,
    contextProvider,
    photoSizeUtil,
    currentUserProvider,
    sinkManager,
    externalAnalyticsUtil
),
    PinnedCommunityList.PinnedCommunityListener {

    /**
     * A single instance serves every COMMUNITY_JOINED_AND_PINNED item, with this view model as its
     * listener; it is built at construction using the base class's statCollector.
     */
    private val pinnedCommunityList = PinnedCommunityList(statCollector, this, followingTopicManager)

    override fun getScreenName(): String =
        "topic:feed_all"

    override fun refresh() {
        super.refresh()
        // Resets the pinned list on every refresh, so it does not carry state from before the
        // reload.
        pinnedCommunityList.reset()
    }

    override fun createStream(): Single<*> {
        return FeedDefaults.getFeed(
            feedManager,
            FeedMode.v6_topic,
            nextCursor,
            pageSize,
            false, false, false, 0x38, null
        )
    }

    override fun createFallbackItemView(data: FeedItem): BaseHorizontalListView.HorizontalListViewModel? {
        // Every item of the pinned type gets the same shared instance; all other types fall back
        // to the base class.
        return if (data.itemTypeEnum == FeedItemType.COMMUNITY_JOINED_AND_PINNED) {
            pinnedCommunityList
        } else {
            super.createFallbackItemView(data)
        }
    }

    override fun getLocationData(): LocationMenuProvider.LocationData? {
        return null
    }

    /**
     * Empty override: FeedInitVMData is ignored for this feed.
     */
    override fun initFeed(context: Context, data: FeedInitVMData) {}

    override fun onEmptyList() {
        // Removes only entries that match isJoinedAndPinnedCommunity, then reports the change with
        // a null argument.
        items.removeAll { it.isJoinedAndPinnedCommunity }
        notifyFeedChanged(null)
    }

    override fun getInitialItems(): List<SyteVanItemContent> {
        val data = FeedCommunityJoinedView.Data()
        val itemType = FeedItemType.COMMUNITY_JOINED_AND_PINNED
        // The id joins the shared feed id, "||" and the item type's string form, so each item type
        // has its own id under one feed id; the separator below follows the same pattern with
        // SEPARATOR.
        val itemId = "JOINED_AND_PINNED_COMMUNITY_FEED_ID||" + itemType
        val items = listOf(FeedSingleDao(itemId, itemType, data, "JOINED_AND_PINNED_COMMUNITY_FEED_ID"))
        return listOf(
            FeedGroupDao(
                "JOINED_AND_PINNED_COMMUNITY_FEED_ID",
                items,
                "JOINED_AND_PINNED_COMMUNITY_FEED_ID"
            ),
            FeedSingleDao(
                "JOINED_AND_PINNED_COMMUNITY_FEED_ID||" + FeedItemType.SEPARATOR,
                FeedItemType.SEPARATOR,
                FeedStatTargetView.Data(),
                "JOINED_AND_PINNED_COMMUNITY_FEED_ID"
            )
        )
    }

    /**
     * True only for a GroupItem whose feedId equals the shared pinned-community id; a plain single
     * item with that id does not match.
     */
    private val SyteVanItemContent.isJoinedAndPinnedCommunity: Boolean
        get() = this is GroupItem && feedId == "JOINED_AND_PINNED_COMMUNITY_FEED_ID"

    override fun getArticleMenuData(id: String): ArticleMenu.ArticleMenuData? {
        // Returns null when no feed item matches id; unlike PopularTopFeedViewModel, it passes
        // true, true, false.
        return findFeedByDao(id)
            ?.createRequest(id, true, true, false)
    }

}
