/*
 * Reads and writes an article preview's bookmark, an object holding one required action value that
 * ActionAdapter2 converts in both directions, while this adapter handles only the surrounding
 * field name.
 */
package app.feed12

import app.adapter2.ActionAdapter2
import app.schema.BookmarkAction
import com.apollographql.apollo3.api.Adapter
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField

@Suppress("NAME_SHADOWING")
object ActionAdapter3 : Adapter<ArticlePreviewFragment.Bookmark> {
  private val RESPONSE_NAMES: List<String> = listOf("action")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ArticlePreviewFragment.Bookmark {
    var action: BookmarkAction? = null

    while (true) {
      // Index 0 is the "action" name, and any other result from selectName ends the loop.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> action = ActionAdapter2.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // missingField does not return, so past this check action is known to be non-null.
    if (action == null) {
      missingField(reader, "action")
    }

    return ArticlePreviewFragment.Bookmark(
      action = action
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ArticlePreviewFragment.Bookmark
  ) {
    writer.name("action")
    ActionAdapter2.toJson(writer, customScalarAdapters, value.action)
  }
}
