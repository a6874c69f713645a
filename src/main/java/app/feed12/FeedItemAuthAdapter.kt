/*
 * Converts a FeedItem.Article to and from a reader and writer. Reading collects the two named
 * fields in a loop, then reads the fragment part through ArticleAdapter11 from the same object.
 * Writing emits __typename, auth, then the fragment fields, in the same order.
 */
package app.feed12


object FeedItemAuthAdapter : n4.a_2<FeedItem.Article> {
  private val RESPONSE_NAMES = listOf("__typename", "auth")

  override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): FeedItem.Article {
    var paper: String? = null
    var auth: FeedItem.Auth? = null
    while (true) {
      // Index 0 fills paper and index 1 fills auth; any other index ends the loop. A field that
      // appears twice keeps its last value.
      when (reader.a1(RESPONSE_NAMES)) {
        0 -> paper = n4.b_2.a.a(reader, customScalarAdapters)
        1 -> auth = n4.b_2.b(n4.b_2.d(PermissionsAdapter6))
          .a(reader, customScalarAdapters)
        else -> break
      }
    }
    // The fragment fields are read from the same object again.
    reader.m()
    val articleContentFragment = ArticleAdapter11.a(reader, customScalarAdapters)
    // A missing __typename is passed by name to n4.f_2.a, while auth may stay null.
    return FeedItem.Article(
      paper ?: n4.f_2.a(reader, "__typename"),
      auth,
      articleContentFragment,
    )
  }

  override fun b(
    writer: r4.h_2,
    customScalarAdapters: n4.a0_2,
    value: FeedItem.Article,
  ) {
    writer.p0("__typename")
    n4.b_2.a.b(writer, customScalarAdapters, value.__typename)
    writer.p0("auth")
    n4.b_2.b(n4.b_2.d(PermissionsAdapter6))
      .b(writer, customScalarAdapters, value.auth)
    ArticleAdapter11.b(writer, customScalarAdapters, value.articleContentFragment)
  }
}
