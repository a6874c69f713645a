/*
 * Reads and writes ArticleStatsFragment.Video, imported as VideoStats, from a JSON object with two
 * required integers, video_3s and video_3s_uniq. The keys may arrive in either order when read,
 * but toJson always emits video_3s first.
 */
package app.feed12

import app.feed12.ArticleStatsFragment.Video as VideoStats
import com.apollographql.apollo3.api.Adapter
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField

object Video3sAdapter : Adapter<VideoStats> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VideoStats {
    var video3s: Int? = null
    var video3sUniq: Int? = null

    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        // The locals use camelCase, while FIELD_NAMES holds the snake_case JSON keys that the
        // reader matches.
        0 -> video3s = IntAdapter.fromJson(reader, customScalarAdapters)
        1 -> video3sUniq = IntAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // Each count is checked separately, so for {"video_3s": 10} the first check passes and
    // missingField is raised for video_3s_uniq.
    if (video3s == null) {
      missingField(reader, "video_3s")
    }

    if (video3sUniq == null) {
      missingField(reader, "video_3s_uniq")
    }

    return VideoStats(
      video_3s = video3s,
      video_3s_uniq = video3sUniq
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: VideoStats) {
    writer.name(FIELD_NAMES[0])
    IntAdapter.toJson(writer, customScalarAdapters, value.video_3s)
    writer.name(FIELD_NAMES[1])
    IntAdapter.toJson(writer, customScalarAdapters, value.video_3s_uniq)
  }

  private val FIELD_NAMES = listOf("video_3s", "video_3s_uniq")
}
