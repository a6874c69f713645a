/*
 * Converts BusinessAgenciesQuery.Agencies to and from JSON as an object with one required range
 * entry, passing the entry's contents to BeforeDataPageAdapter5 through obj().
 */
package app.graphql.adapter

import app.graphql3.BusinessAgenciesQuery
import com.apollographql.apollo3.api.Adapter
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField
import com.apollographql.apollo3.api.obj

/** Range wrapper */
object RangeWrapperAdapter10 : Adapter<BusinessAgenciesQuery.Agencies> {
  private val RESPONSE_FIELDS = listOf("range")

  fun writeValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: BusinessAgenciesQuery.Agencies) {
    writer.name("range")
    // The name must be written before the value. obj() then opens and closes the nested range
    // object around the fields that BeforeDataPageAdapter5 writes.
    BeforeDataPageAdapter5.obj().toJson(writer, customScalarAdapters, value.range)
  }

  override fun fromJson(reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters): BusinessAgenciesQuery.Agencies {
    var range: BusinessAgenciesQuery.Range? = null
    loop@ while (true) {
      when (reader.selectName(RESPONSE_FIELDS)) {
        0 -> range = BeforeDataPageAdapter5.obj().fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // An agencies object with no range, such as {}, fails here through missingField, which throws,
    // so Agencies is never built with a null range.
    if (range == null) {
      missingField(reader, "range")
    }
    return BusinessAgenciesQuery.Agencies(range)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: BusinessAgenciesQuery.Agencies) {
    writeValue(writer, customScalarAdapters, value)
  }
}
