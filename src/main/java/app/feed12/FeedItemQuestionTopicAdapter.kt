/*
 * Converts a FeedItem.Series to and from JSON: __typename is read and written as a string, and the
 * remaining fields go through ProfileStatDataAdapter as a fragment sharing the same JSON object.
 * It keeps the same scan, rewind and delegate order as FeedItemFragmentAdapter2, so both adapters
 * read a fragment from an object already entered by the caller.
 */
package app.feed12

import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.util.AbstractQueueBase

object FeedItemQuestionTopicAdapter : Resolver<FeedItem.Series> {
  private val TYPENAME_KEY = AbstractQueueBase.names("__typename")

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FeedItem.Series {
    var typename: String? = null

    while (true) {
      // Only a result of 0 stores a value, so a repeated __typename key would overwrite the
      // earlier one, and any other result stops the loop.
      when (reader.selectName(TYPENAME_KEY)) {
        0 -> typename = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
        else -> break
      }
    }
    // Rewinds so ProfileStatDataAdapter reads the object from its start, not after __typename.
    reader.rewind()
    val norteViaFragment = ProfileStatDataAdapter.resolve(reader, customScalarAdapters)
    // If no __typename was seen, CoroutineFailures.fail handles it, so the series never gets a null
    // typename.
    return FeedItem.Series(
      typename ?: CoroutineFailures.fail(reader, "__typename"),
      norteViaFragment
    )
  }

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FeedItem.Series) {
    write(writer, customScalarAdapters, value)
  }

  /**
   * Writes into the caller's open object with no begin or end of its own: __typename first, then
   * ProfileStatDataAdapter's fields.
   */
  fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FeedItem.Series) {
    writer.name("__typename")
    Adapters.StringAdapter.accept(writer, customScalarAdapters, value.__typename)
    ProfileStatDataAdapter.accept(writer, customScalarAdapters, value.norteViaFragment)
  }
}
