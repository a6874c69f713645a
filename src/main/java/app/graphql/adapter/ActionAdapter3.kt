/*
 * Converts an ArticleEngagementWatcherQuery.Bookmark to and from a single "action" field. The
 * BookmarkAction value goes to ActionAdapter2.resolve when reading and to ActionAdapter2.toJson
 * when writing.
 */
package app.graphql.adapter

import app.adapter2.ActionAdapter2
import app.graphql3.ArticleEngagementWatcherQuery
import app.schema.BookmarkAction

internal object ActionAdapter3 : n4.a_2<ArticleEngagementWatcherQuery.Bookmark> {
  private val RESPONSE_NAMES = listOf("action")

  override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): ArticleEngagementWatcherQuery.Bookmark {
    var action: BookmarkAction? = null
    while (true) {
      when (reader.a1(RESPONSE_NAMES)) {
        0 -> action = ActionAdapter2.resolve(reader, customScalarAdapters)
        else -> break
      }
    }
    // The loop keeps reading while reader.a1 returns 0 and stops on any other value. If index 0
    // never came up, action is still null and n4.f_2.a is called with the reader and "action" in
    // its place.
    return ArticleEngagementWatcherQuery.Bookmark(
      action = action ?: n4.f_2.a(reader, "action"),
    )
  }

  override fun b(
    writer: r4.h_2,
    customScalarAdapters: n4.a0_2,
    value: ArticleEngagementWatcherQuery.Bookmark
  ) {
    writer.p0("action")
    ActionAdapter2.toJson(writer, customScalarAdapters, value.action)
  }
}
