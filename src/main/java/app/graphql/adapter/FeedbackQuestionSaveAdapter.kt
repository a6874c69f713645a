/*
 * Converts the data root of FeedbackQuestionSaveMutation to and from JSON, where the key
 * feedback_question_save holds a plain boolean kept in the saved property. writeValue always emits
 * the key, and resolve requires it.
 */
package app.graphql.adapter

import app.coroutine.context.BooleanAdapter
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.fail
import app.coroutine.context.Resolver
import app.graphql3.FeedbackQuestionSaveMutation.FeedbackQuestionSaveData
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object FeedbackQuestionSaveAdapter : Resolver<FeedbackQuestionSaveData> {
  /**
   * The JSON key differs from the Kotlin property name saved, so both directions spell out this
   * key rather than the property name.
   */
  private val RESPONSE_NAMES: List<String> = listOf("feedback_question_save")

  fun writeValue(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: FeedbackQuestionSaveData,
  ) {
    writer.name("feedback_question_save")
    BooleanAdapter.accept(writer, customScalarAdapters, value.saved)
  }

  override fun accept(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: FeedbackQuestionSaveData,
  ) {
    writeValue(writer, customScalarAdapters, value)
  }

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      FeedbackQuestionSaveData {
    var saved: Boolean? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> saved = BooleanAdapter.resolve(reader, customScalarAdapters)
        else -> break
      }
    }
    // A missing or null boolean is not defaulted to false. The key name is passed to fail instead.
    if (saved == null) {
      fail(reader, "feedback_question_save")
    }
    return FeedbackQuestionSaveData(
      saved = saved
    )
  }
}
