package app.topic.callback

import app.community.CommunityFeedFragment
import app.config5.RemoteConfigRepository
import app.repository.TopicManager
import com.meltatra.longtunman.feature.topic.data.TopicData
import com.meltatra.longtunman.feature.topic.topicSearch.view.TopicSelectView
import io.reactivex.rxjava3.subjects.BehaviorSubject

/**
 * The rows of CommunityFeedFragment (the topic search results) report here. As in BaseTopicSelectionPresenter, a
 * tapped row reports the state it shows: a selected topic leaves the selection (the feed's selected topics), an
 * unselected one joins it unless the config's topic limit is reached, when the fragment shows its limit banner. The
 * empty state's action asks the host to refresh. The providers are read on every call.
 */
class IxdeRexPresenter(
    private val fragmentProvider: () -> Any?,
    screenTrackerProvider: () -> Any?,
    topicManager: TopicManager,
    private val appConfigProvider: RemoteConfigRepository,
    private val selectedTopicsProvider: () -> BehaviorSubject<Any>?
) : EmptyTopicCallbacks, TopicSelectView.TopicSelectListener {

    private fun selected(sink: BehaviorSubject<Any>): List<TopicData> =
        (sink.value as? List<*>).orEmpty().filterIsInstance<TopicData>()

    override fun onTopicSelected(topicData: TopicData) {
        val sink = selectedTopicsProvider() ?: return
        sink.onNext(selected(sink).filterNot { it.topicId == topicData.topicId })
    }

    override fun onTopicDeselected(topicData: TopicData) {
        val sink = selectedTopicsProvider() ?: return
        val selected = selected(sink)
        if (selected.size >= appConfigProvider.config.maxTopicPerContent) {
            (fragmentProvider() as? CommunityFeedFragment)?.showExceedLimitBanner()
            return
        }
        sink.onNext(selected + topicData)
    }

    /** The section headers of this list carry no action. */
    override fun onActionClicked(actionTag: String) = Unit

    override fun onAction() {
        (fragmentProvider() as? CommunityFeedFragment)?.refresh()
    }
}
