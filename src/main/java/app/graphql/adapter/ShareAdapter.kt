/*
 * Converts the Click of ShareSeriesQuery, a single optional integer share, and is visible only
 * within its module.
 */
package app.graphql.adapter

import app.coroutine.context.Adapter
import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.graphql3.ShareSeriesQuery.Click
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

private val fieldNames = listOf<String>(
  "share",
)

internal object ShareAdapter : Adapter<Click> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Click  {
    var share: Int? = null

      while (true) {
      when (reader.selectName(fieldNames)) {
        // Uses a nullable int adapter, so an absent key and a JSON null both give share as null,
        // and no field is required here.
        0 -> share = Adapters.NullableIntAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return Click(
            share = share)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: Click
  ) {
    // share is always written, as JSON null when it has no value.
    writer.name("share")
    Adapters.NullableIntAdapter.toJson(writer, customScalarAdapters, value.share)
  }
}
