package app.graphql.adapter

import app.feed12.FeedItemAdapter5
import app.graphql3.FeedNextQuery

public object  TypenameWithNodeAdapter : n4.a_2<FeedNextQuery.FeedNextItem> {
  override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2):
      FeedNextQuery.FeedNextItem {
    var __typename: String? = null

    while(true) {
      when (reader.a1(RESPONSE_NAMES)) {
        0 -> __typename = n4.b_2.a.a(reader, customScalarAdapters)
        else -> break
      }
    }
    // Go back to the start of the object so the fragment sees all of its fields.
    reader.m()
    // FeedItemAdapter5 reads from the rewound reader, so it has to come after the typename loop.
    val fragment1 = FeedItemAdapter5.a(reader, customScalarAdapters)
    // A missing typename is only detected after the fragment has already been read.
    return FeedNextQuery.FeedNextItem(
      typename = __typename ?: n4.f_2.a(reader, "__typename"),
      feedItemNextFragment = fragment1
    )
  }

  override fun b(
    writer: r4.h_2,
    customScalarAdapters: n4.a0_2,
    `value`: FeedNextQuery.FeedNextItem,
  ) {
    writer.p0("__typename")
    n4.b_2.a.b(writer, customScalarAdapters, value.typename)
    // Fragment fields are written at the same level as __typename, with no wrapping key.
    FeedItemAdapter5.b(writer, customScalarAdapters, value.feedItemNextFragment)
  }

  private val RESPONSE_NAMES: List<String> = listOf("__typename")
}
