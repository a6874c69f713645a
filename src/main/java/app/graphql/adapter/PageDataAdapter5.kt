/*
 * Converts a Range of CurrentUserPagesPQuery between JSON and Kotlin. A Range has a nullable
 * "before" string and a required "data" list. fromJson takes both fields in whatever order
 * selectName meets them, then demands "data" before building the Range. toJson writes "before" and
 * then "data". TypenameFragmentOwnerAdapter reads and writes every list element.
 */
package app.graphql.adapter

import app.graphql3.CurrentUserPagesPQuery
import com.apollographql.apollo3.api.Adapter
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.missingField
import com.apollographql.apollo3.api.obj

public object PageDataAdapter5 : Adapter<CurrentUserPagesPQuery.Range> {
  private val FIELD_NAMES: List<String> = listOf("before", "data")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      CurrentUserPagesPQuery.Range {
    var _before: String? = null
    var _data: List<CurrentUserPagesPQuery.Data1>? = null
    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        // before has no missingField check: an absent key and a JSON null both leave it null in
        // the Range.
        0 -> _before = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        // list() applies the wrapped adapter to each item of the JSON array. obj(true) buffers
        // each element object so TypenameFragmentOwnerAdapter can rewind within it.
        1 -> _data = TypenameFragmentOwnerAdapter.obj(true).list().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    val data0 = _data
    if (data0 == null) {
      missingField(reader, "data")
    }
    return CurrentUserPagesPQuery.Range(
      before = _before,
      data = data0
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: CurrentUserPagesPQuery.Range,
  ) {
    writer.name("before")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.before)

    writer.name("data")
    TypenameFragmentOwnerAdapter.obj(true).list().toJson(writer,
        customScalarAdapters, value.data)
  }
}
