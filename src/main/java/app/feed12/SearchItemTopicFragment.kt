/*
 * Nests the topic two levels deep: OnSearchItemTopic wraps Topic, which carries a __typename
 * beside a TopicShortWithIntroductionFragment.
 */
package app.feed12

data class SearchItemTopicFragment(
    val __typename: String,
    val id: String,
    val stat_target: String,
    val onSearchItemTopic: OnSearchItemTopic
): n4.n0_2.a_2 {
    data class OnSearchItemTopic(
        val topic: Topic
    )

    data class Topic(
        val __typename: String,
        val topicShortWithIntroductionFragment: TopicShortWithIntroductionFragment
    )
}
