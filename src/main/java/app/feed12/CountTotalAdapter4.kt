/*
 * Reads and writes the Comments object of ArticleStatsFragment, whose only field is the integer
 * count_total.
 */
package app.feed12

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.util.AbstractQueueBase
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

public object CountTotalAdapter4 : Resolver<ArticleStatsFragment.Comments> {
  private val RESPONSE_NAMES: List<String> = AbstractQueueBase.listOf("count_total")


  /**
   * Branch 0 is the only key taken, so {"count_total": 12} yields Comments(12). If the key is
   * absent, CoroutineFailures.fail is called with count_total before the object is built.
   */
  public override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ArticleStatsFragment.Comments {
    var _count_total: Int? = null
    while(true) {
      when(reader.selectName(RESPONSE_NAMES)) {
        0 -> {
          _count_total = Adapters.IntAdapter.resolve(reader, customScalarAdapters)
        }
        else -> break
      }
    }
    val count_total = _count_total
    if (count_total == null) {
      CoroutineFailures.fail(reader, "count_total")
    }
    return ArticleStatsFragment.Comments(count_total)
  }


  public override fun accept(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ArticleStatsFragment.Comments,
  ) {
    // Only the key and its value are written; the caller opens and closes the surrounding object.
    writer.name("count_total")
    Adapters.IntAdapter.accept(writer, customScalarAdapters, value.count_total)
  }
}
