/*
 * Converts SponsorCpmQuery.CpmPage to and from JSON as an object with two required integers, min
 * and max, both handled by Adapters.intAdapter. writeValue writes min before max. resolve reads
 * them in either order and checks them after the loop.
 */
package app.graphql.adapter

import app.coroutine.context.fail
import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.SponsorCpmQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object RangeAdapter66 : Resolver<SponsorCpmQuery.CpmPage> {
  private val RESPONSE_NAMES: List<String> = listOf("min", "max")

  fun writeValue(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: SponsorCpmQuery.CpmPage,
  ) {
    writer.name("min")
    Adapters.intAdapter.accept(writer, customScalarAdapters, value.min)

    writer.name("max")
    Adapters.intAdapter.accept(writer, customScalarAdapters, value.max)
  }

  override fun accept(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: SponsorCpmQuery.CpmPage,
  ) {
    writeValue(writer, customScalarAdapters, value as SponsorCpmQuery.CpmPage)
  }

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      SponsorCpmQuery.CpmPage {
    // These locals are nullable only so that an absent key can be detected after the loop ends.
    var min: Int? = null
    var max: Int? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> min = Adapters.intAdapter.resolve(reader, customScalarAdapters)
        1 -> max = Adapters.intAdapter.resolve(reader, customScalarAdapters)
        else -> break
      }
    }
    // min is checked first, then max. No relation between them is checked, so a page read with min
    // 10 and max 5 is built as read.
    if (min == null) {
      fail(reader, "min")
    }
    if (max == null) {
      fail(reader, "max")
    }
    return SponsorCpmQuery.CpmPage(
      min = min,
      max = max
    )
  }
}
