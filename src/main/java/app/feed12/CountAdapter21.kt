/*
 * Reads and writes the Reactions object of ArticleMultiColumnFragment, which carries one integer
 * field, count.
 */
package app.feed12

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.util.AbstractQueueBase
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

public object CountAdapter21 : Resolver<ArticleMultiColumnFragment.Reactions> {
  private val RESPONSE_NAMES: List<String> = AbstractQueueBase.listOf("count")


  /**
   * For {"count": 3} the loop takes branch 0 and returns Reactions(3). When count never appears,
   * CoroutineFailures.fail is called with the name count.
   */
  public override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ArticleMultiColumnFragment.Reactions {
    var _count: Int? = null
    while(true) {
      when(reader.selectName(RESPONSE_NAMES)) {
        0 -> {
          _count = Adapters.IntAdapter.resolve(reader, customScalarAdapters)
        }
        else -> break
      }
    }
    val count = _count
    if (count == null) {
      CoroutineFailures.fail(reader, "count")
    }
    return ArticleMultiColumnFragment.Reactions(count)
  }


  public override fun accept(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ArticleMultiColumnFragment.Reactions,
  ) {
    // Writes only the key and its value; opening and closing the object is left to the caller.
    writer.name("count")
    Adapters.IntAdapter.accept(writer, customScalarAdapters, value.count)
  }
}
