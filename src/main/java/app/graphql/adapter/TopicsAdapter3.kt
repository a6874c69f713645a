/*
 * Converts a QuestionTopicsQuery.Question between JSON and objects. Both of its fields are
 * required: id, a string, and topics, a nested object read and written by RangeAdapter61.
 * Resolving reads both in one pass, then checks id and then topics, so when both are missing the
 * id failure comes first. Writing emits id, then topics.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.QuestionTopicsQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TopicsAdapter3 : Resolver<QuestionTopicsQuery.Question> {
    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: QuestionTopicsQuery.Question) {
        write(writer, customScalarAdapters, value)
    }

    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): QuestionTopicsQuery.Question {
        var id: String? = null
        var topics: QuestionTopicsQuery.Topics? = null
        loop@ while (true) {
            // The index from selectName points into topicKeys: 0 is id, 1 is topics. Any other
            // result ends the loop.
            when (reader.selectName(topicKeys)) {
                0 -> id = Adapters.stringAdapter.resolve(reader, customScalarAdapters) // id
                1 -> topics = Adapters.obj(RangeAdapter61).resolve(reader, customScalarAdapters) // topics
                else -> break@loop
            }
        }

        // Both fields are read with non-null adapters, so each stays null only when its key was
        // absent from the object.
        if (id == null) {
            CoroutineFailures.fail(reader, "id")
        }

        if (topics == null) {
            CoroutineFailures.fail(reader, "topics")
        }

        return QuestionTopicsQuery.Question(
            id = id,
            topics = topics
        )
    }

    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: QuestionTopicsQuery.Question) {
        writer.name("id")
        Adapters.stringAdapter.accept(writer, customScalarAdapters, value.id)

        // topics is written as a nested object under its own key, matching the read in resolve.
        writer.name("topics")
        Adapters.obj(RangeAdapter61).accept(writer, customScalarAdapters, value.topics)
    }

    private val topicKeys = listOf("id", "topics")

}
