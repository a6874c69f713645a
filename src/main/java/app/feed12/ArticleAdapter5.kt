/*
 * Moves FeedItemData.OnFeedItemArticle to and from one "article" key. In both b and a the nested
 * value goes through ItemTypenameAdapter3 wrapped by n4.b_2.c, so the two directions stay in step.
 */
package app.feed12

object ArticleAdapter5 : n4.a_2<FeedItemData.OnFeedItemArticle> {
  override fun b(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: FeedItemData.OnFeedItemArticle) {
    writer.p0("article")
    n4.b_2.c(ItemTypenameAdapter3, true).b(writer,customScalarAdapters, value.article)
  }

  override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): FeedItemData.OnFeedItemArticle {

    var article : FeedItemData.Article? = null
    // Loops until reader.a1 gives an index other than 0; a repeated "article" overwrites the
    // earlier value.
    while (true) {
      when(reader.a1(RESPONSE_NAMES)){
        0 -> article = n4.b_2.c(ItemTypenameAdapter3, true).a(reader,customScalarAdapters)
        else -> break
      }
    }


    if(article == null){
      n4.f_2.a(reader,"article")
    }

    return FeedItemData.OnFeedItemArticle(article)
  }

  private val RESPONSE_NAMES = listOf(
      "article"
  )
}
