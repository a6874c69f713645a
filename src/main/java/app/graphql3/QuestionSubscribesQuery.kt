/*
 * Describes a GraphQL query that pages through question subscriptions by limit and beforeId. Only
 * when loadAlertUnacknowledgedCount is true does it also fetch the user's unacknowledged
 * subscription count, through the @include directive. Its variables are written by
 * AlertQueryWriter, and adapter2 and responseFields2 are built once in the companion from
 * QuestionSubscribesAdapter and QuestionSubscribeQuery.rootSelections.
 */
package app.graphql3

import app.coroutine.context.CustomScalarAdapters
import app.feed12.QuestionSubscribeFragment
import app.graphql.adapter.AlertQueryWriter
import app.graphql.adapter.QuestionSubscribesAdapter
import app.graphql2.QuestionSubscribeQuery
import com.apollographql.apollo3.api.json.JsonWriter
import app.schema.QueryType

data class QuestionSubscribesQuery(
    val limit: Int,
    val beforeId: n4.y0_2<String?>,
    val userId: String,
    val loadAlertUnacknowledgedCount: Boolean
) : n4.a1_2<QuestionSubscribesQuery.Data> {
    override fun name(): String = "QuestionSubscribes"

    override fun d(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        AlertQueryWriter.write(writer, this, customScalarAdapters, withDefaultValues)
    }

    override fun a(): n4.a_2<Data> = Companion.adapter2

    override fun e(): n4.r_2 = Companion.responseFields2

    /**
     * user is nullable because the user field is skipped whenever loadAlertUnacknowledgedCount is
     * false.
     */
    data class Data(
        val questionSubscribes: QuestionSubscribes,
        val user: User?
    ) : n4.a1_2.a_2
    data class User(val id: String, val question_subscribe_unacknowledged_count: Int?)
    data class QuestionSubscribes(val range: Range)
    data class Range(val before: String?, val data: List<SubscribeWrapper>)
    /**
     * subscribe is nullable, so an entry in data may carry no subscription and readers must handle
     * null.
     */
    data class SubscribeWrapper(val subscribe: Subscribe?)
    data class Subscribe(val __typename: String, val questionSubscribeFragment: QuestionSubscribeFragment)

    companion object {
        val document2: String = "query QuestionSubscribes(\$limit: Int!, \$beforeId: ID, \$userId: ID!, \$loadAlertUnacknowledgedCount: Boolean!) { question_subscribes { range(limit: \$limit, before: \$beforeId) { before data { subscribe { __typename ...QuestionSubscribeFragment } } } } user(id: \$userId) @include(if: \$loadAlertUnacknowledgedCount) { id question_subscribe_unacknowledged_count } }  fragment QuestionTeaserWithSubscriptionFragment on Question { id status title upvote_count downvote_count answer_count subscribe { id action acknowledged_time last_answered_time } }  fragment QuestionSubscribeFragment on QuestionSubscribe { id question { __typename ...QuestionTeaserWithSubscriptionFragment } action acknowledged_time last_answered_time }"
        val adapter2: n4.a_2<Data> = n4.b_2.d(QuestionSubscribesAdapter)
        /**
         * The root selections come from QuestionSubscribeQuery rather than from this class, so the
         * recorded fields follow that object.
         */
        val responseFields2: n4.r_2 = n4.r_2.a_2("data", QueryType.type).e(QuestionSubscribeQuery.rootSelections).c()
    }

    /**
     * A fixed value; nothing shown derives it from document2.
     */
    override fun b(): String = "08c40a0e98a1b1aa7099e61338046366899440c93aa5b6708f4428a3d9735ba7"

    override fun c(): String = Companion.document2
}
