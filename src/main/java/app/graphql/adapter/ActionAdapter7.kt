/*
 * Converts a SeriesHeaderWatcherQuery bookmark object to and from Bookmark; its only field, the
 * required "action", is read and written by ActionAdapter2 in both directions.
 */
package app.graphql.adapter

import app.adapter2.ActionAdapter2
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.SeriesHeaderWatcherQuery.Bookmark
import app.schema.BookmarkAction
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ActionAdapter7 : Resolver<Bookmark> {
  /**
   * selectName returns a position in this list, so index 0 must stay paired with the action branch
   * below.
   */
  private val RESPONSE_NAMES: List<String> = listOf("action")

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Bookmark {
    var action: BookmarkAction? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> action = ActionAdapter2.resolve(reader, customScalarAdapters)
        else -> break
      }
    }
    // An absent "action" leaves the variable null after the loop, and only this check reports it,
    // by its JSON field name.
    if (action == null) CoroutineFailures.fail(reader, "action")
    return Bookmark(
      action = action
    )
  }

  override fun accept(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: Bookmark,
  ) {
    writer.name("action")
    ActionAdapter2.accept(writer, customScalarAdapters, `value`.action)
  }
}
