/*
 * Turns a list of topics that callers push into a ready-made list of summary rows for an adapter.
 * updateTopics writes the list into topicsState, and summaryFlow maps each new value to rows: an
 * add-topic section first, then either a group of topic rows or a single empty-state row. The rows
 * are held as a StateFlow in viewModelScope and handed out through getItemsFlow. Nothing is paged
 * or fetched, because the whole list comes from updateTopics.
 */
package com.meltatra.longtunman.feature.newComposer.topic.viewModel

import androidx.lifecycle.viewModelScope
import com.meltatra.longtunman.R
import com.meltatra.longtunman.common.base.view.EmptyUITemplateView
import com.meltatra.longtunman.feature.topic.data.TopicData
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import pm.ListGroupModel
import pm.ListItemModel
import pm.ListGroupModel as ListSectionModel
import app.stat2.SinkManager
import topicitem.AddTopicItemView
import topicitem.TopicItemView
import topicsummary.TopicSummaryAdapter
import app.base.ListLoaderViewModel

class ComposerTopicSummaryViewModel(
    sinkManager: SinkManager,
) : ListLoaderViewModel(sinkManager) {
    /**
     * Current topics: the only input to the rows, written only by updateTopics, and starting
     * empty.
     */
    private val topicsState = MutableStateFlow(emptyList<TopicData>())

    // Rebuilds the summary rows (add-topic row, then the topic group or an empty state) on every topic change.
    private val summaryFlow: StateFlow<List<Any>> =
        topicsState
            .map { value ->
                buildList<Any> {
                    val addTopic =
                        ListItemModel(
                            "ADD_TOPIC",
                            TopicSummaryAdapter.ViewType.ADD_TOPIC,
                            AddTopicItemView.Data("::NoStatTarget::"),
                        )
                    // The add-topic row sits in its own section, so it stays first whether or not
                    // any topics exist.
                    add(ListSectionModel("ADD_TOPIC", listOf(addTopic)))
                    // takeIf maps an empty list to null to pick the branch, e.g. zero topics gives
                    // the add-topic section plus the EMPTY row, and three topics give the
                    // add-topic section plus a group of three rows.
                    val topics = value.takeIf { it.isNotEmpty() }
                    if (topics != null) {
                        // Each row is keyed by its topicId and carries the same id in its view
                        // data.
                        val topicItems =
                            topics.map { topic ->
                                ListItemModel(
                                    topic.topicId,
                                    TopicSummaryAdapter.ViewType.TOPIC,
                                    TopicItemView.Data(topic.topicId, "::NoStatTarget::"),
                                )
                            }
                        add(ListGroupModel("GROUP_ID_TOPIC_LIST", topicItems))
                    } else {
                        // The empty state is added as a bare item, not wrapped in a group like the
                        // topic rows.
                        add(
                            ListItemModel(
                                "EMPTY",
                                TopicSummaryAdapter.ViewType.EMPTY,
                                EmptyUITemplateView.EmptyUIData(
                                    R.drawable.img_60_solid_community,
                                    R.string.community__empty,
                                    null,
                                    null,
                                    "::NoStatTarget::",
                                ),
                            ),
                        )
                    }
                }
            }.stateIn(
                scope = viewModelScope,
                started = SharingStarted.WhileSubscribed(5000),
                initialValue = emptyList(),
            )

    /**
     * Until the mapped flow first emits, the item flow is an empty list without even the add-topic row.
     * Collection continues for 5 s after the last subscriber leaves.
     */
    override fun getItemsFlow(): StateFlow<List<Any>> = summaryFlow

    /**
     * There is only ever one page, so the loader is never asked for more.
     */
    override fun hasMoreItems(): Boolean = false

    /**
     * Nothing is fetched here, since the rows are built from the pushed topics.
     */
    override suspend fun fetchItems(): Any? = null

    override fun releaseResources() {
    }

    fun updateTopics(topics: List<TopicData>) {
        // The whole list is replaced, and a StateFlow skips a value equal to the current one, so
        // pushing an equal list rebuilds nothing.
        topicsState.update { topics }
    }
}
