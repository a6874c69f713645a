/*
 * Converts the Data of SeriesesQuery between JSON and Kotlin through its single required
 * "serieses" object. fromJson reads the object with CountRangeAdapter18 and builds Data only once
 * that object is found. toJson writes it back with the same adapter and key.
 */
package app.graphql.adapter

import app.graphql2.SeriesesQuery
import com.apollographql.apollo3.api.Adapter
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField
import com.apollographql.apollo3.api.obj

public object SeriesesAdapter : Adapter<SeriesesQuery.Data> {
  private val FIELD_NAMES: List<String> = listOf("serieses")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      SeriesesQuery.Data {
    var _serieses: SeriesesQuery.Serieses? = null
    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        // Each match replaces the earlier value, so a repeated key keeps the last object read.
        0 -> _serieses = CountRangeAdapter18.obj().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    val serieses0 = _serieses
    if (serieses0 == null) {
      // If the key was absent or null, missingField throws here, so no Data exists without
      // serieses.
      missingField(reader, "serieses")
    }
    return SeriesesQuery.Data(serieses = serieses0)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: SeriesesQuery.Data,
  ) {
    writer.name("serieses")
    CountRangeAdapter18.obj().toJson(writer, customScalarAdapters,
        value.serieses)
  }
}
