/*
 * Reads and writes FeedItemFragments.OnFeedItemArticle, whose single "article" field is handled by
 * FeedItemFragmentsArticleAdapter under n4.b_2.c(..., true) in both a and b.
 */
package app.feed12

object ArticleWrapperAdapter : n4.a_2<FeedItemFragments.OnFeedItemArticle> {
  private val FIELD_NAMES = listOf<String>(
    "article"
  )

  override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): FeedItemFragments.OnFeedItemArticle {
    var article: FeedItemFragments.Article? = null

    // Only index 0 stores a value; any other result from reader.a1 stops reading.
    while(true) {
      when (reader.a1(FIELD_NAMES)) {
        0 -> article = n4.b_2.c(FeedItemFragmentsArticleAdapter, true).a(reader, customScalarAdapters)
        else -> break
      }
    }

    // A missing article is replaced by the result of n4.f_2.a with the field name "article".
    return FeedItemFragments.OnFeedItemArticle(
      article = article ?: n4.f_2.a(reader, "article")
    )
  }

  override fun b(
    writer: r4.h_2,
    customScalarAdapters: n4.a0_2,
    `value`: FeedItemFragments.OnFeedItemArticle,
  ) {
    writer.p0("article")
    n4.b_2.c(FeedItemFragmentsArticleAdapter, true).b(writer,
        customScalarAdapters, value.article)
  }
}
