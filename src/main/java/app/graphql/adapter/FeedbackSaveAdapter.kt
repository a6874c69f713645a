/*
 * Reads and writes the top-level Data of FeedbackSeriesSaveMutation, which carries one boolean
 * under "feedback_series_save". resolve collects the boolean, checks that it was present and wraps
 * it in Data. writeValue writes the same key from the model's feedback_series_save property.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.FeedbackSeriesSaveMutation
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object FeedbackSaveAdapter: Resolver<FeedbackSeriesSaveMutation.Data> {

   private val RESPONSE_NAMES = listOf("feedback_series_save")

   override fun resolve(reader: JsonReader, adapters: CustomScalarAdapters): FeedbackSeriesSaveMutation.Data {
      // Nullable Boolean, so an absent key stays distinguishable from false.
      var feedbackSeriesSave: Boolean? = null
      while(true) {
         when(reader.selectName(RESPONSE_NAMES)) {
            0 -> feedbackSeriesSave = Adapters.BooleanAdapter.resolve(reader, adapters)
            else -> break
         }
      }
      // A false result passes this check; only a value that was never set is reported.
      if(feedbackSeriesSave == null) CoroutineFailures.fail(reader, "feedback_series_save")
      return FeedbackSeriesSaveMutation.Data(feedbackSeriesSave)
   }

   override fun accept(writer: JsonWriter, adapters: CustomScalarAdapters, value: FeedbackSeriesSaveMutation.Data) = writeValue(writer, adapters, value)

   fun writeValue(writer: JsonWriter, adapters: CustomScalarAdapters, value: FeedbackSeriesSaveMutation.Data) {
      writer.name("feedback_series_save")
      Adapters.BooleanAdapter.accept(writer, adapters, value.feedback_series_save)
   }
}
