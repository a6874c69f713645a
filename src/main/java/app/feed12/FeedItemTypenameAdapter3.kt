/*
 * Reads and writes FeedQueryData.Article4, whose own field is __typename and whose other fields
 * come from a fragment handled by StatArticleAdapter. resolve scans the object for __typename,
 * rewinds, hands the same object to StatArticleAdapter, then builds Article4 from both results;
 * writeFragment mirrors this order on output.
 */
package app.feed12

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object FeedItemTypenameAdapter3 : Resolver<FeedQueryData.Article4> {
  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FeedQueryData.Article4 {
    var _typename: String? = null
    while (true) {
      // The loop keeps going while selectName returns 0, the index of "__typename" in
      // RESPONSE_NAMES, and stops on any other result.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _typename = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
        else -> break
      }
    }
    // Read the same object again for the fragment's fields
    reader.rewind()
    val feedItemShareArticleFragment = StatArticleAdapter.resolve(reader, customScalarAdapters)
    // This runs only after the fragment read, so a missing __typename is reported after
    // StatArticleAdapter has already consumed the object.
    if (_typename == null) {
      CoroutineFailures.fail(reader, "__typename")
    }
    return FeedQueryData.Article4(
      __typename = _typename,
      feedItemShareArticleFragment = feedItemShareArticleFragment
    )
  }

  /**
   * Any value that is not FeedQueryData.Article4 fails the cast with ClassCastException.
   */
  override fun accept(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: FeedQueryData.Article4
  ) = writeFragment(writer, customScalarAdapters, `value` as FeedQueryData.Article4)

  fun writeFragment(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: FeedQueryData.Article4
  ) {
    // No object is opened here, so the caller must already have started the enclosing object, and
    // both writes land in it.
    writer.name("__typename")
    Adapters.StringAdapter.accept(writer, customScalarAdapters, value.__typename)
    StatArticleAdapter.accept(writer, customScalarAdapters,
        value.feedItemShareArticleFragment)
  }

  private val RESPONSE_NAMES: List<String> = listOf("__typename")
}
