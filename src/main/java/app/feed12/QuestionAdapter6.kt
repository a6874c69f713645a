/*
 * Reads and writes FeedQueryData.Question1, an object of id, stat_target and a nested question
 * object. TopicWrapperAdapter, wrapped through Adapters.obj, converts the nested object to
 * FeedQueryData.Question2. resolve collects the fields in any order, checks each one and builds
 * the value, and accept writes them back in FIELD_NAMES order.
 */
package app.feed12

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object QuestionAdapter6 : Resolver<FeedQueryData.Question1> {
    /**
     * Indexes 0, 1 and 2 map to id, stat_target and question in the when branches of resolve.
     */
    private val FIELD_NAMES: List<String> = listOf(
        "id", "stat_target", "question"
    )

    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FeedQueryData.Question1 {
        var id: String? = null
        var stat_target: String? = null
        var question: FeedQueryData.Question2? = null
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> id = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
                1 -> stat_target = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
                // The whole nested object is consumed by this call before the loop asks selectName
                // for the next outer key.
                2 -> question = Adapters.obj(TopicWrapperAdapter, true)
                    .resolve(reader, customScalarAdapters)
                else -> break
            }
        }
        // All three fields are required. Each missing one goes to CoroutineFailures.fail under its
        // JSON name, such as stat_target rather than stat_target.
        if (id == null) {
            CoroutineFailures.fail(reader, "id")
        }
        if (stat_target == null) {
            CoroutineFailures.fail(reader, "stat_target")
        }
        if (question == null) {
            CoroutineFailures.fail(reader, "question")
        }
        return FeedQueryData.Question1(id, stat_target, question)
    }

    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FeedQueryData.Question1) {
        writer.name("id")
        Adapters.StringAdapter.accept(writer, customScalarAdapters, value.id)
        writer.name("stat_target")
        Adapters.StringAdapter.accept(writer, customScalarAdapters, value.stat_target)
        writer.name("question")
        // Uses the same Adapters.obj(TopicWrapperAdapter, true) wrapper as resolve, so a value
        // read there is written back in the same nested shape.
        Adapters.obj(TopicWrapperAdapter, true).accept(writer, customScalarAdapters, value.question)
    }
}
