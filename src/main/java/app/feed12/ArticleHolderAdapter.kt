/*
 * Reads and writes FeedItem.OnFeedItemArticle, whose one "article" field goes through
 * FeedItemAuthAdapter wrapped as n4.b_2.c(..., true) in both directions.
 */
package app.feed12

object ArticleHolderAdapter : n4.a_2<FeedItem.OnFeedItemArticle> {
  private val FIELD_NAMES = listOf<String>(
    "article"
  )

  override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): FeedItem.OnFeedItemArticle {
    var article: FeedItem.Article? = null

    while(true) {
      when (reader.a1(FIELD_NAMES)) {
        0 -> article = n4.b_2.c(FeedItemAuthAdapter, true).a(reader, customScalarAdapters)
        else -> break
      }
    }

    // If the loop ends before index 0 is seen, article is still null and n4.f_2.a(reader,
    // "article") supplies the value.
    return FeedItem.OnFeedItemArticle(
      article = article ?: n4.f_2.a(reader, "article")
    )
  }

  override fun b(
    writer: r4.h_2,
    customScalarAdapters: n4.a0_2,
    `value`: FeedItem.OnFeedItemArticle,
  ) {
    writer.p0("article")
    n4.b_2.c(FeedItemAuthAdapter, true).b(writer,
        customScalarAdapters, value.article)
  }
}
