/*
 * Writes a BookmarkInput as two keys, target and then action. Neither field is Optional, so both
 * keys are written on every call. The caller must open and close the enclosing object.
 */
package app.adapter2

import com.apollographql.apollo3.api.Adapter
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.schema.BookmarkInput

object LinkInputAdapter : Adapter<BookmarkInput> {
  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: BookmarkInput,
  ) {
    writer.name("target")
    StringAdapter.toJson(writer, customScalarAdapters, value.target)
    writer.name("action")
    // ActionAdapter2 writes the action as its rawValue string.
    ActionAdapter2.toJson(writer, customScalarAdapters, value.action)
  }

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BookmarkInput = throw IllegalStateException("Input type used in output position")

}
