/*
 * Converts Block2.SeparatorBlock2 to and from a JSON object holding a single required string
 * field, id. fromJson loops until selectName returns anything other than 0, then fails through
 * missingField if id never appeared. toJson writes the id back under the same name.
 */
package app.feed12

import com.apollographql.apollo3.api.Adapter
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField

object IdOnlyAdapter6 : Adapter<Block2.SeparatorBlock2> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Block2.SeparatorBlock2 {
    var id: String? = null

    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // missingField throws, which is why id can be passed as a non-null String below.
    if (id == null) {
      missingField(reader, "id")
    }

    return Block2.SeparatorBlock2(
      id = id
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Block2.SeparatorBlock2) {
    writer.name(FIELD_NAMES[0])
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
  }

  private val FIELD_NAMES = listOf("id")
}
