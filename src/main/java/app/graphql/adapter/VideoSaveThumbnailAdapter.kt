/*
 * Converts the data root of the video-save-thumbnail mutation between JSON and Kotlin; the root is
 * a single required object handled by IdAdapter7 through Adapters.obj.
 */
package app.graphql.adapter

import app.coroutine.context.Adapter
import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.missingField
import app.graphql3.VideoSaveThumbnailMutation
import r4.JsonReader
import r4.JsonWriter

object VideoSaveThumbnailAdapter : Adapter<VideoSaveThumbnailMutation.Data> {
  private val RESPONSE_NAMES = listOf<String>(
    "video_save_thumbnail"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      VideoSaveThumbnailMutation.Data {
    var video_save_thumbnail: VideoSaveThumbnailMutation.VideoSaveThumbnail? = null
    while(true) {
      // The loop stops on the first selectName result other than 0, so if the key never appeared
      // the field stays null.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> video_save_thumbnail = Adapters.obj(IdAdapter7).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // A null field becomes a missingField report instead of a Data with no thumbnail.
    return VideoSaveThumbnailMutation.Data(
      video_save_thumbnail = video_save_thumbnail ?: missingField(reader, "video_save_thumbnail")
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: VideoSaveThumbnailMutation.Data
  ) {
    writer.run {
      name("video_save_thumbnail")
      Adapters.obj(IdAdapter7).toJson(writer, customScalarAdapters, value.video_save_thumbnail)
    }
  }
}
