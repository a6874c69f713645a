/*
 * Reads and writes FeedQueryData.Article1, whose only direct field is __typename; everything else
 * comes from a fragment. resolve scans for the type name, rewinds, and lets PageFragmentAdapter4
 * parse the same object. write mirrors this by emitting __typename and then letting the fragment
 * adapter add its fields beside it.
 */
package app.feed12

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.util.AbstractQueueBase
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object FeedItemRefAdapter : Resolver<FeedQueryData.Article1> {
  private val RESPONSE_NAMES =
      AbstractQueueBase.listOfSingle(
          "__typename"
      )

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) : FeedQueryData.Article1 {
    var typename: String? = null
    while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> typename = Adapters.StringAdapter.resolve(reader, customScalarAdapters)

        else -> break
      }
    }

    // Read the same object again for the fragment's fields
    reader.rewind()
    val articleFragment = PageFragmentAdapter4.resolve(reader, customScalarAdapters)

    // The type name is required and is routed to CoroutineFailures.fail if the object lacked it,
    // but only after the fragment has already been parsed.
    return FeedQueryData.Article1(
          __typename = typename ?: CoroutineFailures.fail(reader, "__typename"),
          articleFragment = articleFragment
        )
  }

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FeedQueryData.Article1) = write(writer, customScalarAdapters, value)
  fun write(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: FeedQueryData.Article1,
  ) {
    writer.name("__typename")
    Adapters.StringAdapter.write(writer, customScalarAdapters, value.__typename)
    // No nested name is written first, so the fragment's fields land in the same JSON object as
    // __typename.
    PageFragmentAdapter4.accept(writer, customScalarAdapters, value.articleFragment)
  }
}
