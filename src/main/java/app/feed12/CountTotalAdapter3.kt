/*
 * Reads and writes ArticleSearchPostViewFragment.Comments, whose only field is a required
 * count_total integer taken from the key of the same name.
 */
package app.feed12

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.util.AbstractQueueBase

object CountTotalAdapter3 : Resolver<ArticleSearchPostViewFragment.Comments> {

  private val responseNames = AbstractQueueBase.of("count_total")

  public override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ArticleSearchPostViewFragment.Comments {
    var count_total: Int? = null
    loop@ while (true) {
      when (reader.selectName(responseNames)) {
        // For {"count_total": 7}, this branch sets 7. A second count_total key later in the object
        // would replace it.
        0 -> count_total = Adapters.IntAdapter.resolve(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // Runs once the whole object has been scanned. With no count_total key, fail is called with
    // that key name, which is also the key accept writes.
    if (count_total == null) {
      CoroutineFailures.fail(reader, "count_total")
    }
    return ArticleSearchPostViewFragment.Comments(
      count_total = count_total,
    )
  }

  public override fun accept(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ArticleSearchPostViewFragment.Comments,
  ) {
    // The written key is the one listed in responseNames, so the output reads back into
    // count_total.
    writer.name("count_total")
    Adapters.IntAdapter.accept(writer, customScalarAdapters, value.count_total)
  }
}
