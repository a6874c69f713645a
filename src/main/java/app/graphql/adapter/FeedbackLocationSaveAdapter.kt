/*
 * Maps the result of the feedback location mutation, a single Boolean under
 * feedback_location_save, to and from Data.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.FeedbackLocationMutation.Data
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

public object FeedbackLocationSaveAdapter : Resolver<Data> {
  private val RESPONSE_NAMES: List<String> = listOf("feedback_location_save")

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
    var feedbackLocationSave: Boolean? = null
    // Only index 0 is a known key; any other value from selectName ends the loop.
    loop@ while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> feedbackLocationSave = Adapters.BooleanAdapter.resolve(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // false is a valid result here; only a key that was never read leaves feedbackLocationSave
    // null and reaches CoroutineFailures.fail.
    return Data(
      feedbackLocationSave = feedbackLocationSave ?: CoroutineFailures.fail(reader,
          "feedback_location_save"))
  }

  override fun accept(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: Data,
  ) {
    writeValue(writer, customScalarAdapters, value)
  }

  public fun writeValue(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: Data,
  ) {
    // Writing has no null case, since Data holds the Boolean that resolve required.
    writer.name("feedback_location_save")
    Adapters.BooleanAdapter.accept(writer, customScalarAdapters, value.feedbackLocationSave)
  }
}
