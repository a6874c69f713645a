/*
 * Reads and writes FollowTopicSaveMutation.Followers, an object with a single required integer
 * count. resolve pulls fields by name from the reader and reports a missing count through
 * CoroutineFailures.fail. accept writes the same key back, so the two directions match.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.FollowTopicSaveMutation
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object CountAdapter17 : Resolver<FollowTopicSaveMutation.Followers> {
  private val responseNames = listOf("count")

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FollowTopicSaveMutation.Followers {
    var count: Int? = null

    while (true) {
      // selectName gives 0 for count, and any other result ends the loop, so reading stops there
      // with count still null if it was never matched.
      when (reader.selectName(responseNames)) {
        0 -> count = Adapters.IntAdapter.resolve(reader, customScalarAdapters)
        else -> break
      }
    }

    if (count == null) {
      CoroutineFailures.fail(reader, "count")
    }

    return FollowTopicSaveMutation.Followers(
        count = count
    )
  }

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FollowTopicSaveMutation.Followers) {
    writer.name("count")
    Adapters.IntAdapter.accept(writer, customScalarAdapters, value.count)
  }
}
