/*
 * Defines the two navigation actions that the topic list emits.
 */
package topic.list

sealed class TopicAction {
  class TopicOpen(
    val topicId: String,
  ) : TopicAction()

  class TopicNavigate(
    val topicId: String,
    val topicName: String,
    val statTarget: String,
  ) : TopicAction()
}
