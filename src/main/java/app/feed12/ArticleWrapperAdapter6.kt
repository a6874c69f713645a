/*
 * Reads a SponsorItem.OnSponsorItemArticleHouse from its single "article" field and writes it back
 * under the same name. Both directions hand the nested value to TypedWrapperAdapter5, wrapped by
 * n4.b_2.c with true.
 */
package app.feed12

import app.feed.SponsorItem

public object ArticleWrapperAdapter6 : n4.a_2<SponsorItem.OnSponsorItemArticleHouse> {
  private val RESPONSE_NAMES: List<String> = listOf("article")

  override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): SponsorItem.OnSponsorItemArticleHouse {
    var _article: SponsorItem.Article1? = null
    do {
      val __typename = reader.a1(RESPONSE_NAMES)
      when (__typename) {
        0 -> _article = n4.b_2.c(TypedWrapperAdapter5, true).a(reader, customScalarAdapters)
        else -> break
      }
    } while (true)
    // If no "article" index came up before the loop ended, the value comes from n4.f_2.a with the
    // field name instead.
    return SponsorItem.OnSponsorItemArticleHouse(
      article = _article ?: n4.f_2.a(reader, "article")
    )
  }

  override fun b(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: SponsorItem.OnSponsorItemArticleHouse) {
    writer.p0("article")
    n4.b_2.c(TypedWrapperAdapter5, true).b(writer, customScalarAdapters, value.article)
  }
}
