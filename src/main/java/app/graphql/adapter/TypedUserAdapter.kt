/*
 * Builds a FeedQuery FeedItemEntry from one JSON object. A first pass takes "__typename", the
 * reader is rewound, and FeedItemAdapter42 then reads the FeedQueryData fragment from the start of
 * the same object. accept writes "__typename" and lets FeedItemAdapter42.write add the fragment's
 * fields, with no key name of their own.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.feed12.FeedItemAdapter42
import app.feed12.FeedQueryData
import app.graphql2.FeedQuery.FeedItemEntry
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object TypedUserAdapter : Resolver<FeedItemEntry> {
  private val RESPONSE_NAMES = listOf("__typename")

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FeedItemEntry {
    var __typename: String? = null
    var feedItemFragment: FeedQueryData? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
        else -> break
      }
    }
    // The rewind is needed because the key loop has run to the object's end; without it
    // FeedItemAdapter42 would start past every field.
    reader.rewind()

    feedItemFragment = FeedItemAdapter42.resolve(reader, customScalarAdapters)

    // A missing "__typename" is reported only after FeedItemAdapter42 has already read the object.
    if (__typename == null) {
      CoroutineFailures.fail(reader, "__typename")
    }

    return FeedItemEntry(
      __typename = __typename,
      feedItemFragment = feedItemFragment
    )
  }

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FeedItemEntry) {
    writer.name("__typename")
    Adapters.StringAdapter.accept(writer, customScalarAdapters, value.__typename)

    FeedItemAdapter42.write(writer, customScalarAdapters, value.feedItemFragment)
  }
}
