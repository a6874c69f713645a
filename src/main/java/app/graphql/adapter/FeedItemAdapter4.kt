/*
 * Reads and writes the catch-all OtherData variant of a feed item, which always has a __typename
 * and may carry the FeedItemAccountSuggest inline fragment. readFeedItem takes a typename the
 * caller already found and lets a __typename key in the object replace it. It then resolves the
 * fragment through AccountsAdapter3 only when the type condition matches. writeFeedItem emits
 * __typename and then the fragment's fields when the fragment is present.
 */
package app.graphql.adapter

import app.coroutine.context.StringAdapter

import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.TypeConditions
import app.graphql3.FeedExploreAccountSuggestLoadNextQuery.OnFeedItemAccountSuggest
import app.graphql3.FeedExploreAccountSuggestLoadNextQuery.OtherData
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object FeedItemAdapter4 {
  private val RESPONSE_NAMES: List<String> = listOf("__typename")

  fun writeFeedItem(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: OtherData,
  ) {
    writer.name("__typename")
    StringAdapter.accept(writer, customScalarAdapters, value.__typename)

    // The fragment's fields follow __typename on the same writer, since no object is begun here.
    // Nothing is written for them when the fragment is null.
    value.getOnFeedItemAccountSuggest()?.let { AccountsAdapter3.write(writer, customScalarAdapters, it) }
  }

  fun readFeedItem(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters,
    typename: String,
  ): OtherData {
    // The parameter seeds this local, so when no __typename key is read, the caller's typename is
    // the one stored in the result.
    var typename: String? = typename

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> typename = StringAdapter.resolve(reader, customScalarAdapters)
        else -> break
      }
    }
    check(typename != null) {
      "__typename was not found"
    }
    val type = TypeConditions.compiledType("FeedItemAccountSuggest")
    val possibleTypes = customScalarAdapters.possibleTypes
    val runtimeTypes = customScalarAdapters.runtimeTypes
    var onFeedItemAccountSuggest: OnFeedItemAccountSuggest? = null
    // possibleTypes and runtimeTypes from customScalarAdapters decide the match. When it fails,
    // the reader is not rewound and onFeedItemAccountSuggest stays null.
    if (type.matches(possibleTypes, typename, runtimeTypes, null)) {
      // Go back to the start of the object so the inline fragment adapter reads it in full
      reader.rewind()
      onFeedItemAccountSuggest = AccountsAdapter3.resolve(reader, customScalarAdapters)
    }
    return OtherData(
      __typename = typename,
      onFeedItemAccountSuggest = onFeedItemAccountSuggest
    )
  }
}
