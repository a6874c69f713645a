/*
 * Converts the Origin of ShareSeriesQuery between JSON and Kotlin. Its only field, "stat", may be
 * null. fromJson reads "stat" through ClickAdapter2 wrapped by obj() and nullable(), and toJson
 * writes it back the same way. The object is internal, so only code in its own module can use it.
 */
package app.graphql.adapter

import app.graphql3.ShareSeriesQuery
import com.apollographql.apollo3.api.Adapter
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

internal object StatAdapter : Adapter<ShareSeriesQuery.Origin> {
  private val FIELD_NAMES: List<String> = listOf("stat")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ShareSeriesQuery.Origin {
    var _stat: ShareSeriesQuery.Stat? = null
    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> _stat = ClickAdapter2.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // There is no missingField check: an absent or null "stat" gives an Origin whose stat is null.
    return ShareSeriesQuery.Origin(stat = _stat)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ShareSeriesQuery.Origin,
  ) {
    writer.name("stat")
    ClickAdapter2.obj().nullable().toJson(writer,
        customScalarAdapters, value.stat)
  }
}
