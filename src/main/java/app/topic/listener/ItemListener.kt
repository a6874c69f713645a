package app.topic.listener

import app.ui.card2.ActionCardView
import app.ui.card2.TopicCardView
import com.meltatra.longtunman.common.base.view.EmptyUITemplateView

/**
 * What the topic list's rows (TopicMenuAdapter) hand their taps to: the add-topic card, a topic card
 * (its remove button, its topic and its follow button) and the row shown when there are none, which
 * has no button, so it has no action.
 */
interface ItemListener : ActionCardView.CardClickListener, TopicCardView.TopicClickListener,
    EmptyUITemplateView.ActionListener {
    /** The topic's photo opens the topic, as a tap on the topic does. */
    override fun onProfileClicked(topicId: String) = onProfileSelected(topicId)

    override fun onAction() {}
}
