/*
 * Maps UserFeedQuery.Feed, an object with a single required range, to and from JSON. The contents
 * of range are handled by BeforeDataAdapter27 through Adapters.adapterOf.
 */
package app.graphql.adapter

import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.coroutine.context.Adapters
import app.coroutine.context.fail
import app.graphql2.UserFeedQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object RangeResponseAdapter : Resolver<UserFeedQuery.Feed> {
  /**
   * Only the range key is selected, and index 0 in the when below refers to it.
   */
  private val FIELD_NAMES = listOf("range")

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserFeedQuery.Feed {
    var range: UserFeedQuery.Range? = null

    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        // BeforeDataAdapter27 reads the whole range object; the loop then goes on to the next
        // name.
        0 -> range = Adapters.adapterOf(BeforeDataAdapter27).resolve(reader, customScalarAdapters)
        else -> break
      }
    }

    // A Feed cannot be built without a range, so an absent range is handed to fail.
    if (range == null) fail(reader, "range")

    return UserFeedQuery.Feed(
      range = range
    )
  }

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UserFeedQuery.Feed) = write(writer, customScalarAdapters, value)
  fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UserFeedQuery.Feed) {
    writer.name("range")
    Adapters.adapterOf(BeforeDataAdapter27).write(writer, customScalarAdapters, value.range)
  }
}
