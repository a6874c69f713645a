/*
 * Converts ConfigQuery.TextAlias to and from JSON. Neither field is required, so reading never
 * reaches a failure call, and an empty object gives TextAlias(max = null, regex = null).
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.ConfigQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Maps a TextAlias object: an optional max and an optional regex, read through ExpressionDescriptionAdapter2.
 */
object LimitRegexPairAdapter : Resolver<ConfigQuery.TextAlias> {
  private val FIELD_NAMES: List<String> = listOf("max", "regex")

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ConfigQuery.TextAlias {
    var max: Int? = null
    var regex: ConfigQuery.Regex? = null
    while (true) {
      // Index 0 is max and 1 is regex, matching the order of FIELD_NAMES. The keys may arrive in
      // either order, and any other selectName result ends the loop.
      when (reader.selectName(FIELD_NAMES)) {
        0 -> max = Adapters.NullableIntAdapter.resolve(reader, customScalarAdapters)
        1 -> regex = Adapters.nullable(Adapters.obj(ExpressionDescriptionAdapter2)).resolve(reader, customScalarAdapters)
        else -> break
      }
    }
    return ConfigQuery.TextAlias(max = max, regex = regex)
  }

  /**
   * Both names are written even when their values are null.
   */
  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ConfigQuery.TextAlias) {
    writer.name("max")
    Adapters.NullableIntAdapter.accept(writer, customScalarAdapters, value.max)
    writer.name("regex")
    Adapters.nullable(Adapters.obj(ExpressionDescriptionAdapter2)).accept(writer, customScalarAdapters, value.regex)
  }
}
