/*
 * Converts QuestionShortWatcherQuery.Data, which holds one optional question, to and from JSON.
 * Both directions go through CategoryFragmentAdapter wrapped by obj(true) and nullable().
 */
package app.graphql.adapter

import app.graphql3.QuestionShortWatcherQuery
import com.apollographql.apollo3.api.Adapter
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object QuestionDataAdapter2 : Adapter<QuestionShortWatcherQuery.Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): QuestionShortWatcherQuery.Data {
        var question: QuestionShortWatcherQuery.Question? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // The buffered wrapper takes in the whole question object first, and a JSON null
                // leaves question null.
                0 -> question = CategoryFragmentAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // An absent question key also gives null, because no missingField check is made.
        return QuestionShortWatcherQuery.Data(
                question = question
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: QuestionShortWatcherQuery.Data) {
        writer.name("question")
        CategoryFragmentAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.question)
    }

    private val RESPONSE_NAMES = listOf("question")
}
