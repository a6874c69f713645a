/*
 * Holds the rows for a topic summary screen: an add-topic button group, then either the given
 * topics or an empty-state row. It also passes clicks on as LiveData events. The paging source
 * always emits an empty, final result, so every row comes from rebuildSummary and showTopics,
 * which edit getItemList directly and then call refreshList. Because rebuildSummary clears the
 * whole list, it has to run before showTopics; calling it afterwards removes the topics.
 */
package com.meltatra.longtunman.feature.topic.topicSummary.vm

import app.analytics.ExternalAnalyticsUtil
import androidx.lifecycle.MutableLiveData
import com.meltatra.longtunman.R
import com.meltatra.longtunman.common.base.view.EmptyUITemplateView
import com.meltatra.longtunman.feature.topic.data.TopicData
import com.meltatra.longtunman.feature.feed.feedFragment.vm.FeedBaseViewModel
import io.reactivex.Single
import io.reactivex.SingleEmitter
import pm.ListGroupModel
import pm.ListItemModel
import pm.ListGroupModel as ListSectionModel
import app.stat2.SinkManager
import summaryadapter.TopicSummaryAdapter
import summarylistener.TopicItemListener
import summaryview.AddTopicView
import summaryview.TopicItemView

class BditTopicSummaryVM(
    sinkManager: SinkManager,
    externalAnalyticsUtil: ExternalAnalyticsUtil
) : FeedBaseViewModel(
    sinkManager,
    externalAnalyticsUtil
), TopicSummaryViewModel, TopicItemListener {

    /**
     * Both event streams are written with setValue, which LiveData allows only on the main thread.
     * Each holds only its latest value, so a newer event replaces one that has not been seen yet.
     */
    private val navigateEvents = MutableLiveData<TopicSummaryViewModel.NavigateEvent>()
    private val topicClickEvents = MutableLiveData<TopicSummaryViewModel.TopicClickEvent>()

    private var loadedCount: Int = 0
    private var pageSize: Int = 20

    fun getNavigateEvents(): MutableLiveData<TopicSummaryViewModel.NavigateEvent> = navigateEvents

    fun getTopicClickEvents(): MutableLiveData<TopicSummaryViewModel.TopicClickEvent> = topicClickEvents

    override fun getLoadedCount(): Int = loadedCount

    /**
     * Clears every row, including any topics or empty-state row, and adds only the group holding
     * the add-topic button.
     */
    fun rebuildSummary() {
        getItemList().clear()
        getItemList().add(
            ListGroupModel(
                ID_ADD_TOPIC_GROUP,
                listOf(
                    ListItemModel(
                        id = ID_ADD_TOPIC_BUTTON,
                        type = TopicSummaryAdapter.ViewType.ADD_TOPIC,
                        data = AddTopicView.Data(
                            statTarget = "::NoStatTarget::"
                        )
                    )
                )
            )
        )
        refreshList()
    }

    /**
     * Emits at once an empty array with hasMorePage false, so the base loader adds no rows and
     * requests no further page.
     */
    override fun createSource(): Single<FeedBaseViewModel.LoadResult> {

        return Single.create {
            emitEmptyResult(it)
        }
    }

    private fun emitEmptyResult(emitter: SingleEmitter<FeedBaseViewModel.LoadResult>) {
        emitter.onSuccess(
            FeedBaseViewModel.LoadResult(
                emptyStateList = emptyArray(),
                hasMorePage = false
            )
        )
    }

    override fun onViewAllClicked() {
        navigateEvents.setValue(TopicSummaryViewModel.NavigateEvent())
    }

    override fun onTopicTagged(
        topicId: String,
        topicName: String,
        statTarget: String
    ) {
    }

    /**
     * Only the topic id is sent on; the rest of topicData is not used.
     */
    override fun onTopicClicked(topicData: TopicData) {
        topicClickEvents.setValue(
            TopicSummaryViewModel.TopicClickEvent(
                selectedTopicId = topicData.topicId
            )
        )
    }

    override fun onRefresh() {
    }

    override fun reset() {
    }

    override fun onTopicSelected(topicId: String) {
    }

    override fun onTopicRemoved(topicId: String) {
    }

    /**
     * Removes earlier TOPIC and EMPTY entries first, so repeated calls replace the topic rows
     * instead of stacking them. The add-topic group stays in place, and the new entries are added
     * after it.
     */
    override fun showTopics(topicList: List<TopicData>) {
        getItemList().removeAll {
            it.hasType(arrayOf(TopicSummaryAdapter.ViewType.TOPIC)) ||
                it.hasType(arrayOf(TopicSummaryAdapter.ViewType.EMPTY))
        }
        val itemList = topicList.map { topic ->
            ListItemModel(
                id = topic.topicId,
                type = TopicSummaryAdapter.ViewType.TOPIC,
                data = TopicItemView.Data(
                    topicId = topic.topicId,
                    statTarget = "::NoStatTarget::"
                )
            )
        }
        // A non-empty list becomes a single group. An empty list instead adds one empty-state row
        // with the community image and empty-text string, and no actions.
        if (itemList.isNotEmpty())
            getItemList().add(
                ListSectionModel(
                    ID_TOPIC_LIST_GROUP,
                    itemList
                )
            )
        else {
            getItemList().add(
                ListItemModel(
                    id = ID_EMPTY_TOPIC_LIST_ITEM,
                    type = TopicSummaryAdapter.ViewType.EMPTY,
                    data = EmptyUITemplateView.EmptyUIData(
                        R.drawable.img_60_solid_community,
                        R.string.community__empty,
                        null,
                        null,
                        "::NoStatTarget::"
                    )
                )
            )
        }
        refreshList()
    }

    /**
     * Fixed ids for the rows this class adds, so later calls can find the same entries again.
     */
    private companion object {
        private const val ID_ADD_TOPIC_BUTTON = "ADD_TOPIC"
        private const val ID_ADD_TOPIC_GROUP = "ADD_TOPIC"
        private const val ID_TOPIC_LIST_GROUP = "GROUP_ID_TOPIC_LIST"
        private const val ID_EMPTY_TOPIC_LIST_ITEM = "EMPTY"
    }
}
