/*
 * Converts a Range5 page between JSON and the model. resolve scans the object's keys into local
 * variables and then builds Range5, while accept and write emit the same two keys back in list
 * order. Each item of data goes through TypedWrapperAdapter2, wrapped as non-null inside a list.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.coroutine.context.fail
import app.graphql3.SearchTopQuery.Range5
import app.graphql3.SearchTopQuery.Data6
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Reads and writes Range5. The when indices below follow the order of RESPONSE_NAMES, so
 * reordering that list means renumbering the branches.
 */
object BeforeDataPageAdapter2 : Resolver<Range5> {
  private val RESPONSE_NAMES = listOf("before", "data")

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Range5) {
    write(writer, customScalarAdapters, value)
  }

  /**
   * If the before key is absent, before stays null, but an absent data key reaches fail. If a key
   * repeats, its last value wins.
   */
  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Range5 {
    var before: String? = null
    var data: List<Data6>? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> before = Adapters.NullableStringAdapter.resolve(reader, customScalarAdapters)
        1 -> data = Adapters.list(Adapters.nonNull(TypedWrapperAdapter2, true)).resolve(reader, customScalarAdapters)
        else -> break
      }
    }
    return Range5(
      before = before,
      data = data ?: fail(reader, "data"),
    )
  }

  /**
   * Emits only name and value pairs and opens no object, so the caller supplies the enclosing
   * braces.
   */
  fun write(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: Range5,
  ) {
    writer.name("before")
    Adapters.NullableStringAdapter.accept(writer, customScalarAdapters, value.before)
    writer.name("data")
    Adapters.list(Adapters.nonNull(TypedWrapperAdapter2, true)).write(writer, customScalarAdapters, value.data)
  }
}
