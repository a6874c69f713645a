/*
 * Describes a GraphQL query that loads one question by id with its full fragment data and, when
 * asked, a bounded list of its topics. The data class supplies the six variables, and its
 * overrides return the shared adapter, the operation text, a fixed identifying string, the
 * selections and the name. d() writes the variables through TopicsVariablesWriter. A response
 * parses into Data, whose nullable question nests allTopics, then its range, then one entry per
 * topic.
 */
package app.graphql3

import app.feed12.QuestionFragment
import app.feed12.TopicShortFragment
import app.graphql.adapter.QuestionAdapter4
import app.graphql.adapter.TopicsVariablesWriter
import app.graphql2.QuestionQuery5
import app.schema.FieldKeys
import app.schema.PhotoSize

/**
 * loadTopics switches the allTopics block on or off, and maxTopicPerContent caps its size. With
 * loadTopics = true and maxTopicPerContent = 5, at most five topics come back.
 */
data class QuestionQuery(
    val id: String,
    val loadTopics: Boolean,
    val maxTopicPerContent: Int,
    val sizeProfilePhotoM: PhotoSize,
    val sizePostTeaserM: PhotoSize,
    val sizeProfilePhotoS: PhotoSize,
) : n4.a1_2<QuestionQuery.Data> {
    override fun a(): n4.a_2<Data> = QuestionQuery.adapter

    /**
     * A constant hexadecimal string, the same for every instance whatever the variable values are.
     */
    override fun b(): String =
        "97c9937256c0a99dd315498b26fd8b58a3515e5d4ce27dd61c211bf244286132"

    override fun c(): String = QuestionQuery.query()

    override fun d(writer: r4.h_2, customScalarAdapters: n4.a0_2, withDefaults: Boolean) {
        // Passes this object, with all six values, to the writer; withDefaults is forwarded as
        // given.
        TopicsVariablesWriter.writeVariables(writer, this, customScalarAdapters, withDefaults)
    }

    override fun e(): n4.r_2 = QuestionQuery.responseFields

    override fun name(): String = "Question"

    companion object {
        /**
         * Built from QuestionAdapter4 once and shared by every instance through a().
         */
        private val adapter: n4.a_2<Data> = n4.b_2.d(QuestionAdapter4, false)

        /**
         * Selections rooted at "data" on the query type, taken from QuestionQuery5's
         * rootSelections.
         */
        private val responseFields: n4.r_2 = n4.r_2.a_2("data", FieldKeys.queryType)
            .e(QuestionQuery5.INSTANCE.rootSelections)
            .c()

        public fun query(): String = "query Question(\$id: ID!, \$loadTopics: Boolean!, \$maxTopicPerContent: Int!, \$sizeProfilePhotoM: PhotoSize!, \$sizePostTeaserM: PhotoSize!, \$sizeProfilePhotoS: PhotoSize!) { question(id: \$id) { __typename ...QuestionFragment allTopics: topics @include(if: \$loadTopics) { range(limit: \$maxTopicPerContent) { data { __typename ...TopicShortFragment } } } } }  fragment PhotoFragment on Photo { src width height }  fragment ArticleCategoryFragment on ArticleCategory { id name icon }  fragment QuestionTeaserFragment on Question { id status stat_target created_time title photos { range { data { id pixelate sizeM: size(size: ${'$'}sizePostTeaserM) { __typename ...PhotoFragment } } } } upvote_count downvote_count answer_count article_categories { range(limit: 1) { data { __typename ...ArticleCategoryFragment } } } }  fragment TopicMenuFragment on Topic { id name stat_target status }  fragment QuestionFragment on Question { __typename ...QuestionTeaserFragment modified_time description vote { action } share { url } auth { can_edit can_engage can_delete can_feedback } subscribe { id action acknowledged_time last_answered_time } subscribers { count } creator { id name hide { action } profile { photo { id pixelate sizeS: size(size: ${'$'}sizeProfilePhotoS) { __typename ...PhotoFragment } sizeM: size(size: ${'$'}sizeProfilePhotoM) { __typename ...PhotoFragment } } } } photos { range { data { id pixelate sizeFullscreen: size(size: s1200x0) { __typename ...PhotoFragment } } } } stat { click { share } } topics { range(limit: 3) { before data { __typename ...TopicMenuFragment } } } location { id name } }  fragment TopicShortFragment on Topic { id stat_target name status follow { action } profile { photo { id pixelate sizeS: size(size: ${'$'}sizeProfilePhotoS) { __typename ...PhotoFragment } } } articles { count } questions { count } followers { count } pin { action } }"
    }

    data class Data(
        val question: Question?,
    ) : n4.a1_2.a_2

    /**
     * Present only when the question exists; questionFragment holds its main fields.
     */
    data class Question(
        val __typename: String,
        val allTopics: AllTopics?,
        val questionFragment: QuestionFragment,
    )

    data class AllTopics(
        val range: Range,
    )

    /**
     * Entries may be null, so callers must skip them rather than assume every slot holds a topic.
     */
    data class Range(
        val data: List<Data1?>,
    )

    /**
     * The topic's fields are read through topicShortFragment.
     */
    data class Data1(
        val __typename: String,
        val topicShortFragment: TopicShortFragment,
    )
}
