/*
 * Writes the variables of TopicQuestionsQuery as JSON name/value pairs: topicId as a string, limit
 * as an integer, an optional beforeId, and three image-size values through KeyScalarAdapter. No
 * beginObject or endObject is called here, so the caller owns the enclosing object.
 */
package app.graphql.adapter

import app.adapter2.KeyScalarAdapter
import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Optional2
import app.graphql3.TopicQuestionsQuery
import com.apollographql.apollo3.api.json.JsonWriter

object FeedInputAdapter {
   fun write(writer: JsonWriter, value: TopicQuestionsQuery, adapters: CustomScalarAdapters, root: Boolean) {
      writer.name("topicId")
      Adapters.StringAdapter.accept(writer, adapters, value.topicId)
      writer.name("limit")
      Adapters.IntAdapter.accept(writer, adapters, value.limit)
      // beforeId is only written when it was explicitly provided
      if(value.beforeId is Optional2.Present<*>) {
         writer.name("beforeId")
         // The value is passed still wrapped in Optional2, so Adapters.optional does the
         // unwrapping. The inner value may be null, which is why NullableStringAdapter sits inside
         // it.
         Adapters.optional(Adapters.NullableStringAdapter).writeValue(writer, adapters, value.beforeId)
      }
      writer.name("sizePostTeaserM")
      // The three size keys are written on every call, in this order, whether or not beforeId was
      // written.
      KeyScalarAdapter.writeValue(writer, adapters, value.sizePostTeaserM)
      writer.name("sizeProfilePhotoS")
      KeyScalarAdapter.writeValue(writer, adapters, value.sizeProfilePhotoS)
      writer.name("sizeProfilePhotoM")
      KeyScalarAdapter.writeValue(writer, adapters, value.sizeProfilePhotoM)
   }
}
