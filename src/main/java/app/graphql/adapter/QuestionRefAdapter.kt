/*
 * Converts QuestionTopicsQuery.Data, whose single question field may be null, to and from JSON.
 * Both directions go through TopicsAdapter3 in an object wrapper made nullable.
 */
package app.graphql.adapter

import app.graphql3.QuestionTopicsQuery
import com.apollographql.apollo3.api.Adapter
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object QuestionRefAdapter : Adapter<QuestionTopicsQuery.Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): QuestionTopicsQuery.Data {
        var question: QuestionTopicsQuery.Question? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // obj() without true does not buffer, so TopicsAdapter3 reads the question object
                // directly from the reader.
                0 -> question = TopicsAdapter3.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Both a JSON null and a missing key end in a null question.
        return QuestionTopicsQuery.Data(
                question = question
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: QuestionTopicsQuery.Data) {
        writer.name("question")
        TopicsAdapter3.obj().nullable().toJson(writer, customScalarAdapters, value.question)
    }

    private val RESPONSE_NAMES = listOf("question")
}
