/*
 * Sends a GraphQL mutation that saves a reason against a feedback topic, with topicId and reason
 * as its two variables. serializeVariables passes the whole instance to ReportInputAdapter, and
 * message() supplies the fixed mutation text. The response shape is Data, which holds the single
 * non-null Boolean returned by feedback_topic_save.
 */
package app.graphql3

import app.coroutine.context.Adapters
import app.coroutine.context.ContextState
import app.coroutine.context.ContextState.ContextStateKey
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.coroutine.context.ResponseField
import app.coroutine.context.ResponseField.ResponseFieldBuilder
import app.graphql.adapter.FeedbackTopicSaveAdapter
import app.graphql.adapter.ReportInputAdapter
import app.graphql2.FeedbackTopicSaveQuery
import com.apollographql.apollo3.api.json.JsonWriter
import app.schema.Columns
import app.schema.FeedbackTopicReason

data class FeedbackTopicMutation(
    val topicId: String,
    val reason: FeedbackTopicReason
) : ContextState {

    override fun adapter(): Resolver<*> = ADAPTER
    override fun code(): String = "f1e87045633e1c6d7eb99fecb7106c3920ce4424634cf5f33a5ac151213a4c54"
    override fun message(): String = document
    override fun responseFields(): ResponseField = RESPONSE_FIELDS

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withKeys: Boolean
    ) {
        // The whole instance is passed, so the adapter reads topicId and reason from it, and
        // withKeys is forwarded unchanged.
        ReportInputAdapter.writeInput(writer, this, customScalarAdapters, withKeys)
    }

    override fun name(): String  =
        "FeedbackTopic"

    data class Data(
        val feedbackTopicSave: Boolean
    ) : ContextStateKey

    companion object {
        /**
         * A getter, so the string is rebuilt on each read; the backslash escapes keep $topicId and
         * $reason as literal GraphQL variables rather than Kotlin string templates.
         */
        val document: String
            get() = "mutation FeedbackTopic(\$topicId: ID!, \$reason: FeedbackTopicReason!) { feedback_topic_save(topic: \$topicId, reason: \$reason) }"

        /**
         * Companion values are created once, on first use of the companion, and every instance
         * shares them.
         */
        private val ADAPTER: Resolver<*> = Adapters.adapter(FeedbackTopicSaveAdapter)

        /**
         * The root field is "data" typed as the mutation type, and its child selections come from
         * FeedbackTopicSaveQuery.INSTANCE.query.
         */
        private val RESPONSE_FIELDS: ResponseField = ResponseFieldBuilder(
            "data",
            Columns.accessors.mutationType
        ).selections(app.graphql2.FeedbackTopicSaveQuery.INSTANCE.query).build()
    }
}
