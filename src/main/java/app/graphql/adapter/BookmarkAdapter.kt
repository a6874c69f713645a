/*
 * Converts BookmarkArticlePreviewWatcherQuery.Article, made of a typename, an optional bookmark
 * handled by ActionAdapter, and an article preview fragment handled by PostAdapter4. Reading
 * collects the two named fields, calls reader.m(), and then lets PostAdapter4 parse the fragment
 * from the same object. Writing emits the two fields in list order, followed by the fragment's
 * fields.
 */
package app.graphql.adapter

import app.feed12.PostAdapter4
import app.graphql3.BookmarkArticlePreviewWatcherQuery

object BookmarkAdapter :
    n4.a_2<BookmarkArticlePreviewWatcherQuery.Article> {
  /**
   * The position in this list gives the index tested below: "__typename" is 0 and "bookmark" is 1.
   */
  private val RESPONSE_NAMES = listOf(
      "__typename",
      "bookmark"
  )

  override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2):
      BookmarkArticlePreviewWatcherQuery.Article {
    var typename: String? = null
    var bookmark: BookmarkArticlePreviewWatcherQuery.Bookmark? = null
    while (true) {
      // For index 1, ActionAdapter is wrapped first by n4.b_2.d and then by n4.b_2.b. The result
      // is cast to a nullable Bookmark.
      when (reader.a1(RESPONSE_NAMES)) {
        0 -> typename =
          n4.b_2.a.a(reader, customScalarAdapters) as String?
        1 -> bookmark = n4.b_2.b(n4.b_2.d(ActionAdapter, false, 1, null)).a(reader,
            customScalarAdapters) as BookmarkArticlePreviewWatcherQuery.Bookmark?
        else -> break
      }
    }
    // Reset the reader so the fragment reads the same object.
    reader.m()
    val articlePreviewFragment = PostAdapter4.a(reader, customScalarAdapters)
    // Only __typename has a fallback, so a response without "bookmark" gives an Article whose
    // bookmark is null.
    return BookmarkArticlePreviewWatcherQuery.Article(
        __typename = typename ?: n4.f_2.a(reader, "__typename"),
        bookmark = bookmark,
        articlePreviewFragment = articlePreviewFragment
    )
  }

  override fun b(
    writer: r4.h_2,
    customScalarAdapters: n4.a0_2,
    value: BookmarkArticlePreviewWatcherQuery.Article
  ) {
    write(writer, customScalarAdapters, value)
  }

  fun write(
    writer: r4.h_2,
    customScalarAdapters: n4.a0_2,
    value: BookmarkArticlePreviewWatcherQuery.Article
  ) {
    writer.p0("__typename")
    n4.b_2.a.b(writer, customScalarAdapters, value.__typename)
    writer.p0("bookmark")
    // The same double wrapping around ActionAdapter is used here as on the read side, so both
    // directions handle bookmark alike.
    n4.b_2.b(n4.b_2.d(ActionAdapter, false, 1, null)).b(writer, customScalarAdapters,
        value.bookmark)
    PostAdapter4.writeValue(writer, customScalarAdapters, value.articlePreviewFragment)
  }
}
