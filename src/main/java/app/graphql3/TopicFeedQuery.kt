/*
 * Defines the TopicFeed GraphQL query: a topic's id and one page of its feed. It uses the same
 * shared feed selection, size variables and fragment definitions as LocationCategoryQuery. It
 * writes id and limit itself, passes the remaining variables to writeFeedVariables, and parses
 * through IdFeedDataAdapter keyed on topic.
 */
package app.graphql3

import app.coroutine.context.Adapters
import app.schema.FieldKeys
import app.schema.PhotoSize

/**
 * A topic's feed, paged by before and limit (the form FeedRepositoryImpl.getFeedTopics builds; the
 * selection holder of this name in app.graphql2 is the popular-topics feed of another version).
 */
data class TopicFeedQuery(
    val id: String,
    val limit: Int,
    val asUser: n4.y0_2<String?>,
    val asPage: n4.y0_2<String?>,
    val before: n4.y0_2<String?>,
    val sizeSeriesCoverM: PhotoSize,
    val sizeProfilePhotoS: PhotoSize,
    val sizeProfilePhotoM: PhotoSize,
    val sizeProfileCoverS: PhotoSize,
    val sizeProfileCoverM: PhotoSize,
    val sizePhotoM: PhotoSize,
    val sizeCommentPhotoM: PhotoSize,
    val sizePostTeaserM: PhotoSize,
) : n4.a1_2<TopicFeedQuery.Data> {
    override fun a(): n4.a_2<Data> = responseAdapter

    override fun b(): String = OPERATION_ID

    override fun c(): String = DOCUMENT

    /**
     * id and limit are both non-null here, so, unlike LocationCategoryQuery's limit, neither is
     * ever left out.
     */
    override fun d(writer: r4.h_2, customScalarAdapters: n4.a0_2, withDefaults: Boolean) {
        Adapters.StringAdapter.toJson(writer.name("id"), customScalarAdapters, id)
        Adapters.IntAdapter.toJson(writer.name("limit"), customScalarAdapters, limit)
        writeFeedVariables(writer, customScalarAdapters, before, asUser, asPage,
            listOf(sizeSeriesCoverM, sizeProfilePhotoS, sizeProfilePhotoM, sizeProfileCoverS, sizeProfileCoverM, sizePhotoM, sizeCommentPhotoM, sizePostTeaserM))
    }

    override fun e(): n4.r_2 = rootField

    override fun name(): String = "TopicFeed"

    /** topic is null for an unknown id. */
    data class Data(val topic: IdFeed?) : n4.a1_2.a_2

    companion object {
        const val OPERATION_ID: String = "TopicFeed"

        const val DOCUMENT: String =
            "query TopicFeed(\$id: ID!, \$limit: Int!, \$before: ID, \$asUser: ID, \$asPage: ID, $FEED_SIZE_VARIABLES) { topic(id: \$id) { id $FEED_ITEM_FEED_SELECTION } }" + "  " + FEED_ITEM_FRAGMENT_DEFINITIONS

        /**
         * The key "topic" matches the top-level field topic(id: ...) in DOCUMENT, which has no
         * alias.
         */
        private val responseAdapter: n4.a_2<Data> = n4.b_2.d(IdFeedDataAdapter("topic", ::Data, Data::topic), false)

        /**
         * The root field carries an empty selection list, unlike the queries that borrow their
         * selections from app.graphql2.
         */
        private val rootField: n4.r_2 = n4.r_2.a_2("data", FieldKeys.queryType).e(emptyList<Any>()).c()
    }
}
