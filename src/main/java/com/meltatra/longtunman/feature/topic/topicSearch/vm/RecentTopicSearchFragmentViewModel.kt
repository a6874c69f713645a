/*
 * Builds the rows for a topic search screen that lists recently used topics above a paged list of
 * popular topics. Each load asks TopicManager for both lists with the stored cursor. Recent topics
 * become a header, a group and a separator, and their ids are recorded. Popular topics whose id
 * matches a recorded recent id are dropped before the rest become a group. The cursor and the
 * recorded ids carry over between loads until reset clears them, so the next load starts again
 * from the first page.
 */
package com.meltatra.longtunman.feature.topic.topicSearch.vm

import app.analytics.ExternalAnalyticsUtil
import context.ContextProvider
import com.meltatra.longtunman.R
import com.meltatra.longtunman.common.base.view.BaseLoadingView
import com.meltatra.longtunman.common.base.view.SectionHeaderView
import com.meltatra.longtunman.common.base.view.SeparatorView
import app.search.view.TopicSearchItemView
import decoration.DecorationFactory
import com.meltatra.longtunman.feature.feed.feedFragment.vm.FeedBaseViewModel
import app.feed12.TopicFragment
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import pm.ListGroupModel
import pm.ListItemModel
import queries.TopicsQuery
import screen.ScreenManager
import topic.select.adapter.TopicSelectAdapter
import app.stat2.SinkManager
import app.feed.dao.SyteVanItemContent as EmptyState
import app.repository.TopicManager
import topicmapper.toDescription
import topicmapper.toTopicViewData

class RecentTopicSearchFragmentViewModel(
    private val topicManager: TopicManager,
    private val contextProvider: ContextProvider,
    private val screenManager: ScreenManager,
    sinkManager: SinkManager,
    externalAnalyticsUtil: ExternalAnalyticsUtil
) : FeedBaseViewModel(sinkManager, externalAnalyticsUtil) {

    /**
     * Passed as the second size argument of loadRecentAndPopularTopics on every load, after
     * initialPageSize.
     */
    private val pageSize = 10
    /**
     * Paging cursor for the popular list: null means the first page. It is sent with each request
     * and replaced by the response's nextCursor. buildPopularSection also reads it to decide
     * whether to add the popular header.
     */
    private var cursor: String? = null
    private val initialPageSize = 5
    private var loadedCount: Int = 0
    /**
     * Ids of the recent topics added since the last reset, used to filter duplicates out of
     * popular results; it grows with each load and only reset empties it.
     */
    private val loadedTopicIds = mutableListOf<String>()
    /**
     * One shared placeholder row with id LOADING, returned as the same instance on every
     * getLoadingItem call.
     */
    private val loadingItem = ListItemModel(
        id = "LOADING",
        type = TopicSelectAdapter.ViewType.LOADING,
        data = BaseLoadingView.LoadingData("::NoStatTarget::")
    )

    override fun getLoadedCount(): Int = loadedCount

    protected fun getPageSize(): Int = pageSize

    override fun getLoadingItem(): ListItemModel? {
        return loadingItem
    }

    /**
     * Results are observed on the main thread before mapping, so the map step updates cursor and
     * loadedTopicIds on that thread and builds the rows in order: recent section first, then
     * popular.
     */
    override fun createSource(): Single<FeedBaseViewModel.LoadResult> {
        return topicManager.loadRecentAndPopularTopics(
            initialPageSize,
            getPageSize(),
            cursor
        ).observeOn(AndroidSchedulers.mainThread())
            .map {
                val list = mutableListOf<EmptyState>()
                // When the response has no recent block, no recent rows are added and no ids are
                // recorded, so no popular item is filtered out on this load.
                it.recent?.items?.let { items ->
                    list.addAll(buildRecentSection(items))
                    loadedTopicIds.addAll(items.map { recentItem -> recentItem.id })
                }
                // Popular topics that already appear in the recent section are skipped
                val filteredPopularItems =
                    it.popular.items.filter { topicItem -> !loadedTopicIds.contains(topicItem.node.topic.topicFragment.id) }
                // Example: with recent ids [a, b] and popular ids [b, c], only c reaches
                // buildPopularSection. If every popular item is filtered out, that method adds
                // nothing.
                list.addAll(buildPopularSection(filteredPopularItems))
                // This assignment has to come after buildPopularSection, which adds the header
                // only while cursor is null. On the first load the cursor is still null and the
                // header appears; once a next cursor is stored, later pages get no header.
                cursor = it.popular.nextCursor
                // hasMorePage depends only on the popular list's hasNextPage; the recent list has
                // no paging here.
                FeedBaseViewModel.LoadResult(
                    emptyStateList = list.toTypedArray(),
                    hasMorePage = it.popular.hasNextPage
                )
            }
    }

    /**
     * For a non-empty list, returns three entries: the recent header, one group with a TOPIC_ITEM
     * row per topic (row id is the topic id, text from toDescription), and a separator 8dp high
     * converted to pixels by screenManager. An empty input returns an empty list.
     */
    private fun buildRecentSection(recentTopicList: List<TopicFragment>): List<EmptyState> {
        val list = mutableListOf<EmptyState>()
        if (recentTopicList.isNotEmpty()) {
            list.add(
                ListItemModel(
                    id = "SECTION_HEADER:recent:topic",
                    type = TopicSelectAdapter.ViewType.SECTION_HEADER,
                    data = SectionHeaderView.Data(
                        model = SectionHeaderView.Data.Header.Text(
                            title = contextProvider.context.getString(R.string.community__recent),
                            subtitle = null
                        ),
                        action = null,
                        statTarget = "::NoStatTarget::"
                    )
                )
            )
            list.add(
                ListGroupModel(
                    GROUP_ID_RECENT_TOPIC,
                    recentTopicList.map { topic ->
                        ListItemModel(
                            id = topic.id,
                            type = TopicSelectAdapter.ViewType.TOPIC_ITEM,
                            data = TopicSearchItemView.Data(
                                topic.toTopicViewData(statTarget = "::NoStatTarget::"),
                                false,
                                topic.toDescription().text
                            )
                        )
                    },
                    DecorationFactory.create()
                )
            )
            list.add(
                ListItemModel(
                    id = "SEPARATOR:recent:topics",
                    type = TopicSelectAdapter.ViewType.SEPARATOR,
                    data = SeparatorView.Data(
                        height = screenManager.dpToPx(8f).toInt(),
                        statTarget = "::NoStatTarget::"
                    )
                )
            )
        }

        return list
    }

    /**
     * Returns an optional header plus one group with a TOPIC_ITEM row per popular item, keyed by
     * its topic fragment id and using the node's description. An empty input returns an empty
     * list.
     */
    private fun buildPopularSection(popularTopicList: List<TopicsQuery.Item>): MutableList<EmptyState> {
        val list = mutableListOf<EmptyState>()
        if (popularTopicList.isNotEmpty()) {
            if (cursor == null) {
                val sectionHeaderTitle = contextProvider.context.getString(R.string.community__popular)
                list.add(
                    ListItemModel(
                        id = "SECTION_HEADER:popular:topic",
                        type = TopicSelectAdapter.ViewType.SECTION_HEADER,
                        data = SectionHeaderView.Data(
                            model = SectionHeaderView.Data.Header.Text(
                                title = sectionHeaderTitle,
                                subtitle = null
                            ),
                            action = null,
                            statTarget = "::NoStatTarget::"
                        )
                    )
                )
            }
            list.add(
                ListGroupModel(
                    GROUP_ID_POPULAR_TOPIC,
                    popularTopicList.map { topicItem ->
                        ListItemModel(
                            id = topicItem.node.topic.topicFragment.id,
                            type = TopicSelectAdapter.ViewType.TOPIC_ITEM,
                            data = TopicSearchItemView.Data(
                                topicItem.node.topic.topicFragment.toTopicViewData(statTarget = "::NoStatTarget::"),
                                false,
                                topicItem.node.description
                            )
                        )
                    },
                    DecorationFactory.create()
                )
            )
        }
        return list
    }

    /**
     * Clears paging and duplicate tracking so the next createSource requests the first page again
     * and shows the popular header. loadedCount is left unchanged.
     */
    override fun reset() {
        cursor = null
        loadedTopicIds.clear()
    }

    companion object {

        private const val GROUP_ID_RECENT_TOPIC = "GROUP_ID_RECENT_TOPIC"
        private const val GROUP_ID_POPULAR_TOPIC = "GROUP_ID_POPULAR_TOPIC"
    }
}
