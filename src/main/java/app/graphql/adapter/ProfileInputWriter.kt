/*
 * Serializes the variables of FeedHomePodcastRecentPodcasterLoadNextQuery into JSON: "at" every
 * time, "beforeId" only when set, and two photo sizes through KeyScalarAdapter.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Optional2
import app.adapter2.KeyScalarAdapter
import app.graphql3.FeedHomePodcastRecentPodcasterLoadNextQuery
import com.apollographql.apollo3.api.json.JsonWriter

object ProfileInputWriter {
  fun write(
    writer: JsonWriter,
    value: FeedHomePodcastRecentPodcasterLoadNextQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaults: Boolean,
  ) {
    writer.name("at")
    Adapters.StringAdapter.accept(writer, customScalarAdapters, value.at)
    // Only an Optional2.Present beforeId is written; in any other state the key is left out of the
    // output entirely rather than written as null.
    if (value.beforeId is Optional2.Present<*>) {
      writer.name("beforeId")
      Adapters.present(Adapters.OptionalStringAdapter).write(writer, customScalarAdapters,
          value.beforeId)
    }
    writer.name("sizeProfilePhotoS")
    KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizeProfilePhotoS)
    writer.name("sizeProfilePhotoM")
    KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizeProfilePhotoM)
  }
}
