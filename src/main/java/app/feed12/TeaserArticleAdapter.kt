package app.feed12


public object TeaserArticleAdapter : n4.a_2<SearchItem2.OnSearchItemArticle> {
  private val RESPONSE_NAMES: List<String> = listOf("teaser", "article")

  override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2):
      SearchItem2.OnSearchItemArticle {
    var teaser: String? = null
    var article: SearchItem2.Article? = null
    while (true) {
      when (reader.a1(RESPONSE_NAMES)) {
        0 -> teaser = n4.b_2.i.a(reader, customScalarAdapters)
        // The article is wrapped with TypenameFragmentAdapter10 and flag true. b uses the same pair,
        // so a written value reads back the same way.
        1 -> article = n4.b_2.c(TypenameFragmentAdapter10,
            true).a(reader, customScalarAdapters)
        else -> break
      }
    }

    // Teaser may stay null; only a missing article goes to n4.f_2.a.
    return SearchItem2.OnSearchItemArticle(
      teaser = teaser,
      article = article ?: n4.f_2.a(reader, "article")
    )
  }

  override fun b(writer: r4.h_2, customScalarAdapters: n4.a0_2,
      value: SearchItem2.OnSearchItemArticle) {
    writer.p0("teaser")
    n4.b_2.i.b(writer, customScalarAdapters, value.teaser)
    writer.p0("article")
    n4.b_2.c(TypenameFragmentAdapter10,
        true).b(writer, customScalarAdapters, value.article)
  }
}
