/*
 * Converts VideoSaveMutation.Data to and from a JSON object with a single video_save field, whose
 * nested object IdAdapter5 handles via Adapters.obj. resolve keeps reading while selectName
 * returns 0, then passes a missing video_save to CoroutineFailures.fail. accept forwards to
 * writeValue, which writes the key followed by the nested object.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.VideoSaveMutation
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.util.AbstractQueueBase

@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER", "UnusedVariable", "NestedLambdaShadowedImplicitParameter", "ReplaceManualRangeWithIndicesCalls")
object VideoSaveAdapter : Resolver<VideoSaveMutation.Data> {
  /**
   * The list index 0 is the video_save branch in resolve.
   */
  private val VIDEO_SAVE_FIELD_NAMES: List<String> = AbstractQueueBase.singletonListOf("video_save")

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: VideoSaveMutation.Data) {
    writeValue(writer,
        customScalarAdapters, value)
  }

  override fun resolve(reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters): VideoSaveMutation.Data {
    var videoSave: VideoSaveMutation.Video_save? = null

    while (true) {
      when (reader.selectName(VIDEO_SAVE_FIELD_NAMES)) {
        // A repeated video_save key is decoded again and the later value replaces the earlier one.
        0 -> videoSave = Adapters.obj(IdAdapter5).resolve(reader, customScalarAdapters)
        else -> break
      }
    }
    // Null means the loop ended without matching video_save.
    if (videoSave == null) {
      CoroutineFailures.fail(reader, "video_save")
    }
    return VideoSaveMutation.Data(videoSave)
  }

  fun writeValue(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: VideoSaveMutation.Data
  ) {
    writer.name("video_save")
    Adapters.obj(IdAdapter5).accept(writer, customScalarAdapters, value.video_save)
  }
}
