/*
 * Converts the data of QuestionWatcherQuery between JSON and QuestionWatcherQuery.Data, which
 * carries a single optional "question". resolve loops over response names, keeps the last question
 * read, and builds Data without any required-field check. writeValue emits the "question" key
 * through the same adapter chain that reads it.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.QuestionWatcherQuery
import r4.JsonReader
import r4.JsonWriter

object QuestionAdapter2: Resolver<QuestionWatcherQuery.Data>  {
    private val RESPONSE_NAMES: List<String> = listOf("question")

    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): QuestionWatcherQuery.Data {
        // Starts as null, so a response without a "question" key still produces Data with question
        // left null.
        var question: QuestionWatcherQuery.Question? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // The nullable wrapper lets the server return null for question. A non-null object
                // goes to QuestionWatcher2Adapter.
                0 -> question = Adapters.nullable(
                    Adapters.nonNull(
                        QuestionWatcher2Adapter, true
                    )
                ).resolve(reader, customScalarAdapters)
                else -> break
            }
        }
        return QuestionWatcherQuery.Data(
            question = question
        )
    }

    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: QuestionWatcherQuery.Data) {
        writeValue(writer, customScalarAdapters, value)
    }

    private fun writeValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: QuestionWatcherQuery.Data) {
        // The key is written even when question is null, so the output always contains "question".
        writer.name("question")
        Adapters.nullable(
            Adapters.nonNull(
                QuestionWatcher2Adapter, true
            )
        ).accept(writer, customScalarAdapters, value.question)
    }
}
