/*
 * Converts a JSON object holding one required "action" field into a Bookmark and back, and hands
 * the field's value to ActionAdapter2 in both directions.
 */
package app.graphql.adapter

import app.adapter2.ActionAdapter2
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.BookmarkSeriesTeaserWatcherQuery
import app.schema.BookmarkAction
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

public object ActionAdapter9 : Resolver<BookmarkSeriesTeaserWatcherQuery.Bookmark> {
  private object RESPONSE_NAMES {
    public val RESPONSE_NAMES: List<String> = listOf("action")
  }

  public override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      BookmarkSeriesTeaserWatcherQuery.Bookmark {
    var action: BookmarkAction? = null
    while(true) {
      // A result of 0 reassigns action, so a repeated key keeps its last value; any other result
      // leaves the loop.
      when (reader.a1(RESPONSE_NAMES.RESPONSE_NAMES)) {
        0 -> action = ActionAdapter2.read(reader, customScalarAdapters)
        else -> break
      }
    }
    // If no action was read, CoroutineFailures.fail is called with the reader and the field name,
    // and its result is used in place of a null.
    return BookmarkSeriesTeaserWatcherQuery.Bookmark(
      action = if (action == null) CoroutineFailures.fail(reader, "action") else action
    )
  }

  public override fun accept(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: BookmarkSeriesTeaserWatcherQuery.Bookmark,
  ) {
    writer.p0("action")
    ActionAdapter2.toJson(writer, customScalarAdapters, value.action)
  }
}
