/*
 * Reads the scalar fields __typename, id and stat_target, then adds two nested parts read from the
 * same reader to build a FeedItemArticleSponsorFeedItemNextFragment. The FeedItemArticle part
 * comes from ArticleAdapter5 only when the type check passes; the sponsor part comes from
 * ArticleSponsorAdapter on every call. writeFeedItemArticle writes the three scalars first and
 * then the nested parts in the same order as the read.
 */
package app.feed12

object FeedItemArticleAdapter {
  private val FIELD_NAMES = listOf<String>(
    "__typename",
    "id",
    "stat_target"
  )

  fun readFeedItemArticle(
    reader: r4.f_2,
    customScalarAdapters: n4.a0_2,
    typename: String,
  ): FeedItemArticleSponsorFeedItemNextFragment {
    // Starts from the typename the caller passes in; a "__typename" field in the data overwrites
    // it, so the check below fails only if that read stores null.
    var `__typename`: String? = typename
    var id: String? = null
    var stat_target: String? = null
    var onArticleFeedItemData: FeedItemData.OnFeedItemArticle? = null

    while(true) {
      when (reader.a1(FIELD_NAMES)) {
        0 -> `__typename` = n4.b_2.a.a(reader, customScalarAdapters)
        1 -> id = n4.b_2.a.a(reader, customScalarAdapters)
        2 -> stat_target = n4.b_2.a.a(reader, customScalarAdapters)
        else -> break
      }
    }

    // check throws IllegalStateException with this message when __typename is null.
    check(`__typename` != null) {
  	      "__typename was not found"
  	    }
    // The article fields are only read when the type condition matches
    if (n4.l_2.b(
          n4.l_2.e("FeedItemArticle"),
          customScalarAdapters.c,
          `__typename`,
          customScalarAdapters.d,
        null)) {
      reader.m()
      onArticleFeedItemData =
          ArticleAdapter5.a(reader, customScalarAdapters)
    }
    // This reader.m() runs on every call, after the optional article branch, so the sponsor part
    // is read whether or not the article part was.
    reader.m()
    val onSponsorData = ArticleSponsorAdapter.a(reader, customScalarAdapters)

    // id and stat_target fall back to n4.f_2.a with their field names when they were never read;
    // onFeedItemArticle may stay null.
    return FeedItemArticleSponsorFeedItemNextFragment(
      `__typename` = `__typename`,
      id = id ?: n4.f_2.a(reader, "id"),
      stat_target = stat_target ?: n4.f_2.a(reader, "stat_target"),
      onFeedItemArticle = onArticleFeedItemData,
      onFeedItemArticleSponsor = onSponsorData
    )
  }

  fun writeFeedItemArticle(
    writer: r4.h_2,
    customScalarAdapters: n4.a0_2,
    `value`: FeedItemArticleSponsorFeedItemNextFragment,
  ) {
    writer.p0("__typename")
    n4.b_2.a.b(writer, customScalarAdapters,
        value.`__typename`)
    writer.p0("id")
    n4.b_2.a.b(writer, customScalarAdapters,
        value.id)
    writer.p0("stat_target")
    n4.b_2.a.b(writer, customScalarAdapters,
        value.stat_target)
    // The article part is written only when present, matching the read side, where it stays null
    // if the type check fails.
    if (value.onFeedItemArticle != null) {
      ArticleAdapter5.b(writer, customScalarAdapters,
          value.onFeedItemArticle)
    }
    ArticleSponsorAdapter.b(writer, customScalarAdapters,
        value.onFeedItemArticleSponsor)
  }
}
