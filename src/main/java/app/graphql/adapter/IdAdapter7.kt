/*
 * Converts the VideoSaveThumbnail result of VideoSaveThumbnailMutation, which carries only an id
 * string, between JSON and Kotlin.
 */
package app.graphql.adapter

import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.coroutine.context.StringAdapter
import app.coroutine.context.fail
import app.graphql3.VideoSaveThumbnailMutation
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object IdAdapter7 : Resolver<VideoSaveThumbnailMutation.VideoSaveThumbnail> {
  private val FIELD_NAMES = listOf("id")

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VideoSaveThumbnailMutation.VideoSaveThumbnail {
    var id: String? = null

    // Reading stops when selectName returns an index outside FIELD_NAMES. A repeated id key
    // overwrites the earlier value.
    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> id = StringAdapter.resolve(reader, customScalarAdapters)
        else -> break
      }
    }

    // id is required; an object without it goes to fail instead of yielding a result.
    if (id == null) fail(reader, "id")

    return VideoSaveThumbnailMutation.VideoSaveThumbnail(
      id = id
    )
  }

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: VideoSaveThumbnailMutation.VideoSaveThumbnail) = write(writer, customScalarAdapters, value)
  fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: VideoSaveThumbnailMutation.VideoSaveThumbnail) {
    // write mirrors resolve: a single id key with its string value.
    writer.name("id")
    StringAdapter.write(writer, customScalarAdapters, value.id)
  }
}
