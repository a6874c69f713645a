/*
 * Builds a Data2 by reading one JSON object twice. A first pass picks up "__typename", then the
 * reader is rewound so SearchItemAdapter4 can read the fragment's fields from the same object.
 * accept mirrors this by writing "__typename" and then letting SearchItemAdapter4 add its own keys
 * to that object.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.feed12.SearchItem
import app.feed12.SearchItemAdapter4
import app.graphql3.FeedHomePodcastRecentPodcasterLoadNextQuery.Data2
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Reads a Data2: __typename plus the SearchItemAccountFragment fields from the same JSON
 * object.
 */
internal object FeedItemPageSponsorAdapter : Resolver<Data2> {
  private val RESPONSE_NAMES = listOf("__typename")

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data2 {
    var __typename: String? = null
    var searchItemAccountFragment: SearchItem? = null

    while (true) {
      // Only "__typename" is matched here, and the fragment's keys are skipped in this pass.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
        else -> break
      }
    }
    // Without rewind the reader would sit at the object's end, and SearchItemAdapter4 would find
    // no fields. rewind needs a reader that can go back to the start of the current object.
    reader.rewind()

    searchItemAccountFragment = SearchItemAdapter4.resolve(reader, customScalarAdapters)

    // This check runs after the fragment read, so a missing __typename is reported only once
    // SearchItemAdapter4 has consumed the object.
    if (__typename == null) {
      CoroutineFailures.fail(reader, "__typename")
    }

    return Data2(
      __typename = __typename,
      searchItemAccountFragment = searchItemAccountFragment
    )
  }

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data2) {
    writer.name("__typename")
    Adapters.StringAdapter.accept(writer, customScalarAdapters, value.__typename)

    SearchItemAdapter4.toJson(writer, customScalarAdapters, value.searchItemAccountFragment)
  }
}
