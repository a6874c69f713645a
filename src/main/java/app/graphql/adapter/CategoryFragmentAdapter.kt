/*
 * Converts a QuestionShortWatcherQuery.Question between JSON and objects; the object pairs a
 * __typename string with a question-short fragment handled by StatAdapter2. Resolving scans the
 * object once for __typename, rewinds, and hands the same object to StatAdapter2.resolve, so both
 * results come from one JSON object. Writing emits __typename, then has StatAdapter2.writeStat put
 * the fragment's fields into that object, so written output and input share one flat shape.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.feed12.StatAdapter2
import app.graphql3.QuestionShortWatcherQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object CategoryFragmentAdapter : Resolver<QuestionShortWatcherQuery.Question> {
    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: QuestionShortWatcherQuery.Question) {
        write(writer, customScalarAdapters, value)
    }

    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): QuestionShortWatcherQuery.Question {
        var typename: String? = null
        while (true) {
            // Only __typename sits in typenames, so index 0 is the one field kept; any other
            // result from selectName ends the scan.
            when (reader.selectName(typenames)) {
                0 -> typename = Adapters.stringAdapter.resolve(reader, customScalarAdapters) // __typename
                else -> break
            }
        }

        // Rewind so the fragment adapter reads the same object again
        reader.rewind()
        val QuestionShortFragmentNullStatus = StatAdapter2.resolve(reader, customScalarAdapters)

        // This check runs after StatAdapter2 has parsed the object, so a missing __typename is
        // reported by CoroutineFailures.fail only after the fragment read.
        if (typename == null) {
            CoroutineFailures.fail(reader, "__typename")
        }

        return QuestionShortWatcherQuery.Question(
            __typename = typename,
            questionShortFragment = QuestionShortFragmentNullStatus
        )
    }

    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: QuestionShortWatcherQuery.Question) {
        writer.name("__typename")
        Adapters.stringAdapter.accept(writer, customScalarAdapters, value.__typename)

        StatAdapter2.writeStat(writer, customScalarAdapters, value.questionShortFragment)
    }

    private val typenames = listOf("__typename")

}
