/*
 * Maps the comments object of ArticleWatcherFragment, which holds one required integer,
 * count_total, to and from JSON.
 */
package app.feed12

import app.coroutine.context.Adapter
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.IntAdapter
import app.coroutine.context.missingField
import r4.JsonReader
import r4.JsonWriter

object CountAdapter14 : Adapter<ArticleWatcherFragment.Comments> {

  private val RESPONSE_NAMES = listOf("count_total")

  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters,
  ): ArticleWatcherFragment.Comments {
    var count_total: Int? = null
    // Any selectName result other than 0 ends the loop. If count_total was never read, it stays
    // null and reaches missingField.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> count_total = IntAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    if (count_total == null) {
      missingField(reader, "count_total")
    }
    return ArticleWatcherFragment.Comments(
      count_total = count_total
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ArticleWatcherFragment.Comments,
  ) {
    // The pair is written without object braces, so it lands in an object the caller has already
    // begun.
    writer.name("count_total")
    IntAdapter.toJson(writer, customScalarAdapters, value.count_total)
  }
}
