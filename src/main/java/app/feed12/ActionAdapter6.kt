/*
 * Converts a bookmark object between JSON and its model, handing the single "action" value to
 * ActionAdapter2 in both directions. fromJson and write work on the fields alone and never open or
 * close the object, so the caller must already be positioned inside it; toJson just forwards to
 * write.
 */
package app.feed12

import app.adapter2.ActionAdapter2
import app.schema.BookmarkAction
import com.apollographql.apollo3.api.Adapter
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField

/**
 * Adapter for LocationShortFragment.Bookmark, an object with a single required field, "action".
 */
object ActionAdapter6 : Adapter<LocationShortFragment.Bookmark> {
  private val actionField = listOf("action")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: LocationShortFragment.Bookmark
  ) {
    write(writer, customScalarAdapters, value)
  }

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LocationShortFragment.Bookmark {
    var action: BookmarkAction? = null
    while (true) {
      // Any result other than 0 ends the loop; a repeated "action" key overwrites the earlier
      // value, so the last one wins.
      when (reader.selectName(actionField)) {
        0 -> action = ActionAdapter2.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // If action is absent, missingField throws instead of building a LocationShortFragment.Bookmark.
    return LocationShortFragment.Bookmark(
      action = action ?: missingField(reader, "action")
    )
  }

  fun write(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: LocationShortFragment.Bookmark
  ) {
    writer.name("action")
    ActionAdapter2.accept(writer, customScalarAdapters, value.action)
  }
}
