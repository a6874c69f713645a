/*
 * Converts the data of QuestionSaveCreateMutation to and from JSON, holding one optional
 * question_save object whose fields TopicsAdapter reads and writes. The JSON name question_save
 * maps to the Kotlin property questionSave. Renaming either side means changing both the name
 * strings and the property access here.
 */
package app.graphql.adapter

import app.graphql3.QuestionSaveCreateMutation
import com.apollographql.apollo3.api.Adapter
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

/** Question Save */
object QuestionSaveAdapter : Adapter<QuestionSaveCreateMutation.QuestionSaveCreateData> {
  private val RESPONSE_FIELDS = listOf("question_save")

  fun writeValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: QuestionSaveCreateMutation.QuestionSaveCreateData) {
    writer.name("question_save")
    // Writing mirrors reading: obj(true) wraps the nested object, and nullable() lets a null
    // questionSave come out as JSON null under the name.
    TopicsAdapter.obj(true).nullable().toJson(writer,
        customScalarAdapters, value.questionSave)
  }

  override fun fromJson(reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters): QuestionSaveCreateMutation.QuestionSaveCreateData {
    var questionSave: QuestionSaveCreateMutation.QuestionSaveCreateQuestionSave? = null
    loop@ while (true) {
      when (reader.selectName(RESPONSE_FIELDS)) {
        // Absent and explicit null both end as a null questionSave because there is no
        // missingField check. obj(true) buffers the nested object before TopicsAdapter
        // reads it.
        0 -> questionSave = TopicsAdapter.obj(true).nullable().fromJson(reader,
            customScalarAdapters)
        else -> break@loop
      }
    }
    return QuestionSaveCreateMutation.QuestionSaveCreateData(questionSave)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: QuestionSaveCreateMutation.QuestionSaveCreateData) {
    writeValue(writer, customScalarAdapters, value)
  }
}
