/*
 * Reads and writes ConfigQuery.TextMedium, which holds one nullable integer under the key "max".
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.ConfigQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.util.AbstractQueueBase

internal object MaxAdapter6 : Resolver<ConfigQuery.TextMedium> {
  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: ConfigQuery.TextMedium) {
    writer.name("max")
    Adapters.NullableIntAdapter.accept(writer, customScalarAdapters, value.max)
  }

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ConfigQuery.TextMedium {
    var max: Int? = null
    // Each pass reads one "max" value. With {"max": 5, "max": 7} the loop keeps 7, and with no
    // "max" key the result holds null.
    while(reader.selectName(OPTIONS) == 0) {
      max = Adapters.NullableIntAdapter.resolve(reader, customScalarAdapters)
    }

    return ConfigQuery.TextMedium(
        max = max
    )
  }

  /**
   * The position of "max" here, 0, is the value the resolve loop compares selectName against.
   */
  private val OPTIONS = AbstractQueueBase.of("max")
}
