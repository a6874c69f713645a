/*
 * Maps ConfigQuery.TextVoucherNote to and from a JSON object with one key, max, read by resolve
 * and written by writeMax through NullableIntAdapter.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.ConfigQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object MaxAdapter : Resolver<ConfigQuery.TextVoucherNote> {
  private val RESPONSE_NAMES: List<String> = listOf("max")

  override fun accept(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ConfigQuery.TextVoucherNote,
  ): Unit {
    writeMax(writer, customScalarAdapters, value)
  }

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ConfigQuery.TextVoucherNote {
    // No required-field check follows the loop, so an object without max yields
    // TextVoucherNote(max = null).
    var max: Int? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> max = Adapters.NullableIntAdapter.resolve(reader, customScalarAdapters)
        else -> break
      }
    }
    return ConfigQuery.TextVoucherNote(
      max = max
    )
  }

  fun writeMax(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ConfigQuery.TextVoucherNote,
  ): Unit {
    // The key is written on every call, whatever value.max holds.
    writer.name("max")
    Adapters.NullableIntAdapter.accept(writer, customScalarAdapters, value.max)
  }
}
