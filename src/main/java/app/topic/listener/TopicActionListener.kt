package app.topic.listener

import app.ui.card2.ActionCardView
import app.ui.card2.TopicCardView
import com.meltatra.longtunman.common.base.view.EmptyUITemplateView
import com.meltatra.longtunman.feature.topic.data.TopicData

/**
 * What a composer's topic list reports to its screen: the topic sheet asked for, a topic selected,
 * updated or clicked, an untag asked for, and the list left empty. The list (TopicMenuAdapter)
 * hands its screen to every row, so this is the add-topic row's, the topic cards' and the empty
 * row's listener type too: adding opens the topic sheet, a card's remove asks to untag it.
 */
interface TopicActionListener : ActionCardView.CardClickListener, TopicCardView.TopicClickListener,
    EmptyUITemplateView.ActionListener {
    fun showTopicSheet()

    fun onTopicSelected(topicId: String, topicName: String, statTarget: String)

    fun onTopicUpdated(topicId: String)

    fun onTopicClicked(topicId: String)

    fun showUntagDialog(topicData: TopicData)

    fun onTopicListEmpty()

    override fun onActionClicked() = showTopicSheet()

    override fun onTopicSelected(topic: TopicData) = showUntagDialog(topic)

    override fun onProfileSelected(topicId: String) = onTopicClicked(topicId)

    override fun onProfileClicked(topicId: String) = onTopicClicked(topicId)

    override fun onFollowSelected(topicId: String, topicName: String, statTarget: String?) =
        onTopicSelected(topicId, topicName, statTarget.orEmpty())

    override fun onAction() = onTopicListEmpty()
}
