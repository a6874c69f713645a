/*
 * Describes the RecentAndPopularTopics GraphQL query. It can fetch a page of recent topics and
 * always fetches a page of the popular-topic feed, and each page carries a before cursor. The
 * constructor values are the query variables, and d passes this instance to
 * TopicsVariablesAdapter2 to write them. The nested result classes mirror the selection: Data
 * holds recent_topics, which may be absent, and feed, which is always present, and feed items are
 * modelled by the sealed FeedItem. The adapter and the response field are shared companion values.
 */
package app.graphql3

import app.feed12.TopicFragment
import app.graphql.adapter.TopicsFeedAdapter
import app.graphql.adapter.TopicsVariablesAdapter2
import app.graphql2.TopicFeedQuery
import app.schema.FieldKeys
import app.schema.PhotoSize

/**
 * The three n4.y0_2 fields correspond to the document's nullable $recentTopicLimit,
 * $popularTopicLimit and $before variables. loadRecentTopics and the two photo sizes correspond to
 * its non-null variables.
 */
data class RecentAndPopularTopicsQuery(
    val recentTopicLimit: n4.y0_2<Int?>,
    val popularTopicLimit: n4.y0_2<Int?>,
    val before: n4.y0_2<String?>,
    val loadRecentTopics: Boolean,
    val sizeProfilePhotoM: PhotoSize,
    val sizeProfilePhotoS: PhotoSize
) : n4.a1_2<RecentAndPopularTopicsQuery.Data> {
    override fun e(): n4.r_2 = responseField

    override fun a(): n4.a_2<Data> = adapter

    override fun d(writer: r4.h_2, customScalarAdapters: n4.a0_2, withDefaults: Boolean) {
        TopicsVariablesAdapter2.writeVariables(writer, this, customScalarAdapters, withDefaults)
    }

    override fun b(): String = "0c868509131b306ac85b0407207b1eac33cd3f381adf281c764ed9d4226800f4"


    override fun c(): String {
        return RecentAndPopularTopicsQuery.QueryDocument.document()
    }

    override fun name(): String {
        return "RecentAndPopularTopics"
    }

    object QueryDocument {
        fun document(): String {
            // recent_topics is requested only when $loadRecentTopics is true, through @include.
            // $sizeProfilePhotoS sets sizeS in TopicShortFragment and $sizeProfilePhotoM sets
            // sizeM in TopicFragment, while sizeFullscreen is always s1200x0.
            return "query RecentAndPopularTopics(\$recentTopicLimit: Int, \$popularTopicLimit: Int, \$before: ID, \$loadRecentTopics: Boolean!, \$sizeProfilePhotoM: PhotoSize!, \$sizeProfilePhotoS: PhotoSize!) { recent_topics @include(if: \$loadRecentTopics) { range(limit: \$recentTopicLimit) { before data { __typename ...TopicFragment } } } feed(mode: v6_popular_topic) { range(before: \$before, limit: \$popularTopicLimit) { before data { __typename ... on FeedItemTopic { id stat_target topic { __typename ...TopicFragment } } } } } }  fragment PhotoFragment on Photo { src width height }  fragment TopicShortFragment on Topic { id stat_target name status follow { action } profile { photo { id pixelate sizeS: size(size: \$sizeProfilePhotoS) { __typename ...PhotoFragment } } } articles { count } questions { count } followers { count } pin { action } }  fragment TopicFragment on Topic { __typename ...TopicShortFragment id status profile { introduction photo { id pixelate sizeM: size(size: \$sizeProfilePhotoM) { __typename ...PhotoFragment } sizeFullscreen: size(size: s1200x0) { __typename ...PhotoFragment } } } auth { can_edit can_feedback can_pin } share { url } }"
        }
    }

    data class OnFeedItemTopic(
        val id: String,
        val stat_target: String,
        val topic: Topic,
    )

    data class Data1(
        val __typename: String,
        val topicFragment: TopicFragment,
    )

    data class Range(
        val before: String?,
        val data: List<Data1?>,
    )

    /**
     * Feed items take one of two shapes. FeedItemTopicData always carries its FeedItemTopic part,
     * while in OtherData that part may be null.
     */
    sealed interface FeedItem

    data class FeedItemTopicData(
        val __typename: String,
        val onFeedItemTopic: OnFeedItemTopic,
    ) : FeedItem

    data class OtherData(val __typename: String, val onFeedItemTopic: OnFeedItemTopic?) : FeedItem

    data class Range1(
        val before: String?,
        val data: List<FeedItem?>,
    )

    data class Feed(val range: Range1)

    data class Recent_topics(val range: Range)

    data class Topic(
        val __typename: String,
        val topicFragment: TopicFragment,
    )

    data class Data(val recent_topics: Recent_topics?, val feed: Feed) : n4.a1_2.a_2

    companion object {
        private val adapter = n4.b_2.d(TopicsFeedAdapter, false)
        private val responseField = n4.r_2.a_2("data", FieldKeys.queryType)
            .e(TopicFeedQuery.INSTANCE.selections)
            .c()
    }
}
