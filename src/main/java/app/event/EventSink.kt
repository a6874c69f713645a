package app.event

/**
 * Where a topic screen's host collects the topics the user picks: the selected-topics subject the
 * topic feeds (topic.feed.TopicFeedBase) select from and the topic rows publish to.
 */
typealias EventSink = bj0.a_2<Any>
