/*
 * Reads and writes the Range object of OfficialAccountPagesQuery, which holds an optional string
 * cursor before and a required list data. TypenameFragmentAdapter27 parses each list element under
 * a buffered obj(true) wrapper. toJson writes the same two keys in the same order that
 * RESPONSE_NAMES lists them.
 */
package app.graphql.adapter

import app.graphql3.OfficialAccountPagesQuery
import com.apollographql.apollo3.api.Adapter
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.missingField
import com.apollographql.apollo3.api.obj

object ListPageAdapter3 : Adapter<OfficialAccountPagesQuery.Range> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OfficialAccountPagesQuery.Range {
    var before: String? = null
    var data: List<OfficialAccountPagesQuery.Data1>? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // before may be a JSON null or may be absent; either way it stays null.
        0 -> before = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        // obj(true) buffers each element so TypenameFragmentAdapter27 can rewind within it.
        1 -> data = TypenameFragmentAdapter27.obj(true).list().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Only data is required. {"before":"c1","data":[]} gives before "c1" and an empty list, while
    // a body without data fails through missingField.
    return OfficialAccountPagesQuery.Range(
        before = before,
        data = data ?: missingField(reader, "data")
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OfficialAccountPagesQuery.Range) {
    writer.name("before")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.before)
    writer.name("data")
    // data is written as a JSON array with one object per element, after before.
    TypenameFragmentAdapter27.obj(true).list().toJson(writer, customScalarAdapters, value.data)
  }

  private val RESPONSE_NAMES = listOf("before", "data")
}
