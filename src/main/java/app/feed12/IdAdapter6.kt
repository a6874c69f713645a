/*
 * Reads and writes the Series object of ArticleBlocksFragment, which holds a single required
 * string id.
 */
package app.feed12

import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.coroutine.context.fail
import r4.JsonReader
import r4.JsonWriter

object IdAdapter6 : Resolver<ArticleBlocksFragment.Series> {
  private val FIELD_NAMES: List<String> = listOf(
      "id"
      )

  override fun accept(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ArticleBlocksFragment.Series,
  ) = write(writer, customScalarAdapters, value)


  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ArticleBlocksFragment.Series {
    // id is read with StringAdapter rather than NullableStringAdapter, unlike the optional strings
    // in ContactAdapter.
    var id: String? = null
    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> id =
            Adapters.StringAdapter.resolve(reader, customScalarAdapters)
        else -> break
      }
    }
    // If no "id" key was read, fail(reader, "id") is called instead of building a Series.
    return ArticleBlocksFragment.Series(
      id = id ?: fail(reader, "id")
    )
  }

  fun write(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ArticleBlocksFragment.Series,
  ) {
    // Only the id is written, matching the single entry in FIELD_NAMES.
    writer.name("id")
    Adapters.StringAdapter.accept(writer, customScalarAdapters, value.id)

  }
}
