/*
 * Describes a GraphQL query that fetches one question by id with the fields of
 * QuestionTeaserWithSubscriptionFragment: status, title, vote and answer counts, and subscription
 * state. The single id variable is written by IdFieldWriter, and responses are parsed by an object
 * adapter over QuestionWrapperAdapter. rootField returns a compiled root built from
 * QuestionQuery2's selections. Equality, hashing and toString depend on id alone.
 */
package app.graphql3

import app.feed12.QuestionTeaserWithSubscriptionFragment
import app.graphql.adapter.IdFieldWriter
import app.graphql.adapter.QuestionWrapperAdapter
import app.graphql2.QuestionQuery2
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

class QuestionTeaserWithSubscriptionWatcherQuery(
    val id: String
) : Query<QuestionTeaserWithSubscriptionWatcherQuery.Data> {
    override fun name(): String = "QuestionTeaserWithSubscriptionWatcher"

    override fun adapter(): Adapter<Data> = Document.adapter

    /**
     * Returns a fixed hex constant, the same for every instance whatever its id.
     */
    override fun id(): String =
        "76be467cc63afd965af08ad86b2c36ed2b0f5789bd5e7f394349ed7e61f6ed4f"

    override fun document(): String = Document.document

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean
    ) {
        // The instance is passed so the writer reads id from it; withDefaultValues goes through
        // unchanged.
        IdFieldWriter.writeId(writer, this, customScalarAdapters, withDefaultValues)
    }

    override fun rootField(): CompiledField = Document.responseFields

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is QuestionTeaserWithSubscriptionWatcherQuery) return false

        if (id != other.id) return false

        return true
    }

    /**
     * id is the only variable, so its hash alone keeps hashCode consistent with equals.
     */
    override fun hashCode(): Int = id.hashCode()

    override fun toString(): String =
        "QuestionTeaserWithSubscriptionWatcherQuery(id=$id)"

    /**
     * question is nullable, so callers must handle a result that carries no question.
     */
    data class Data(
        val question: Question?
    ) : Query.Data

    data class Question(
        val __typename: String,
        val questionTeaserWithSubscriptionFragment: QuestionTeaserWithSubscriptionFragment
    )

    companion object Document {
        /**
         * The $ sign is escaped so $id stays a GraphQL variable. The fragment asks for subscribe's
         * own id and time fields next to the question's counts.
         */
        val document: String
            get() = "query QuestionTeaserWithSubscriptionWatcher(\$id: ID!) { question(id: \$id) { __typename ...QuestionTeaserWithSubscriptionFragment } }  fragment QuestionTeaserWithSubscriptionFragment on Question { id status title upvote_count downvote_count answer_count subscribe { id action acknowledged_time last_answered_time } }"

        /**
         * obj() wraps QuestionWrapperAdapter as an object adapter, created once with the
         * companion.
         */
        private val adapter: Adapter<Data> = QuestionWrapperAdapter.obj()

        /**
         * Root field named data on the query type, whose selections come from
         * QuestionQuery2.INSTANCE and are fixed at class load.
         */
        private val responseFields: CompiledField = CompiledField.Builder("data", app.schema.QueryType.type)
            .selections(QuestionQuery2.INSTANCE.selections)
            .build()
    }
}
