/*
 * Describes the QuestionFeedItemWatcher GraphQL query, which loads one question by id and spreads
 * QuestionFeedItemFragment over it: status, creator, permissions and subscription. The id is the
 * only per-instance state, and d passes this instance to IdVariablesAdapter to write it as the $id
 * variable. The adapter and the response field are built once in the companion and shared by every
 * instance.
 */
package app.graphql3

import app.feed12.QuestionFeedItemFragment
import app.graphql.adapter.IdVariablesAdapter
import app.graphql.adapter.QuestionAdapter6
import app.graphql2.QuestionDetailQuery
import app.schema.QueryType

/**
 * As a data class, two queries with the same id are equal.
 */
data class QuestionFeedItemWatcherQuery(val id: String) : n4.a1_2<QuestionFeedItemWatcherQuery.Data> {
    override fun e(): n4.r_2 = responseField

    override fun a(): n4.a_2<Data> = adapter

    override fun d(writer: r4.h_2, customScalarAdapters: n4.a0_2, withDefaults: Boolean) {
        IdVariablesAdapter.writeVariables(writer, this, customScalarAdapters, withDefaults)
    }

    override fun b(): String = "6a7d0b08a0136f46784dd8ffca0587b4cd055a7810210fa1e32afa8c4428a5d6"

    override fun c(): String = QueryDocument.document()

    override fun name(): String = "QuestionFeedItemWatcher"

    data class Question2(
        val __typename: String,
        val questionFeedItemFragment: QuestionFeedItemFragment,
    )

    /**
     * question is nullable because the schema allows the question field to be absent for an id.
     */
    data class Data(val question: Question2?) : n4.a1_2.a_2

    object QueryDocument {
        fun document(): String {
            return "query QuestionFeedItemWatcher(\$id: ID!) { question(id: \$id) { __typename ...QuestionFeedItemFragment } }  fragment QuestionFeedItemFragment on Question { id status creator { id name hide { action } } auth { can_edit can_delete } subscribe { id action } }"
        }
    }

    companion object {
        private val adapter: n4.a_2<Data> = n4.b_2.d(QuestionAdapter6, false)
        /**
         * The root field reuses the selections of QuestionDetailQuery.INSTANCE under "data" on
         * QueryType.type.
         */
        private val responseField =  n4.r_2.a_2("data", QueryType.type)
            .e(QuestionDetailQuery.INSTANCE.selections)
            .c()
    }
}
