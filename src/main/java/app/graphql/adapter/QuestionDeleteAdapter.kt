/*
 * Converts QuestionDeleteMutation data to and from JSON with one optional question_delete object
 * that TypedMediaAdapter handles. obj(true) buffers that object before the nested adapter reads
 * it, and nullable() maps JSON null to a null field and back.
 */
package app.graphql.adapter

import app.graphql3.QuestionDeleteMutation
import com.apollographql.apollo3.api.Adapter
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

/** QuestionDeleteMutation.Data - Question Delete Data */
object QuestionDeleteAdapter : Adapter<QuestionDeleteMutation.Data> {
  private val RESPONSE_FIELDS = listOf("question_delete")

  fun writeValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: QuestionDeleteMutation.Data) {
    writer.name("question_delete")
    TypedMediaAdapter.obj(true).nullable().toJson(writer,
        customScalarAdapters, value.question_delete)
  }

  override fun fromJson(reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters): QuestionDeleteMutation.Data {
    var questionDelete: QuestionDeleteMutation.Question_delete? = null
    loop@ while (true) {
      when (reader.selectName(RESPONSE_FIELDS)) {
        0 -> questionDelete = TypedMediaAdapter.obj(true).nullable().fromJson(reader,
            customScalarAdapters)
        else -> break@loop
      }
    }
    // With no missingField check, a response without question_delete gives Data a null field, the
    // same result as an explicit null.
    return QuestionDeleteMutation.Data(questionDelete)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: QuestionDeleteMutation.Data) {
    writeValue(writer, customScalarAdapters, value)
  }
}
