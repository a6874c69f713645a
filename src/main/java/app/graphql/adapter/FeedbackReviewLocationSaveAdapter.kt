/*
 * Converts the result of FeedbackReviewLocationSaveMutation, a single boolean under
 * feedback_review_location_save, between JSON and FeedbackReviewLocationSaveMutation.Data. resolve
 * reads the flag with the non-null boolean adapter, and CoroutineFailures.fail is called when the
 * key never appears; accept goes through write, which emits the key and its value.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.FeedbackReviewLocationSaveMutation
import r4.JsonReader
import r4.JsonWriter

@Suppress("REDUNDANT_PROJECTION")
public object FeedbackReviewLocationSaveAdapter : Resolver<FeedbackReviewLocationSaveMutation.Data> {
  private val RESPONSE_NAMES: List<String> = listOf("feedback_review_location_save")

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FeedbackReviewLocationSaveMutation.Data {
    // Held as a nullable Boolean so that null can mean the key was not read; a false from the
    // response is still a real value and passes the check below.
    var feedbackReviewLocationSave: Boolean? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> feedbackReviewLocationSave = Adapters.BooleanAdapter.resolve(reader,
            customScalarAdapters) as Boolean?
        else -> break
      }
    }
    if (feedbackReviewLocationSave == null) {
      CoroutineFailures.fail(reader, "feedback_review_location_save")
    }
    return FeedbackReviewLocationSaveMutation.Data(
      feedbackReviewLocationSave = feedbackReviewLocationSave as Boolean
    )
  }

  override fun accept(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: FeedbackReviewLocationSaveMutation.Data,
  ) {
    write(writer, customScalarAdapters, `value`)
  }

  public fun write(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: FeedbackReviewLocationSaveMutation.Data,
  ) {
    writer.name("feedback_review_location_save")
    Adapters.BooleanAdapter.accept(writer, customScalarAdapters,
        value.feedbackReviewLocationSave)
  }
}
