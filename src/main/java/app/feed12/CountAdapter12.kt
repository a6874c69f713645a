/*
 * Converts a single required count key to PageOnAccountFragment.Followers and writes it back under
 * the same key.
 */
package app.feed12

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.util.AbstractQueueBase

object CountAdapter12 : Resolver<PageOnAccountFragment.Followers> {

  private val responseNames = AbstractQueueBase.of("count")

  public override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      PageOnAccountFragment.Followers {
    var count: Int? = null
    loop@ while (true) {
      when (reader.selectName(responseNames)) {
        // For {"count": 12}, the first selectName gives 0 and count becomes 12. The next call has
        // no listed key left and falls to else, which ends the loop with Followers(count = 12).
        0 -> count = Adapters.IntAdapter.resolve(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // A repeated count key keeps the last value, and an absent key leaves count null and calls
    // fail with "count".
    if (count == null) {
      CoroutineFailures.fail(reader, "count")
    }
    return PageOnAccountFragment.Followers(
      count = count,
    )
  }

  public override fun accept(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: PageOnAccountFragment.Followers,
  ) {
    writer.name("count")
    Adapters.IntAdapter.accept(writer, customScalarAdapters, value.count)
  }
}
