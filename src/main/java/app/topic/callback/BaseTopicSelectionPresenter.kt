package app.topic.callback

import app.base2.BaseActivity
import app.community.TopicListFragment
import app.config5.RemoteConfigRepository
import app.event.EventSink
import app.repository.TopicRepository
import com.meltatra.longtunman.feature.topic.data.TopicData
import com.meltatra.longtunman.feature.topic.topicSearch.view.TopicSelectView

/**
 * The rows of TopicListFragment (recent and popular topics) report here. A topic row reports the selection state it
 * shows when tapped, so a tap on a selected topic takes it out of the host's selection (the event sink) and a tap on
 * an unselected one adds it, unless the selection is already at the config's topic limit, when the fragment shows its
 * limit banner instead. The providers are read on every call, so a gone fragment or sink drops the event.
 */
class BaseTopicSelectionPresenter(
    private val appConfigProvider: RemoteConfigRepository,
    topicManager: TopicRepository,
    private val fragmentProvider: () -> Any?,
    activityProvider: () -> BaseActivity?,
    private val eventSinkProvider: () -> EventSink?
) : TopicSearchCallbacks, TopicSelectView.TopicSelectListener {

    override fun onTopicSelected(topicData: TopicData) {
        val sink = eventSinkProvider() ?: return
        sink.onNext(sink.value.orEmpty().filterNot { it.topicId == topicData.topicId })
    }

    override fun onTopicDeselected(topicData: TopicData) {
        val sink = eventSinkProvider() ?: return
        val selected = sink.value.orEmpty()
        if (selected.size >= appConfigProvider.config.maxTopicPerContent) {
            (fragmentProvider() as? TopicListFragment)?.showExceedLimitBanner()
            return
        }
        sink.onNext(selected + topicData)
    }

    /** The section headers of this list carry no action. */
    override fun onActionClicked(actionTag: String) = Unit

    /** The list shows no install prompt. */
    override fun onClick() = Unit
}
