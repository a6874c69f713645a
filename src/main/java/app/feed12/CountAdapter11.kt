/*
 * Converts a Star's single count field between JSON and the object. Writing emits the "count" name
 * and then the integer; reading collects count while field names match, then builds the Star from
 * it.
 */
package app.feed12

import app.util.AbstractQueueBase
import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object CountAdapter11 : Resolver<UserOnAccountFragment.Star> {
  private val responseFields: List<String> = AbstractQueueBase.listOf("count")

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UserOnAccountFragment.Star) {
    writer.name("count")
    Adapters.intAdapter.accept(writer, customScalarAdapters, value.count)
  }

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserOnAccountFragment.Star {
    var count: Int? = null
    while(true) {
      // Index 0 is "count", the only entry in responseFields, and any other result from selectName
      // ends the loop.
      when (reader.selectName(responseFields)) {
        0 -> count = Adapters.intAdapter.resolve(reader, customScalarAdapters)
        else -> break
      }
    }
    // If no count was read, count is still null, so CoroutineFailures.fail is called with the
    // reader and "count" rather than using a default.
    return UserOnAccountFragment.Star(
          count = count ?: CoroutineFailures.fail(reader, "count")
    )
  }
}
