/*
 * Reads and writes ConfigQuery.TextBlockInput, which holds one optional integer, "max". Unlike the
 * adapters with required fields, resolve makes no null check, so a missing or null max gives a
 * TextBlockInput with max = null.
 */
package app.graphql.adapter

import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.NullableIntAdapter
import app.coroutine.context.Resolver
import app.graphql3.ConfigQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object MaxAdapter4 : Resolver<ConfigQuery.TextBlockInput> {
  private val RESPONSE_NAMES = listOf("max")

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ConfigQuery.TextBlockInput {
    var max: Int? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> max = NullableIntAdapter.resolve(reader, customScalarAdapters)
        else -> break
      }
    }

    // No failure path exists here, so any object, even an empty one such as {}, produces a result.
    return ConfigQuery.TextBlockInput(
        max = max
    )
  }

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ConfigQuery.TextBlockInput) {
    // The name is written even when max is null, and NullableIntAdapter handles the null value.
    writer.name("max")
    NullableIntAdapter.accept(writer, customScalarAdapters, value.max)
  }
}
