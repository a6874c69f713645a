/*
 * Maps the Range page of PageFollowersQuery to and from JSON: an optional "before" cursor and a
 * required "data" list of followers. TypenameAndMetaAdapter2 reads and writes each follower as a
 * buffered object. This page carries no "after" key.
 */
package app.graphql.adapter

import app.graphql3.PageFollowersQuery
import app.graphql3.PageFollowersQuery.Range
import com.apollographql.apollo3.api.Adapter
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.missingField
import com.apollographql.apollo3.api.obj

object PagedDataAdapter10 : Adapter<Range> {
  private val RESPONSE_NAMES = listOf(
      "before",
      "data"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Range {
    var _before: String? = null
    var _data: List<PageFollowersQuery.Follower>? = null
    loop@while (true) {
      when(reader.selectName(RESPONSE_NAMES)) {
        0 -> _before = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        // list() reads a JSON array, so an empty array gives an empty list that passes the
        // required check, while a missing key leaves _data null.
        1 -> _data = TypenameAndMetaAdapter2.obj(true).list().fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }

    return Range(
        before = _before,
        data = _data ?: missingField(reader, "data")
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: Range,
  ) {
    // Both keys are always written; a null before becomes JSON null rather than being left out.
    writer.name("before")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.before)

    writer.name("data")
    TypenameAndMetaAdapter2.obj(true).list().toJson(writer, customScalarAdapters, value.data)
  }
}
