/*
 * Reads and writes a bookmark object with a single "action" field, handing the value to
 * ActionAdapter2 in both directions. resolve scans the object's keys, keeps the last "action"
 * value it sees, and then requires that value to be present. accept writes only the name and value
 * pair, so the enclosing object is opened and closed by whoever calls it.
 */
package app.feed12

import app.adapter2.ActionAdapter2
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.schema.BookmarkAction

/**
 * Adapter that knows how to adapt a [ArticleSearchPostViewFragment.Bookmark].
 */
public object ActionAdapter9 : Resolver<ArticleSearchPostViewFragment.Bookmark> {
  /**
   * The position of each key in this list is the index that selectName returns, so "action" maps
   * to branch 0.
   */
  private val RESPONSE_KEYS = listOf("action")

  public override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ArticleSearchPostViewFragment.Bookmark {
    var action: BookmarkAction? = null
    while (true) {
      when (reader.selectName(RESPONSE_KEYS)) {
        // ActionAdapter2 turns the JSON value into a BookmarkAction.
        0 -> action = ActionAdapter2.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // The loop ends as soon as selectName returns anything other than 0. If "action" never
    // appeared, the read is reported through CoroutineFailures under the JSON key name.
    if (action == null) {
      CoroutineFailures.fail(reader, "action")
    }
    return ArticleSearchPostViewFragment.Bookmark(
        action = action
    )
  }

  public override fun accept(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ArticleSearchPostViewFragment.Bookmark,
  ) {
    // The name has to be written before its value, because the JsonWriter pairs them in that
    // order.
    writer.name("action")
    ActionAdapter2.toJson(writer, customScalarAdapters, value.action)
  }
}
