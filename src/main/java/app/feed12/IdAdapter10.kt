/*
 * Builds an ArticleBlocksFragment.Article from its one id field in a, and in b writes that id back
 * under the name "id".
 */
package app.feed12



object IdAdapter10 : n4.a_2<ArticleBlocksFragment.Article> {

  override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): ArticleBlocksFragment.Article {
    var id: String? = null
    while (true) {
      // A result of 0 stores the id. Any other result ends the loop.
      when (reader.a1(RESPONSE_NAMES)) {
        0 -> id = n4.b_2.a.a(reader, customScalarAdapters)
        else -> break
      }
    }
    // A missing id is passed by name to n4.f_2.a before the Article is built.
    if (id == null) n4.f_2.a(reader, "id")
    return ArticleBlocksFragment.Article(id)
  }

  override fun b(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: ArticleBlocksFragment.Article) {
    writer.p0("id")
    n4.b_2.a.b(writer, customScalarAdapters, value.id)
  }

  private val RESPONSE_NAMES = listOf("id")}
