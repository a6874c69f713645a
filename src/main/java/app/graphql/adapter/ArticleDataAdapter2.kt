package app.graphql.adapter

import app.graphql3.ArticleQuery
import app.video.VideoRecord

object ArticleDataAdapter2 : n4.a_2<ArticleQuery.Data> {
  private val responseNames = listOf("article")

  override fun b(
      writer: r4.h_2,
      customScalarAdapters: n4.a0_2,
      value: ArticleQuery.Data,
  ) {
    writeValue(writer, customScalarAdapters, value)
  }

  override fun a(
      reader: r4.f_2,
      customScalarAdapters: n4.a0_2,
  ): ArticleQuery.Data {
    var article: ArticleQuery.Article? = null

    while (true) {
      val opValue = reader.a1(responseNames)
      when (opValue) {
        // The same n4.b_2.c(VideoRecord, true) chain is built in writeValue; change both together.
        0 -> article = n4.b_2.b(n4.b_2.c(VideoRecord,
            true)).a(reader, customScalarAdapters) as ArticleQuery.Article?
        else -> break
      }
    }
    // A missing article key yields Data with article = null.
    return ArticleQuery.Data(article = article)
  }

  fun writeValue(
      writer: r4.h_2,
      customScalarAdapters: n4.a0_2,
      value: ArticleQuery.Data,
  ) {
    writer.p0("article")
    n4.b_2.b(n4.b_2.c(VideoRecord, true)).b(writer, customScalarAdapters, value.article)
  }
}
