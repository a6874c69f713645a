/*
 * Builds paged lists of the topics a user follows, using BaseListViewModel's paging. Each
 * loadItems call fetches one page from FollowingTopicManager at the stored cursor. It turns pinned
 * topics and followed topics into up to two groups, then saves the next cursor for the following
 * call. Pinned topic ids are kept across pages, so a topic shown as pinned is left out of every
 * later following group until resetState clears both the cursor and those ids. Topic taps go out
 * as FollowingTopicEvent values through the actions LiveData.
 */
package com.meltatra.longtunman.feature.topic.following.vm

import androidx.lifecycle.MutableLiveData

import app.schema.FollowAction

import com.meltatra.longtunman.R
import com.meltatra.longtunman.common.base.view.EmptyUITemplateView
import com.meltatra.longtunman.feature.topic.view.TopicView

import dd0.FollowingTopicAdapter

import app.topic.FollowingTopicManager

import app.feed.dao.SyteVanItemContent as ListItem

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import pm.ListGroupModel
import pm.ListItemModel

import rk.TopicLabels
import rk.TopicPhotos

import app.stat2.SinkManager

import app.base.BaseListViewModel

import app.analytics.ExternalAnalyticsUtil

import fd0.FollowingTopicActions

class BditFollowingTopicVM(
    private val util: FollowingTopicManager,
    sinkManager: SinkManager,
    externalAnalyticsUtil: ExternalAnalyticsUtil
) : BaseListViewModel(sinkManager, externalAnalyticsUtil), FollowingTopicActions {

    private val defaultPageSize: Int = 10
    /**
     * Carries navigation requests to the observer. The open methods fill it with setValue, so they
     * must be called on the main thread.
     */
    private val actions = MutableLiveData<FollowingTopicEvent>()

    private var pageSize: Int = 0
    /**
     * Cursor from the last successful response. It is null after construction and after
     * resetState, so the next fetch is made without a cursor.
     */
    private var cursor: String? = null
    /**
     * Ids of topics placed in a pinned group since the last reset. Only pinned topics are added
     * here, and the set is read only to filter the following group.
     */
    private val loadedTopicIds: MutableSet<String> = mutableSetOf()
    /**
     * Single placeholder row returned by emptyItem, built once with the community empty image and
     * text.
     */
    private val emptyState = ListItemModel(
        "EMPTY",
        FollowingTopicAdapter.ListItemKind.EMPTY,
        EmptyUITemplateView.EmptyTemplateConfig(R.drawable.img_60_solid_community, R.string.community__empty, null, null, "::NoStatTarget::")
    )

    fun getActions(): MutableLiveData<FollowingTopicEvent> = actions

    override fun loadPageSize(): Int = pageSize

    override fun loadItems(): Single<BaseListViewModel.Result> {
        // observeOn sits before map, so the cursor and loadedTopicIds are changed on the main
        // thread, the same thread that emits the open events.
        return util.fetchFollowingTopics(cursor)
            .observeOn(AndroidSchedulers.mainThread())
            .map { response ->
                val items = mutableListOf<ListItem>()

                val topPinned = response.data.pinnedTopics.map { topicInfo ->
                    val topic = topicInfo.topic
                    // The id is recorded during mapping, so the filter below sees pinned ids from
                    // this page as well as from earlier pages.
                    loadedTopicIds.add(topic.id)
                    ListItemModel(
                        topic.id,
                        FollowingTopicAdapter.ListItemKind.COMMUNITY,
                        TopicView.Data(
                            topic.id,
                            TopicView.Options(true, true),
                            TopicLabels.subtitle(topicInfo),
                            topicInfo.status,
                            TopicPhotos.toPhotoInfo(topic),
                            topic.name,
                            topic.followers.totalCount,
                            topic.posts.totalCount,
                            topic.pages.totalCount,
                            topic.followState?.action ?: FollowAction.none,
                            topic.categoryInfo?.category,
                            topic.description
                        )
                    )
                }
                // Each group is added only when it is non-empty. A page therefore yields zero, one
                // or two groups, and a page with no topics gives a Result with an empty array.
                if (topPinned.isNotEmpty()) {
                    items.add(
                        ListGroupModel(
                            "PINNED_TOPIC",
                            topPinned
                        )
                    )
                }

                // Topics already shown as pinned are left out of the following group.
                val result = response.data.followingTopics.filter { !loadedTopicIds.contains(it.topic.id) }.map { topicInfo ->
                    val topic = topicInfo.topic
                    ListItemModel(
                        topic.id,
                        FollowingTopicAdapter.ListItemKind.COMMUNITY,
                        TopicView.Data(
                            topic.id,
                            TopicView.Options(true, true),
                            TopicLabels.subtitle(topicInfo),
                            topicInfo.status,
                            TopicPhotos.toPhotoInfo(topic),
                            topic.name,
                            topic.followers.totalCount,
                            topic.posts.totalCount,
                            topic.pages.totalCount,
                            topic.followState?.action ?: FollowAction.none,
                            topic.categoryInfo?.category,
                            topic.description
                        )
                    )
                }
                // Example: page one pins A and follows A and B, so only B lands in this group. A
                // later page that follows A and C yields only C, because A stays in loadedTopicIds
                // until resetState.
                if (result.isNotEmpty()) {
                    items.add(
                        ListGroupModel(
                            "FOLLOWING_TOPIC",
                            result
                        )
                    )
                }

                val more = response.hasMore
                // The cursor moves only on a successful response. A failed fetch never reaches
                // map, so the cursor stays where it was and a retry asks for the same page.
                cursor = response.nextCursor
                BaseListViewModel.Result(items.toTypedArray(), more)
            }
    }

    override fun onViewReady() {

    }

    override fun emptyItem(): ListItemModel {
        return emptyState
    }

    /**
     * Both are cleared together. Clearing only the cursor would keep filtering topics that were
     * pinned earlier but are no longer pinned after the refresh.
     */
    override fun resetState() {
        cursor = null
        loadedTopicIds.clear()
    }

    override fun openTopic(topicId: String) = getActions().setValue(FollowingTopicEvent.OpenTopic(topicId))

    override fun openTopicDetail(topicId: String, topicName: String, statTarget: String) = getActions().setValue(FollowingTopicEvent.OpenTopicDetail(topicId, topicName, statTarget))

    override fun openZalreVio(topicId: String) = getActions().setValue(FollowingTopicEvent.OpenZalreVio(topicId))
}
