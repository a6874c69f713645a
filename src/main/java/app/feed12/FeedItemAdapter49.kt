package app.feed12

object FeedItemAdapter49 {
  private val RESPONSE_NAMES = listOf("__typename", "id", "stat_target")

  fun fromJson(
    reader: r4.f_2,
    customScalarAdapters: n4.a0_2,
    __typename: String,
  ): FeedItemArticleSponsorFeedItemPopularTopPickChildFragment {
    // Starts from the caller's __typename. A __typename read from the stream replaces it, and a null
    // read from the stream fails the check below.
    var __typename: String? = __typename
    var id: String? = null
    var stat_target: String? = null
    var onFeedItemArticle: FeedItemFragments.OnFeedItemArticle? = null
    var onFeedItemArticleSponsor: FeedItemFragments.OnFeedItemArticleSponsor? = null

    while (true) {
      when (reader.a1(RESPONSE_NAMES)) {
        0 -> __typename = n4.b_2.a.a(reader, customScalarAdapters) as String?
        1 -> id = n4.b_2.a.a(reader, customScalarAdapters) as String?
        2 -> stat_target = n4.b_2.a.a(reader, customScalarAdapters) as String?
        else -> break
      }
    }

    // Throws IllegalStateException with this message if no __typename remains.
    check(__typename != null) {
      "__typename was not found"
    }
    // The article part is only read when the type matches FeedItemArticle
    if (n4.l_2.b(n4.l_2.e("FeedItemArticle"), customScalarAdapters.c, __typename, customScalarAdapters.d, null)) {
      reader.m()
      onFeedItemArticle = ArticleWrapperAdapter.a(reader, customScalarAdapters)
    }
    // Read for every type, unlike the article part above.
    reader.m()
    onFeedItemArticleSponsor = ArticleAdapter3.a(reader, customScalarAdapters)

    // id and stat_target are checked only after both fragments have been read.
    if (id == null) {
      n4.f_2.a(reader, "id")
    }
    if (stat_target == null) {
      n4.f_2.a(reader, "stat_target")
    }

    return FeedItemArticleSponsorFeedItemPopularTopPickChildFragment(
      typename = __typename,
      id = id,
      statTarget = stat_target,
      onFeedItemArticleSponsor = onFeedItemArticleSponsor,
      onFeedItemArticle = onFeedItemArticle,
    )
  }

  fun toJson(
    writer: r4.h_2,
    customScalarAdapters: n4.a0_2,
    value: FeedItemArticleSponsorFeedItemPopularTopPickChildFragment,
  ) {
    writer.p0("__typename")
    n4.b_2.a.b(writer, customScalarAdapters, value.typename)

    writer.p0("id")
    n4.b_2.a.b(writer, customScalarAdapters, value.id)

    writer.p0("stat_target")
    n4.b_2.a.b(writer, customScalarAdapters, value.statTarget)

    // The article part is written only when present. The sponsor fragment is always written.
    if (value.onFeedItemArticle != null) {
      ArticleWrapperAdapter.toJson(writer, customScalarAdapters, value.onFeedItemArticle)
    }

    ArticleAdapter3.toJson(
      writer,
      customScalarAdapters,
      value.onFeedItemArticleSponsor
    )
  }

}
