/*
 * Reads and writes Asset.Stat as an object with an optional impression and a required click, whose
 * contents ShareAdapter5 handles in both directions.
 */
package app.feed12

import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.IntAdapter
import app.coroutine.context.NullableIntAdapter
import app.coroutine.context.Resolver
import app.coroutine.context.missingField
import app.coroutine.context.obj
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ImpressionClickAdapter4: Resolver<Asset.Stat> {
  private val FIELD_NAMES = listOf("impression", "click")

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Asset.Stat {
    var impression: Int? = null
    var click: Asset.Click? = null

    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        // impression goes through the nullable Int adapter, so a JSON null or an absent key both
        // leave it null.
        0 -> impression = NullableIntAdapter.resolve(reader, customScalarAdapters)
        1 -> click = ShareAdapter5.obj().resolve(reader, customScalarAdapters)
        else -> break
      }
    }
    // Only click is enforced: an object holding just impression reaches missingField, while one
    // holding just click is accepted with a null impression.
    if (click == null) missingField(reader, "click")

    return Asset.Stat(impression, click)
  }

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Asset.Stat) {
    writer.name("impression")
    NullableIntAdapter.accept(writer, customScalarAdapters, value.impression)
    // Both keys are always written, impression included when it is null.
    writer.name("click")
    ShareAdapter5.obj().accept(writer, customScalarAdapters, value.click)
  }
}
