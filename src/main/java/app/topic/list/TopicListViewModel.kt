/*
 * Builds the rows of a topic menu screen and reports user actions through two LiveData streams.
 * showAddTopicItem replaces all items with a single add-topic row. showTopics replaces the topic
 * or empty rows with a topic group or an empty-state row. Both then publish through
 * postValueInternal. createSource always yields an empty result, so in this class topic rows are
 * added only by showTopics.
 */
package app.topic.list

import androidx.lifecycle.MutableLiveData
import app.analytics.EventTracker
import app.base.PagingViewModel
import app.feed.dao.SyteVanItemContent
import pm.ListItemModel as ComposerItem
import pm.ListGroupModel as HiddenGroup
import pm.ListGroupModel as MenuSection
import app.stat2.SinkManager
import app.topic.action.TopicActionListener
import app.topic.adapter.TopicMenuAdapter
import app.ui.card2.ActionCardView
import app.ui.card2.TopicCardView
import com.meltatra.longtunman.R
import com.meltatra.longtunman.common.base.view.EmptyUITemplateView
import com.meltatra.longtunman.feature.topic.data.TopicData
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleEmitter

class TopicListViewModel(
    sinkManager: SinkManager,
    externalAnalyticsUtil: EventTracker,
) : PagingViewModel(
    sinkManager,
    externalAnalyticsUtil
), TopicListView,
    TopicActionListener {

    private var pageSize: Int = 20
    private var pageIndex: Int = 0

    /**
     * Gets a new state on each add-more click; topicEventLiveData gets one on each topic removal.
     */
    val topicsLiveData = MutableLiveData<TopicListView.AddMoreTagViewState>()
    val topicEventLiveData = MutableLiveData<TopicListView.RemoveTopicViewState>()

    override fun getPageSize(): Int {
        return pageIndex
    }

    fun showAddTopicItem() {
        // Clearing every item, including topics shown earlier, leaves the add row as the only
        // entry.
        items.clear()

        items.add(
            HiddenGroup(
                id = "ADD_TOPIC",
                items = listOf(
                    ComposerItem(
                        id = "ADD_TOPIC",
                        type = TopicMenuAdapter.ViewType.ADD_TOPIC,
                        data = ActionCardView.Data(
                            statTarget = "::NoStatTarget::"
                        )
                    )
                )
            )
        )

        postValueInternal()
    }

    /**
     * Completes the Single at once with an empty array and false.
     */
    private fun emitEmptyTopics(emitter: SingleEmitter<LoadNextResult>) {
        emitter.onSuccess(
            LoadNextResult(
                data = emptyArray(),
                false
            )
        )
    }

    /**
     * Picks out the rows showTopics owns, so it can replace them on each call.
     */
    private fun isTopicOrEmptyItem(it: SyteVanItemContent): Boolean {
        return it.hasContentKey(TopicMenuAdapter.ViewType.TOPIC) ||
                it.hasContentKey(TopicMenuAdapter.ViewType.EMPTY)
    }

    override fun createSource(): Single<LoadNextResult> {
        // Single.create runs emitEmptyTopics anew for each subscription.
        return Single.create(::emitEmptyTopics)
    }

    override fun onReset() {

    }

    override fun onCreateTopic() {

    }

    override fun onTopicClick(topicId: String, topicName: String, statTarget: String) {

    }

    override fun onTopicRemove(topicData: TopicData) {
        // setValue must run on the main thread; each removal posts a state with isHandle false and
        // the removed topic's id.
        topicEventLiveData.setValue(
            TopicListView.RemoveTopicViewState(
                topicId = topicData.topicId
            )
        )
    }

    override fun onFollowTopic(topicId: String) {

    }

    override fun onAddMoreClick() {
        topicsLiveData.setValue(TopicListView.AddMoreTagViewState())
    }

    override fun onUnfollowTopic(topicId: String) {

    }

    override fun showTopics(topicList: List<TopicData>) {
        // Removes earlier rows carrying the TOPIC or EMPTY key before the new ones are built.
        items.removeAll { it ->
            isTopicOrEmptyItem(it)
        }

        val results: MutableList<ComposerItem> = mutableListOf();
        // The rows keep topicList's order, and each topic's id serves as both the row id and the
        // card's topicId.
        topicList.map {
            results.add(
                ComposerItem(
                    id = it.topicId,
                    type = TopicMenuAdapter.ViewType.TOPIC,
                    data = TopicCardView.Data(
                        topicId = it.topicId,
                        statTarget = "::NoStatTarget::"
                    )
                )
            )
        }

        // For example, three topics give one group holding three rows, while an empty list gives a
        // single EMPTY row with the no-search drawable, the empty title and two null fields.
        if (results.isNotEmpty()) {
            items.add(
                MenuSection(
                    id = "GROUP_ID_TOPIC_LIST",
                    items = results
                )
            )
        } else {
            items.add(
                ComposerItem(
                    id = "EMPTY",
                    type = TopicMenuAdapter.ViewType.EMPTY,
                    data = EmptyUITemplateView.EmptyUIData(
                        emptyDrawableResId = R.drawable.no_search_small,
                        titleResId = R.string.community__empty,
                        null,
                        null,
                        statTarget = "::NoStatTarget::"
                    )
                )
            )
        }

        // Publishes the rebuilt items just as showAddTopicItem does.
        postValueInternal()
    }
}
