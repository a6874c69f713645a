package suggestview

import app.feed2.StatefulItemView
import app.feed2.TopicSuggestionView
import app.schema.FollowAction

/**
 * The topic suggestion screen as its rows see it: a suggestion's follow button follows the
 * topic, the see-more row opens the community search.
 */
interface TopicSuggestView : TopicSuggestionView.TopicListener, StatefulItemView.ItemClickListener {
    fun openSearch()

    fun followTopic(topicId: String, topicName: String, followAction: FollowAction, statTarget: String)

    override fun onFollowAction(topicId: String, topicName: String, action: FollowAction, statTarget: String) =
        followTopic(topicId, topicName, action, statTarget)

    override fun onItemClick() = openSearch()
}
