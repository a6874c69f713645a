/*
 * Reads and writes ArticleAttachMutation.Data, whose only field "article_attach" goes through
 * AttachmentAdapter wrapped by n4.b_2.d and n4.b_2.b. a and writeValue each build that same
 * wrapper chain, so a change to one must be copied to the other. b only forwards to writeValue.
 */
package app.graphql.adapter

import app.graphql3.ArticleAttachMutation
import app.graphql3.ArticleAttachMutation.Data

object ArticleAttachDataAdapter : n4.a_2<Data> {
  private val responseNames = listOf("article_attach")

  override fun b(
      writer: r4.h_2,
      customScalarAdapters: n4.a0_2,
      value: Data,
  ) {
    writeValue(writer, customScalarAdapters, value)
  }

  override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2):
      Data {
    var articleAttach: ArticleAttachMutation.Article_attach? = null

    while (true) {
      val opValue = reader.a1(responseNames)
      when (opValue) {
        0 -> articleAttach = n4.b_2.b(n4.b_2.d(AttachmentAdapter, false, 1, null)).a(reader,
            customScalarAdapters) as ArticleAttachMutation.Article_attach?
        else -> break
      }
    }
    // article_attach is passed on as it is, so a read loop that never gets index 0 yields Data
    // with a null article_attach.
    return Data(article_attach = articleAttach)
  }

  fun writeValue(
      writer: r4.h_2,
      customScalarAdapters: n4.a0_2,
      value: Data,
  ) {
    writer.p0("article_attach")
    n4.b_2.b(n4.b_2.d(AttachmentAdapter, false, 1, null)).b(writer, customScalarAdapters, value.article_attach)
  }
}
