/*
 * Maps a share object with a single optional url string to SeriesFragment.Share and back, without
 * opening or closing the object itself.
 */
package app.feed12

import com.apollographql.apollo3.api.Adapter
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

public object UrlAdapter4 : Adapter<SeriesFragment.Share> {
  private val NAMES: List<String> = listOf("url")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SeriesFragment.Share {
    var url: String? = null
    while (true) {
      when (reader.selectName(NAMES)) {
        // A JSON null or a missing url key both leave url as null.
        0 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return SeriesFragment.Share(
      url = url,
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: SeriesFragment.Share,
  ) {
    // The url key is always written, even when its value is null.
    writer.name("url")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
  }
}
