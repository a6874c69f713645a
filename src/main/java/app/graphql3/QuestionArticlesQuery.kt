/*
 * Defines the QuestionArticles GraphQL query: one question by id, with its answer count and one
 * page of its feed, where each entry is a __typename plus the shared feed item fragment. Variable
 * writing is delegated to IdLimitVariablesAdapter and parsing to QuestionAdapter3. The query text
 * appends the shared fragment definitions after two spaces.
 */
package app.graphql3

import app.feed12.FeedQueryData
import app.graphql.adapter.IdLimitVariablesAdapter
import app.graphql.adapter.QuestionAdapter3
import app.schema.FieldKeys
import app.schema.PhotoSize

/**
 * A question's answer count and its feed of answers and articles, paged by beforeId and limit.
 * Variables as IdLimitVariablesAdapter writes them; selections from app.graphql2.QuestionFeedQuery.
 */
data class QuestionArticlesQuery(
    val questionId: String,
    val limit: Int,
    val asUser: n4.y0_2<String?>,
    val asPage: n4.y0_2<String?>,
    val beforeId: n4.y0_2<String?>,
    val sizeSeriesCoverM: PhotoSize,
    val sizeProfileCoverS: PhotoSize,
    val sizeProfileCoverM: PhotoSize,
    val sizeProfilePhotoS: PhotoSize,
    val sizeProfilePhotoM: PhotoSize,
    val sizeCommentPhotoM: PhotoSize,
    val sizePhotoM: PhotoSize,
    val sizePostTeaserM: PhotoSize,
) : n4.a1_2<QuestionArticlesQuery.Data> {
    override fun a(): n4.a_2<Data> = responseAdapter

    override fun b(): String = OPERATION_ID

    override fun c(): String = DOCUMENT

    /**
     * The document names the question variable $id while the property is questionId, so the
     * adapter has to write questionId under the key id.
     */
    override fun d(writer: r4.h_2, customScalarAdapters: n4.a0_2, withDefaults: Boolean) {
        IdLimitVariablesAdapter.write(writer, this, customScalarAdapters, withDefaults)
    }

    override fun e(): n4.r_2 = rootField

    override fun name(): String = "QuestionArticles"

    /** question is null for an unknown id. */
    data class Data(val question: Question2?) : n4.a1_2.a_2

    /**
     * Mirrors question { id answer_count feed }: id becomes questionId and answer_count becomes
     * answerCount.
     */
    data class Question2(val questionId: String, val answerCount: Int, val feed: Feed)

    data class Feed(val range: Range)

    data class Range(val before: String?, val data: List<Datum>)

    data class Datum(val __typename: String, val feedItemFragment: FeedQueryData)

    companion object {
        /**
         * The operation id is the plain operation name, the same text as name().
         */
        const val OPERATION_ID: String = "QuestionArticles"

        const val DOCUMENT: String =
            "query QuestionArticles(\$id: ID!, \$limit: Int!, \$asUser: ID, \$asPage: ID, \$beforeId: ID, \$sizeSeriesCoverM: PhotoSize!, \$sizeProfileCoverS: PhotoSize!, \$sizeProfileCoverM: PhotoSize!, \$sizeProfilePhotoS: PhotoSize!, \$sizeProfilePhotoM: PhotoSize!, \$sizeCommentPhotoM: PhotoSize!, \$sizePhotoM: PhotoSize!, \$sizePostTeaserM: PhotoSize!) { question(id: \$id) { id answer_count feed { range(before: \$beforeId, limit: \$limit) { before data { __typename ...FeedItemFragment } } } } }" + "  " + FEED_ITEM_FRAGMENT_DEFINITIONS

        private val responseAdapter: n4.a_2<Data> = n4.b_2.d(QuestionAdapter3, false)

        /**
         * Selections come from app.graphql2.QuestionFeedQuery rather than from DOCUMENT, so edits
         * to DOCUMENT do not change them.
         */
        private val rootField: n4.r_2 =
            n4.r_2.a_2("data", FieldKeys.queryType).e(app.graphql2.QuestionFeedQuery.INSTANCE.selections).c()
    }
}
