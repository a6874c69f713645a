/*
 * Describes a GraphQL query that reads one page of a question's topics, using an optional before
 * value and an optional limit. The three variables are written by QuestionPagingWriter and also
 * drive equals and hashCode. QuestionRefAdapter parses the response into nested data classes:
 * Data, then Question, then Topics, then Range, ending in a list of TopicNode entries that each
 * carry a TopicMenuFragment.
 */
package app.graphql3

import app.feed12.TopicMenuFragment
import app.graphql.adapter.QuestionPagingWriter
import app.graphql.adapter.QuestionRefAdapter
import app.schema.FieldKeys
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

/**
 * before and limit are Optional because the query text declares $before and $limit without !, so
 * either one may be left out. questionId is required.
 */
class QuestionTopicsQuery(
    val questionId: String,
    val before: Optional<String?>,
    val limit: Optional<Int?>,
) : Query<QuestionTopicsQuery.Data> {
    override fun adapter(): Adapter<Data> = adapters

    override fun document(): String = QUERY_DOCUMENT

    override fun id(): String = "4c7240e23338dc64482e8b668a796236cdac660c417b0941c4814c78129d7789"

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaults: Boolean
    ) = QuestionPagingWriter.writeQuestionPaging(writer, this, customScalarAdapters, withDefaults)

    override fun rootField(): CompiledField = RESPONSE_FIELDS

    override fun name(): String = "QuestionTopics"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is QuestionTopicsQuery) return false
        if (questionId != other.questionId) return false
        if (before != other.before) return false
        if (limit != other.limit) return false
        return true
    }

    /**
     * Uses the same three fields and the same multiplier of 31 as equals, so equal queries hash
     * alike.
     */
    override fun hashCode(): Int {
        var result = questionId.hashCode()
        result = 31 * result + before.hashCode()
        result = 31 * result + limit.hashCode()
        return result
    }

    override fun toString(): String = "QuestionTopicsQuery(questionId=$questionId, before=$before, limit=$limit)"

    data class Data(
        val question: Question?,
    ) : Query.Data

    data class Question(
        val id: String,
        val topics: Topics,
    )

    data class Topics(
        val range: Range,
    )

    /**
     * before holds the value the server returns for this range and may be null. data is a non-null
     * list, even when it holds no topics.
     */
    data class Range(
        val before: String?,
        val data: List<TopicNode>,
    )

    data class TopicNode(
        val __typename: String,
        val topicMenuFragment: TopicMenuFragment,
    ) {
        override fun toString(): String = "Data1(__typename=$__typename, topicMenuFragment=$topicMenuFragment)"
    }

    companion object {
        /**
         * The graphql2 selections are named in full because that class shares the simple name
         * QuestionTopicsQuery with this one.
         */
        private val RESPONSE_FIELDS: CompiledField = CompiledField.Builder(
                name = "data",
                type = FieldKeys.queryType
            )
            .selections(app.graphql2.QuestionTopicsQuery.instance.questionSelections)
            .build()

        private val adapters: Adapter<Data> = QuestionRefAdapter.obj()

        /**
         * The limit and before variables are passed straight into range(), so omitting them leaves
         * the paging to the server's handling of absent arguments.
         */
        val QUERY_DOCUMENT: String
            get() = "query QuestionTopics(${'$'}questionId: ID!, ${'$'}before: ID, ${'$'}limit: Int) { question(id: ${'$'}questionId) { id topics { range(limit: ${'$'}limit, before: ${'$'}before) { before data { __typename ...TopicMenuFragment } } } } }  fragment TopicMenuFragment on Topic { id name stat_target status }"
    }
}
