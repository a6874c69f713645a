/*
 * Maps the FeedItemArticleShareGroup part of a feed item. origin goes through
 * TypedFragmentAdapter8, and articles goes through TypedValueAdapter3 with two wrappers. Both are
 * written back under the same names and in the same order. write forwards to b, so either entry
 * point gives the same output.
 */
package app.feed12

/**
 * The FeedItemArticleShareGroup branch of a feed item: the required "origin" object and the
 * required list of shared "articles", whose entries may be null.
 */
object ArticleShareGroupAdapter : n4.a_2<FeedQueryData.OnFeedItemArticleShareGroup> {
  /**
   * Positions 0 and 1 here are the branches in a, so reordering this list would swap the two
   * fields.
   */
  private val RESPONSE_NAMES = listOf("origin", "articles")

  override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): FeedQueryData.OnFeedItemArticleShareGroup {
    var origin: FeedQueryData.Origin1? = null
    var articles: List<FeedQueryData.Article5?>? = null
    while (true) when (reader.a1(RESPONSE_NAMES)) {
      0 -> origin = n4.b_2.c(TypedFragmentAdapter8, true).a(reader, customScalarAdapters)
      1 -> articles = n4.b_2.a(n4.b_2.b(n4.b_2.c(TypedValueAdapter3, true))).a(reader, customScalarAdapters)
      else -> break
    }
    // Both fields are required. Whichever was never read is passed by name, with the reader, to
    // n4.g_2.a.
    return FeedQueryData.OnFeedItemArticleShareGroup(
        origin ?: n4.g_2.a(reader, "origin"),
        articles ?: n4.g_2.a(reader, "articles"))
  }

  override fun b(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: FeedQueryData.OnFeedItemArticleShareGroup) {
    writer.p0("origin")
    n4.b_2.c(TypedFragmentAdapter8, true).b(writer, customScalarAdapters, value.origin)
    writer.p0("articles")
    // The wrapping here must match the read in a exactly, or written lists would not read back the
    // same way.
    n4.b_2.a(n4.b_2.b(n4.b_2.c(TypedValueAdapter3, true))).b(writer, customScalarAdapters, value.articles)
  }

  fun write(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: FeedQueryData.OnFeedItemArticleShareGroup) =
      b(writer, customScalarAdapters, value)
}
