/*
 * Converts the bookmark object of BookmarkArticlePreviewWatcherQuery between JSON and its Kotlin
 * form. It holds one required action field, and ActionAdapter2 does the actual conversion of that
 * field both when reading and when writing.
 */
package app.graphql.adapter

import app.adapter2.ActionAdapter2
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.BookmarkArticlePreviewWatcherQuery
import app.schema.BookmarkAction
import r4.JsonReader
import r4.JsonWriter

object ActionAdapter : Resolver<BookmarkArticlePreviewWatcherQuery.Bookmark> {
  private val ACTION_KEYS = listOf("action")

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      BookmarkArticlePreviewWatcherQuery.Bookmark {
    var action: BookmarkAction? = null
    while (true) {
      // Each pass matches the next JSON name against ACTION_KEYS. Index 0 reads the action, and
      // any other result ends the loop, so a repeated action key keeps the last value read.
      when (reader.selectName(ACTION_KEYS)) {
        0 -> action = ActionAdapter2.resolve(reader, customScalarAdapters)
        else -> break
      }
    }
    // A payload with no action key leaves action null, and the failure is reported under the JSON
    // name before the bookmark is built.
    if (action == null) CoroutineFailures.fail(reader, "action")
    return BookmarkArticlePreviewWatcherQuery.Bookmark(action = action)
  }

  override fun accept(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: BookmarkArticlePreviewWatcherQuery.Bookmark,
  ) = write(writer, customScalarAdapters, value)

  fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BookmarkArticlePreviewWatcherQuery.Bookmark) {
    writer.name("action")
    ActionAdapter2.toJson(writer, customScalarAdapters, value.action)
  }
}
