package app.graphql3

import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Optional2
import app.coroutine.context.Resolver
import app.coroutine.context.ResponseField
import app.coroutine.context.TerminalOutcome
import app.feed12.QuestionSubscribeFragment
import app.graphql.adapter.AlertQueryWriter
import app.graphql.adapter.QuestionSubscribesAdapter
import app.graphql2.QuestionSubscribeQuery
import app.json.JsonWriter
import app.schema.FieldKeys

/**
 * Pages question subscriptions backwards. Pass the previous response's range.before as beforeId to
 * fetch the next page. It is optional because $beforeId is a nullable ID.
 */
data class QuestionSubscribesQuery(
    val limit: Int,
    val beforeId: Optional2,
    val userId: String,
    val loadAlertUnacknowledgedCount: Boolean
) : TerminalOutcome {
    override fun name(): String = "QuestionSubscribes"

    override fun serializeVariables2(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        AlertQueryWriter.write(writer, this, customScalarAdapters, withDefaultValues)
    }

    override fun adapter2(): Resolver = Companion.adapter2

    override fun responseFields2(): ResponseField = Companion.responseFields2

    data class Data(
        val question_subscribes: Question_subscribes,
        val user: User?
    ) : TerminalOutcome.ReturnMessage
    /**
     * The count is nullable in the selection as well as on this type.
     */
    data class User(val id: String, val question_subscribe_unacknowledged_count: Int?)
    data class Question_subscribes(val range: Range)
    data class Range(val before: String?, val data: List<Data1>)
    /**
     * subscribe is nullable, so list items may carry no fragment.
     */
    data class Data1(val subscribe: Subscribe?)
    data class Subscribe(val __typename: String, val questionSubscribeFragment: QuestionSubscribeFragment)

    companion object {
        val document2: String = "query QuestionSubscribes(\$limit: Int!, \$beforeId: ID, \$userId: ID!, \$loadAlertUnacknowledgedCount: Boolean!) { question_subscribes { range(limit: \$limit, before: \$beforeId) { before data { subscribe { __typename ...QuestionSubscribeFragment } } } } user(id: \$userId) @include(if: \$loadAlertUnacknowledgedCount) { id question_subscribe_unacknowledged_count } }  fragment QuestionTeaserWithSubscriptionFragment on Question { id status title upvote_count downvote_count answer_count subscribe { id action acknowledged_time last_answered_time } }  fragment QuestionSubscribeFragment on QuestionSubscribe { id question { __typename ...QuestionTeaserWithSubscriptionFragment } action acknowledged_time last_answered_time }"
        val adapter2: Resolver = Adapters.obj(QuestionSubscribesAdapter)
        val responseFields2: ResponseField = ResponseField.ResponseFieldBuilder("data", FieldKeys.queryType).selections(QuestionSubscribeQuery.rootSelections).build()
    }

    override fun operationId2(): String = "08c40a0e98a1b1aa7099e61338046366899440c93aa5b6708f4428a3d9735ba7"

    override fun document2(): String = Companion.document2
}
