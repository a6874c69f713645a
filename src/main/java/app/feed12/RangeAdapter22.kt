/*
 * Maps a pair of optional strings, from_string and to_string, to and from a
 * ZalreVioEditIntroduction; neither field is required.
 */
package app.feed12

import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

public object RangeAdapter22 : Resolver<ZalreVioEditModels.ZalreVioEditIntroduction> {
  /**
   * In resolve, index 0 fills fromString and index 1 fills to_string.
   */
  internal val RESPONSE_NAMES: List<String> = listOf("from_string", "to_string")

  public override fun resolve(reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters): ZalreVioEditModels.ZalreVioEditIntroduction {
    var fromString: String? = null
    var to_string: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> fromString = Adapters.NullableStringAdapter.resolve(reader, customScalarAdapters)
        1 -> to_string = Adapters.NullableStringAdapter.resolve(reader, customScalarAdapters)
        else -> break
      }
    }
    // If both fields are absent, the result holds two nulls and nothing is reported as missing.
    // The JSON name to_string lands in the property toStringValue.
    return ZalreVioEditModels.ZalreVioEditIntroduction(
      fromString = fromString,
      toStringValue = to_string
    )
  }

  public override fun accept(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ZalreVioEditModels.ZalreVioEditIntroduction,
  ) {
    writer.name("from_string")
    Adapters.NullableStringAdapter.write(writer, customScalarAdapters, value.fromString)
    // Reads value.toStringValue but writes it under "to_string", mirroring resolve.
    writer.name("to_string")
    Adapters.NullableStringAdapter.write(writer, customScalarAdapters, value.toStringValue)
  }
}
