/*
 * Reads and writes FeedHomeAccountSuggestLoadNextQuery.OtherData, pairing a __typename with an
 * optional FeedItemAccountSuggest fragment. readFeedItem starts from a typename the caller has
 * already read, may replace it with one from the reader, and fills the fragment through
 * AccountsAdapter only on a type match. writeFeedItem emits __typename first and then passes a
 * present fragment to AccountsAdapter.b.
 */
package app.graphql.adapter

import app.graphql3.FeedHomeAccountSuggestLoadNextQuery

object FeedItemAccountSuggestAdapter {
  fun readFeedItem(
    reader: r4.f_2,
    customScalarAdapters: n4.a0_2,
    typename: String,
  ): FeedHomeAccountSuggestLoadNextQuery.OtherData {
    var __typename: String? = typename
    while (reader.a1(RESPONSE_NAMES) == 0) {
      __typename = n4.b_2.a.a(reader, customScalarAdapters)
    }
    // The typename parameter is non-null, so this can only fire when a read inside the loop
    // produced null.
    if (__typename ==
      null
    ) {
      throw IllegalStateException("__typename was not found")
    }
    // The fragment is only read when the typename matches its type condition.
    val onFeedItemAccountSuggest = if (
      n4.l_2.b(
        n4.l_2.e("FeedItemAccountSuggest"),
        customScalarAdapters.c,
        __typename,
        customScalarAdapters.d,
        null,
      )
    ) {
      // Go back to the start of the object so the fragment sees all of its fields.
      reader.m()
      AccountsAdapter.a(reader, customScalarAdapters)
    } else {
      // Any other typename leaves the fragment null, and writeFeedItem then writes only
      // __typename.
      null
    }
    return FeedHomeAccountSuggestLoadNextQuery.OtherData(
      __typename =
        __typename,
      onFeedItemAccountSuggest =
        onFeedItemAccountSuggest,
    )
  }

  fun writeFeedItem(
    writer: r4.h_2,
    customScalarAdapters: n4.a0_2,
    `value`: FeedHomeAccountSuggestLoadNextQuery.OtherData,
  ) {
    writer.p0("__typename")
    n4.b_2.a.b(writer, customScalarAdapters, value.__typename)

    if (value.onFeedItemAccountSuggest != null) {
      AccountsAdapter.b(writer, customScalarAdapters, value.onFeedItemAccountSuggest)
    }
  }

  private val RESPONSE_NAMES: List<String> = listOf(
    "__typename",
  )
}
