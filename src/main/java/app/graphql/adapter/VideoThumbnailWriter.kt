/*
 * Writes the two required string variables of VideoSaveThumbnailMutation, videoId and then
 * thumbnailId, as keys of the current JSON object, and both are written on every call.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.graphql3.VideoSaveThumbnailMutation
import com.apollographql.apollo3.api.json.JsonWriter

internal object VideoThumbnailWriter {
  fun write(
    writer: JsonWriter,
    value: VideoSaveThumbnailMutation,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    writer.name("videoId")
    Adapters.StringAdapter.accept(writer, customScalarAdapters, value.videoId)
    writer.name("thumbnailId")
    Adapters.StringAdapter.accept(writer, customScalarAdapters, value.thumbnailId)
  }
}
