/*
 * Reads and writes ConfigQuery.TextLong, an object with one optional integer under "max".
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.ConfigQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/** Response adapter for ConfigQuery.TextLong */
public object MaxLimitAdapter : Resolver<ConfigQuery.TextLong> {
  /**
   * The JSON key and the Kotlin field are both "max"; reading and writing both use this key.
   */
  private val RESPONSE_NAMES: List<String> = listOf("max")

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ConfigQuery.TextLong {
    // This holds the parsed "max". If the key never appears, it stays null and TextLong is built
    // with max = null, with no failure path.
    var maxVirt: Int? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> maxVirt = Adapters.NullableIntAdapter.resolve(reader, customScalarAdapters)
        else -> break
      }
    }

    @Suppress("UNCHECKED_CAST")
    return ConfigQuery.TextLong(
      max = maxVirt
    )
  }

  override fun accept(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ConfigQuery.TextLong,
  ) {
    // The key is written even when max is null, so the output always carries a "max" entry.
    writer.name("max")
    Adapters.NullableIntAdapter.accept(writer, customScalarAdapters, value.max)
  }
}
