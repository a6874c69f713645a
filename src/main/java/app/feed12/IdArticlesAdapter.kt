/*
 * Converts an OnPage fragment both ways. a fills two locals from the reader until its when reaches
 * the else branch, then insists both were set before building OnPage. b writes the same two names
 * in the same order, and articles goes through CountAdapter7 under the same n4.b_2.d wrapping in
 * each direction.
 */
package app.feed12

object IdArticlesAdapter : n4.a_2<ArticleAndArticlesCountFragment.OnPage> {
  /**
   * Positions here line up with the when branches in a: 0 fills id and 1 fills articles, so
   * reordering this list would swap where the values land.
   */
  private val RESPONSE_NAMES = listOf("id", "articles" )

  override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2):
      ArticleAndArticlesCountFragment.OnPage {
    var id :String? = null
    var articles :ArticleAndArticlesCountFragment.ArticlesCount? = null

    while (true) {
      when (reader.a1(RESPONSE_NAMES)) {
        0 -> id = n4.b_2.a.a(reader, customScalarAdapters)
        // object adapter with its flag left at the default
        1 -> articles = n4.b_2.d(CountAdapter7, false, 1, null).a(reader, customScalarAdapters)
        else -> break
      }
    }

    if (id == null) {
      // reports the missing field and does not return
      n4.f_2.a(reader, "id")
    }

    if (articles == null) {
      n4.f_2.a(reader, "articles")
    }

    return ArticleAndArticlesCountFragment.OnPage(
        id = id,
        articles = articles
    )
  }

  /**
   * Keys go out in the same order as RESPONSE_NAMES, each written just before its value.
   */
  override fun b(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: ArticleAndArticlesCountFragment.OnPage) {
    writer.p0("id")
    n4.b_2.a.b(writer, customScalarAdapters, value.id)

    writer.p0("articles")
    n4.b_2.d(CountAdapter7, false, 1, null).b(writer, customScalarAdapters, value.articles)
  }
}
