/*
 * Reads and writes an ArticleAndArticlesCountFragment.UserCreator, whose Page branch depends on
 * __typename. fromJson starts from a typename the caller already read, parses the Page branch
 * through IdArticlesAdapter when that typename is accepted, and then parses the user branch
 * through ArticleListNodeAdapter. toJson writes in the same order: __typename, the optional page
 * branch, then the user branch.
 */
package app.feed12

object UnionItemAdapter {
  private val RESPONSE_NAMES = listOf("__typename")

  fun fromJson(
    reader: r4.f_2,
    customScalarAdapters: n4.a0_2,
    typename: String,
  ): ArticleAndArticlesCountFragment.UserCreator {
    // The caller's typename is the default, and a __typename found in the stream replaces it.
    var __typename: String? = typename
    while (true) {
      when (reader.a1(RESPONSE_NAMES)) {
        0 -> __typename = n4.b_2.a.a(reader, customScalarAdapters)
        else -> break
      }
    }
    check(__typename != null) {
      "__typename was not found"
    }
    var onPage: ArticleAndArticlesCountFragment.OnPage? = null
    // onPage stays null unless n4.l_2.b accepts the typename against the "Page" set.
    if (n4.l_2.b(n4.l_2.e("Page"), customScalarAdapters.c, __typename, customScalarAdapters.d, null)) {
      reader.m()
      onPage = IdArticlesAdapter.fromJson(reader, customScalarAdapters)
    }
    // The user branch is parsed for every typename, so onUser is always filled.
    reader.m()
    val onUser = ArticleListNodeAdapter.fromJson(reader, customScalarAdapters)

    return ArticleAndArticlesCountFragment.UserCreator(
      __typename = __typename,
      onPage = onPage,
      onUser = onUser,
    )
  }

  fun toJson(
    writer: r4.h_2,
    customScalarAdapters: n4.a0_2,
    value: ArticleAndArticlesCountFragment.UserCreator,
  ) {
    writer.p0("__typename")
    n4.b_2.a.b(writer, customScalarAdapters, value.__typename)
    // When onPage is null, nothing is written for that branch.
    value.onPage?.let { IdArticlesAdapter.toJson(writer, customScalarAdapters, it) }
    ArticleListNodeAdapter.write(writer, customScalarAdapters, value.onUser)
  }
}
