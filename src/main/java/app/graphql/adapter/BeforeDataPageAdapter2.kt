package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.coroutine.context.fail
import app.graphql3.SearchTopQuery.ArticlesRange
import app.graphql3.SearchTopQuery.TypedWrapper
import app.json.JsonReader
import app.json.JsonWriter

/**
 * Reads and writes ArticlesRange. The when indices below follow the order of RESPONSE_NAMES, so
 * reordering that list means renumbering the branches.
 */
object BeforeDataPageAdapter2 : Resolver<ArticlesRange> {
  private val RESPONSE_NAMES = listOf("before", "data")

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ArticlesRange) {
    write(writer, customScalarAdapters, value)
  }

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ArticlesRange {
    var before: String? = null
    var data: List<TypedWrapper>? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> before = Adapters.NullableStringAdapter.resolve(reader, customScalarAdapters)
        1 -> data = Adapters.list(Adapters.nonNull(TypedWrapperAdapter2, true)).resolve(reader, customScalarAdapters)
        else -> break
      }
    }
    // before may be absent and then stays null. A missing data key goes to fail rather than
    // becoming an empty list.
    return ArticlesRange(
      before = before,
      data = data ?: fail(reader, "data"),
    )
  }

  fun write(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ArticlesRange,
  ) {
    writer.name("before")
    Adapters.NullableStringAdapter.accept(writer, customScalarAdapters, value.before)
    writer.name("data")
    Adapters.list(Adapters.nonNull(TypedWrapperAdapter2, true)).write(writer, customScalarAdapters, value.data)
  }
}
