/*
 * Reads and writes OtherFeedItemPopularTopPickChildFragment, whose object holds three string keys
 * and two optional inline fragments. fromTypename takes a __typename its caller has already read
 * and scans the plain keys. Then, for each fragment whose type condition holds, it calls
 * reader.m() and passes the same reader to that fragment's adapter. writeFields emits the plain
 * keys in order, then each non-null fragment through its own adapter, with no key of its own.
 */
package app.feed12

object FeedItemAdapter8 {

  fun fromTypename(
    reader: r4.f_2,
    customScalarAdapters: n4.a0_2,
    typename: String
  ): OtherFeedItemPopularTopPickChildFragment {

    // Starts from the caller's typename; a "__typename" key found in the loop replaces it.
    var __typename = typename
    var id: String? = null
    var stat_target: String? = null
    var onFeedItemArticle: FeedItemFragments.OnFeedItemArticle? = null
    var onFeedItemArticleSponsor: FeedItemFragments.OnFeedItemArticleSponsor? = null

    while (true) {
      when (reader.a1(RESPONSE_NAMES)) {
        0 -> __typename = n4.b_2.a.a(reader, customScalarAdapters)
        1 -> id = n4.b_2.a.a(reader, customScalarAdapters)
        2 -> stat_target = n4.b_2.a.a(reader, customScalarAdapters)
        else -> break
      }
    }

    // Throws an IllegalStateException when __typename is null, before any fragment is matched.
    check(__typename != null) { "__typename was not found" }

    // each inline fragment is read only when the type condition matches
    if (n4.l_2.b(
            n4.l_2.e("FeedItemArticle"),
            customScalarAdapters.c,
            __typename,
            customScalarAdapters.d,
            null
        )
    ) {
      reader.m()
      onFeedItemArticle = ArticleWrapperAdapter.a(reader, customScalarAdapters)
    }
    // This test runs whatever the first one gave, so both fragments can be filled for one object.
    if (n4.l_2.b(
            n4.l_2.e("FeedItemArticleSponsor"),
            customScalarAdapters.c,
            __typename,
            customScalarAdapters.d,
            null
        )
    ) {
      reader.m()
      onFeedItemArticleSponsor =
        ArticleAdapter3.a(reader, customScalarAdapters)
    }

    if (id == null) {
      n4.f_2.a(reader, "id")
    }
    if (stat_target == null) {
      n4.f_2.a(reader, "stat_target")
    }

    return OtherFeedItemPopularTopPickChildFragment(
        __typename!!,
        id,
        stat_target,
        onFeedItemArticle,
        onFeedItemArticleSponsor
    )
  }

  fun writeFields(
    writer: r4.h_2,
    customScalarAdapters: n4.a0_2,
    value: OtherFeedItemPopularTopPickChildFragment
  ) {
    writer.p0("__typename")
    n4.b_2.a.b(writer, customScalarAdapters, value.__typename)
    writer.p0("id")
    n4.b_2.a.b(writer, customScalarAdapters, value.id)
    writer.p0("stat_target")
    n4.b_2.a.b(writer, customScalarAdapters, value.stat_target)
    value.onFeedItemArticle?.let { ArticleWrapperAdapter.toJson(writer, customScalarAdapters, it) }
    value.onFeedItemArticleSponsor?.let { ArticleAdapter3.write(writer, customScalarAdapters, it) }
  }

  private val RESPONSE_NAMES = listOf(
      *arrayOf(
          "__typename",
          "id",
          "stat_target"
      )
  )
}
