/*
 * Maps the Range of TopicFeedQuery between JSON and Kotlin: an optional before string and a
 * required list whose elements are each parsed and written by TypenameUkFragmentAdapter.
 */
package app.graphql.adapter

import app.coroutine.context.Adapter
import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.fail
import app.graphql2.TopicFeedQuery.Range
import app.graphql3.TypenameUkFragment
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

private val fieldNames = listOf<String>(
  "before",
  "data",
)

public object BeforeDataAdapter21 : Adapter<Range> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Range  {
    var before: String? = null
    var data: List<TypenameUkFragment>? = null

      while (true) {
      when (reader.selectName(fieldNames)) {
        // Uses a nullable adapter, so a JSON null and an absent key both leave before as null, and
        // no check follows.
        0 -> before = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
        1 -> data = Adapters.list(Adapters.obj(TypenameUkFragmentAdapter,
            true)).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Only data is mandatory. An empty list passes, since the check rejects null only.
    if (data == null) {
      fail(reader, "data")
    }

    return Range(
            before = before,
            data = data)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: Range
  ) {
    // before is always written, as JSON null when it has no value. data uses the same list adapter
    // as fromJson, so a round trip keeps its shape.
    writer.name("before")
    Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.before)
    writer.name("data")
    Adapters.list(Adapters.obj(TypenameUkFragmentAdapter, true)).toJson(writer,
        customScalarAdapters, value.data)
  }
}
