/*
 * Turns a list of TopicData, pushed in through updateTopics, into the rows a topic list shows.
 * _topics holds the latest list, and TopicFlowMapper rebuilds the rows on each emission. stateIn
 * shares the result in viewModelScope, starting from an empty list and keeping the upstream alive
 * for 5 seconds after the last subscriber leaves. The loader hooks report no paging: there are
 * never more items, and fetchItems returns null.
 */
package ui.topic

import androidx.lifecycle.viewModelScope
import app.base.ListLoaderViewModel
import app.stat2.SinkManager
import app.topic.adapter.TopicMenuAdapter
import app.ui.card2.ActionCardView.Data as CardData
import app.ui.card2.TopicCardView.Data as TopicCardData
import pm.ListItemModel as ComposerItem
import pm.ListGroupModel as HiddenGroup
import pm.ListGroupModel as MenuSection
import com.meltatra.longtunman.R
import com.meltatra.longtunman.common.base.view.EmptyUITemplateView
import com.meltatra.longtunman.feature.topic.data.TopicData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update

class TopicViewModel(
    sinkManager: SinkManager,
) : ListLoaderViewModel(sinkManager) {

    private val _topics = MutableStateFlow<List<TopicData>>(emptyList())

    private val topics = TopicFlowMapper(_topics).stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(5000L),
        emptyList()
    )

    override fun getItemsFlow() = topics

    override fun hasMoreItems(): Boolean { return false }

    override suspend fun fetchItems() = null

    override fun releaseResources() {}

    fun updateTopics(topics: List<TopicData>) {
        // Replaces the whole list; StateFlow skips the emission when the new list equals the
        // current one.
        _topics.update { topics }
    }

    private class TopicFlowMapper(
        private val source: Flow<List<TopicData>>
    ) : Flow<List<Any>> {
        override suspend fun collect(collector: FlowCollector<List<Any>>) {
            source.collect(object : FlowCollector<List<TopicData>> {
                override suspend fun emit(value: List<TopicData>) {
                    // An empty list becomes null, so the branch below adds the empty-state row
                    // instead of a topic section.
                    val nonEmptyService = value.takeIf { it.isNotEmpty() }
                    // Rows always begin with the add-topic group, so with no topics the result has
                    // two entries: that group and the empty row.
                    val newList = mutableListOf<Any>()

                    // add topic
                    newList += HiddenGroup(
                        "ADD_TOPIC",
                        listOf(
                            ComposerItem(
                                "ADD_TOPIC",
                                TopicMenuAdapter.ViewType.ADD_TOPIC,
                                CardData("::NoStatTarget::")
                            )
                        )
                    )
                    // Topic items
                    if (nonEmptyService != null) {
                        // Each topic becomes one item keyed and bound by its topicId; for example,
                        // three topics give a section of three items.
                        val topicItems = nonEmptyService.map {
                            ComposerItem(
                                it.topicId,
                                TopicMenuAdapter.ViewType.TOPIC,
                                TopicCardData(it.topicId, "::NoStatTarget::")
                            )
                        }
                        newList += MenuSection("GROUP_ID_TOPIC_LIST", topicItems)
                    } else {
                        // Empty
                        newList += ComposerItem(
                            "EMPTY",
                            TopicMenuAdapter.ViewType.EMPTY,
                            EmptyUITemplateView.EmptyUIData(
                                2131231505,
                                R.string.community__empty,
                                null,
                                null,
                                "::NoStatTarget::"
                            )
                        )
                    }

                    // Emits a read-only copy rather than the mutable list itself.
                    collector.emit(newList.toList())
                }
            })
        }
    }
}
