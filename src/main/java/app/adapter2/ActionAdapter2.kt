/*
 * Maps BookmarkAction to and from a JSON string, and LinkInputAdapter uses its toJson to write the
 * action field.
 */
package app.adapter2

import com.apollographql.apollo3.api.Adapter
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.schema.BookmarkAction

object ActionAdapter2 : Adapter<BookmarkAction> {
  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: BookmarkAction,
  ) {
    writer.value(value.rawValue)
  }

  /**
   * The !! makes a JSON null fail with a NullPointerException before fromRawValue is reached.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BookmarkAction = BookmarkAction.fromRawValue(reader.nextString()!!)
}
