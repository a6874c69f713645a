/*
 * Reads and writes the sponsor feed item that carries one required nested article; the article's
 * own fields are handled by ArticleAlternateAdapter, used identically for reading and writing.
 */
package app.feed12

import app.coroutine.context.c

object ArticleFeedItemAdapter : n4.a_2<FeedItemFragment.OnFeedItemArticleSponsor> {
  /**
   * Order matters: the branch for 0 in the read loop stands for "article", the first entry here.
   */
  private val RESPONSE_NAMES: List<String> = listOf("article")

  override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): FeedItemFragment.OnFeedItemArticleSponsor {
    var article: FeedItemFragment.Article1? = null

    while (true) {
      // A result of 0 stores the article; any other result ends the loop.
      when (reader.a1(RESPONSE_NAMES)) {
        0 -> article = ArticleAlternateAdapter.c(true).a(reader, customScalarAdapters)
        else -> break
      }
    }

    return FeedItemFragment.OnFeedItemArticleSponsor(
      // a missing "article" field fails the read
      article = article ?: n4.f_2.a(reader, "article")
    )
  }

  override fun b(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: FeedItemFragment.OnFeedItemArticleSponsor) {
    writer.p0("article")
    ArticleAlternateAdapter.c(true).b(writer, customScalarAdapters, value.article)
  }
}
