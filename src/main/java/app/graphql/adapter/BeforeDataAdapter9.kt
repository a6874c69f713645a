/*
 * Reads and writes a Range made of an optional before string and a list of data items, with
 * TypedNodeAdapter10 handling each element. resolve accepts the two fields in either order and
 * then requires data to have been seen. writeTyped always writes before first and then data. It
 * uses the same adapter chains as resolve, so its output reads back into an equal Range.
 */
package app.graphql.adapter

import app.coroutine.context.fail

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.RecentAndPopularTopicsQuery.Data1
import app.graphql3.RecentAndPopularTopicsQuery.Range
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.util.AbstractQueueBase

object BeforeDataAdapter9 : Resolver<Range> {
  private val fieldNames = listOf("before", "data")

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: Range) = writeTyped(writer, customScalarAdapters, value)

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters)
      : Range {

    // before is optional: whether it is absent or a JSON null, it stays null and is passed on as
    // null.
    var before: String? = null
    var data: List<Data1?>? = null

    while (true) {
      when (reader.selectName(fieldNames)) {
        0 -> before = Adapters.NullableStringAdapter.resolve(reader, customScalarAdapters)
        // Each list element is read with TypedNodeAdapter10; an element may be null.
        1 -> data =
            Adapters.list(Adapters.nullable(Adapters.obj(TypedNodeAdapter10, true))).resolve(reader,
                customScalarAdapters)
        else -> break
      }
    }

    // Only a missing or null list is reported, by name, through fail. An empty list or a list
    // holding null elements is accepted.
    if (data == null) fail(reader, "data")
    return Range(before = before, data = data)
  }

  fun writeTyped(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: Range) {

    writer.name("before")
    Adapters.NullableStringAdapter.accept(writer, customScalarAdapters, value.before)

    // The list is written through writeValue, while the scalar above uses accept. Both go through
    // the same adapter chain as the read side.
    writer.name("data")
    Adapters.list(Adapters.nullable(Adapters.obj(TypedNodeAdapter10, true))).writeValue(writer,
        customScalarAdapters, value.data)
  }
}
