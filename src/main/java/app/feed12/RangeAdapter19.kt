/*
 * Converts the Categories part of ArticleContentFragment, which holds one required range object.
 * DataListAdapter4, through Adapters.typed, handles that object's contents when reading and
 * writing.
 */
package app.feed12

import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.coroutine.context.fail
import r4.JsonReader
import r4.JsonWriter

object RangeAdapter19 : Resolver<ArticleContentFragment.Categories> {
  private val FIELD_NAMES: List<String> = listOf(
      "range"
      )

  override fun accept(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ArticleContentFragment.Categories,
  ) = write(writer, customScalarAdapters, value)


  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ArticleContentFragment.Categories {
    var range: ArticleContentFragment.Range? = null
    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        // range is read without a nullable wrapper, so the only way it stays null is if the key is
        // absent.
        0 -> range = Adapters.typed(DataListAdapter4).resolve(reader, customScalarAdapters)
        else -> break
      }
    }
    // An absent "range" key leads to fail(reader, "range").
    return ArticleContentFragment.Categories(
      range = range ?: fail(reader, "range")
    )
  }

  fun write(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ArticleContentFragment.Categories,
  ) {
    writer.name("range")
    // This uses the same typed(DataListAdapter4) form as the read, so that output can be read back
    // by resolve.
    Adapters.typed(DataListAdapter4).accept(writer, customScalarAdapters, value.range)

  }
}
