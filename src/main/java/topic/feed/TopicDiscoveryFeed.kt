/*
 * Builds a paged topic-selection list that starts with recent topics and continues with popular
 * ones, both fetched in one TopicRepository.fetchTopicsPage call. Each load sends the stored
 * popularCursor, and buildFeedPage turns the response into rows: header, group and separator for
 * recent topics, then an optional header and a group for popular topics. Recent topic ids gather
 * in seenTopicIds so that popular topics already shown as recent are skipped. onReset clears both
 * pieces of state so the next load starts over.
 */
package topic.feed

import app.analytics.EventTracker
import app.base.PagingViewModel
import app.feed.dao.SyteVanItemContent
import app.feed12.TopicFragment
import app.graphql3.RecentAndPopularTopicsQuery
import app.repository.TopicRepository
import app.stat2.SinkManager
import app.ui.display.DisplayInfoProvider
import context.ContextProvider
import com.meltatra.longtunman.R
import com.meltatra.longtunman.common.base.view.BaseLoadingView
import com.meltatra.longtunman.common.base.view.SectionHeaderView
import com.meltatra.longtunman.common.base.view.SeparatorView
import com.meltatra.longtunman.feature.topic.topicSearch.view.TopicSelectView
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import pm.ListItemModel as ComposerItem
import pm.ListGroupModel as HiddenGroup
import app.mapper.toTopicShort
import app.ui.grouped.GroupViewConfig2
import topic.select.adapter.TopicSelectAdapter

class TopicDiscoveryFeed(
    private val topicManager: TopicRepository,
    private val contextProvider: ContextProvider,
    private val screenManager: DisplayInfoProvider,
    sinkManager: SinkManager,
    externalAnalyticsUtil: EventTracker,
) : PagingViewModel(sinkManager, externalAnalyticsUtil) {
    private var initialOffset = 0
    /**
     * Holds ids of recent topics received since the last onReset, across all pages. Popular ids
     * are never added, so it only filters popular topics that were also recent.
     */
    private val seenTopicIds = mutableListOf<String>()
    /**
     * Holds the lastId of the latest popular page. While it is null, buildPopularItems adds the
     * popular header.
     */
    private var popularCursor: String? = null
    /**
     * Recent topics are requested 5 at a time, and popular ones pageSize (10) at a time through
     * getPageSize.
     */
    private val initialPageSize = 5
    private val pageSize = 10
    private val loadingItem = ComposerItem(
        id = "LOADING",
        type = TopicSelectAdapter.ViewType.LOADING,
        data = BaseLoadingView.LoadingData("::NoStatTarget::"),
    )

    protected fun getInitialOffset(): Int = initialOffset

    override fun getBaseRequest(): ComposerItem = loadingItem

    /**
     * Results are switched to the Android main thread before buildFeedPage runs, so its state
     * updates happen there; a null cursor on the first load asks for the start of the list.
     */
    override fun createSource(): Single<PagingViewModel.LoadNextResult> {
        return topicManager
            .fetchTopicsPage(
                recentPageSize = initialPageSize,
                popularPageSize = getPageSize(),
                recentAfterId = popularCursor,
            )
            .observeOn(AndroidSchedulers.mainThread())
            .map { buildFeedPage(it) }
    }

    private fun buildFeedPage(result: TopicRepository.RecentAndPopularTopicsResponseData): PagingViewModel.LoadNextResult {
        val newItems = mutableListOf<SyteVanItemContent>()

        // A null recent block adds no rows. Ids are recorded before the popular filter below, so a
        // topic returned in both lists of the same page appears only under recent.
        result.recentTopics?.result?.let { recentItems ->
            newItems.addAll(buildRecentItems(recentItems))
            seenTopicIds += recentItems.map { it.id }
        }

        // Popular topics already listed as recent are left out
        newItems.addAll(
            buildPopularItems(
                topics = result.popularTopics.result.filterNot { seenTopicIds.contains(it.onFeedItemTopic.topic.topicFragment.id) }
            )
        )

        // Must stay after buildPopularItems, which reads the old value. On the first page the
        // cursor is null, so the header is added and then the cursor is set; later pages see a
        // non-null cursor and add no header.
        popularCursor = result.popularTopics.lastId

        // Whether more pages follow depends on the popular list alone.
        return PagingViewModel.LoadNextResult(newItems.toTypedArray(), result.popularTopics.hasMore)
    }

    /**
     * Returns no rows for an empty list; otherwise returns a header, one group of unselected
     * TOPIC_ITEM rows keyed by topic id, and a separator. It has no first-page check, so every
     * page with recent topics adds all three.
     */
    private fun buildRecentItems(topics: List<TopicFragment>): List<SyteVanItemContent> {
        val items = mutableListOf<SyteVanItemContent>()
        if (topics.isNotEmpty()) {
            items.add(
                ComposerItem(
                    id = "SECTION_HEADER:recent:topic",
                    type = TopicSelectAdapter.ViewType.SECTION_HEADER,
                    data = SectionHeaderView.Data(
                        SectionHeaderView.Data.Title.NotSupportLocalizationTitle(
                            contextProvider.getContext().getString(R.string.community__recent)
                        ),
                        statTarget = "::NoStatTarget::"
                    )
                )
            )

            items.add(
                HiddenGroup(
                    id = "GROUP_ID_RECENT_TOPIC",
                    items = topics.map { recentTopics ->
                        ComposerItem(
                            recentTopics.id,
                            type = TopicSelectAdapter.ViewType.TOPIC_ITEM,
                            data = TopicSelectView.Data(
                                topicViewData = recentTopics.toTopicShort(statTarget = "::NoStatTarget::"),
                                isSelected = false,
                                statTarget = "::NoStatTarget::"
                            )
                        )
                    },
                    groupViewConfig = GroupViewConfig2.create(),
                )
            )

            items.add(
                ComposerItem(
                    id = "SEPARATOR:recent:topics",
                    type = TopicSelectAdapter.ViewType.SEPARATOR,
                    data = SeparatorView.Data(
                        screenManager.scaleDimension(8.0f).toInt(),
                        "::NoStatTarget::"
                    )
                )
            )
        }
        return items
    }

    /**
     * Receives topics already filtered against seenTopicIds. If all of them were duplicates, the
     * list is empty and no popular rows are added.
     */
    private fun buildPopularItems(
        topics: List<RecentAndPopularTopicsQuery.FeedItemTopicData>,
    ): List<SyteVanItemContent> {
        val items = mutableListOf<SyteVanItemContent>()
        if (topics.isNotEmpty()) {
            if (popularCursor == null) {
                items.add(
                    ComposerItem(
                        id = "SECTION_HEADER:popular:topic",
                        type = TopicSelectAdapter.ViewType.SECTION_HEADER,
                        data = SectionHeaderView.Data(
                            SectionHeaderView.Data.Title.NotSupportLocalizationTitle(
                                contextProvider.getContext().getString(R.string.community__popular)
                            ),
                            statTarget = "::NoStatTarget::"
                        )
                    )
                )
            }
            items.add(
                HiddenGroup(
                    id = "GROUP_ID_POPULAR_TOPIC",
                    items = topics.map { topic ->
                        val topicFragment = topic.onFeedItemTopic.topic.topicFragment
                        ComposerItem(
                            id = topicFragment.id,
                            type = TopicSelectAdapter.ViewType.TOPIC_ITEM,
                            data = TopicSelectView.Data(
                                topicFragment.toTopicShort(statTarget = "::NoStatTarget::"),
                                isSelected = false,
                                statTarget = "::NoStatTarget::",
                            )
                        )
                    },
                    groupViewConfig = GroupViewConfig2.create(),
                )
            )
        }
        return items
    }

    override fun getPageSize(): Int = pageSize

    /**
     * After this, the next load requests from the start and shows the popular header again.
     */
    override fun onReset() {
        seenTopicIds.clear()
        popularCursor = null
    }
}
