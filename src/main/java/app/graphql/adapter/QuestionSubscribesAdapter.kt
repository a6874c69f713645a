package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.QuestionSubscribesQuery
import r4.JsonReader
import r4.JsonWriter

object QuestionSubscribesAdapter: Resolver<QuestionSubscribesQuery.Data>  {
    /**
     * Position 0 maps to question_subscribes and 1 to user, so reordering the list means
     * reordering the when branches.
     */
    private val RESPONSE_NAMES: List<String> = listOf(
        "question_subscribes",
        "user"
    )

    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): QuestionSubscribesQuery.Data {
        var questionSubscribes: QuestionSubscribesQuery.QuestionSubscribes? = null
        var user: QuestionSubscribesQuery.User? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> questionSubscribes = Adapters.nonNull(
                    TypenameHolder
                ).resolve(reader, customScalarAdapters)
                // user is nullable, so an explicit null from the server is accepted and stored.
                1 -> user = Adapters.nullable(
                    Adapters.nonNull(
                        QuestionSubscribeAdapter2
                    )
                ).resolve(reader, customScalarAdapters)
                else -> break
            }
        }
        // Only question_subscribes is required. A missing user key leaves user null without
        // failing.
        return QuestionSubscribesQuery.Data(
            questionSubscribes = questionSubscribes ?: CoroutineFailures.fail(reader, "question_subscribes"),
            user = user
        )
    }

    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: QuestionSubscribesQuery.Data) {
        writeValue(writer, customScalarAdapters, value)
    }

    private fun writeValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: QuestionSubscribesQuery.Data) {
        writer.name("question_subscribes")
        Adapters.nonNull(
            TypenameHolder
        ).accept(writer, customScalarAdapters, value.questionSubscribes)
        // The "user" key is always written, even when null, through the nullable wrapper.
        writer.name("user")
        Adapters.nullable(
            Adapters.nonNull(
                QuestionSubscribeAdapter2
            )
        ).accept(writer, customScalarAdapters, value.user)
    }
}
