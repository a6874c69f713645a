/*
 * Converts DiamondTransfersDiamondUsageQuery.Teaser to and from JSON as an object with a single
 * optional title string, handled on both sides by NullableStringAdapter.
 */
package app.graphql.adapter

import app.coroutine.context.NullableStringAdapter
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.DiamondTransfersDiamondUsageQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TitleAdapter2 : Resolver<DiamondTransfersDiamondUsageQuery.Teaser> {
  private val RESPONSE_NAMES: List<String> = listOf("title")

  fun writeValue(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: DiamondTransfersDiamondUsageQuery.Teaser,
  ) {
    writer.name("title")
    // The title key is always written, whether or not value.title is null.
    NullableStringAdapter.accept(writer, customScalarAdapters, value.title)
  }

  override fun accept(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: DiamondTransfersDiamondUsageQuery.Teaser,
  ) {
    writeValue(writer, customScalarAdapters, value as DiamondTransfersDiamondUsageQuery.Teaser)
  }

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      DiamondTransfersDiamondUsageQuery.Teaser {
    // There is no check after the loop, so a teaser with no title key, or a null one, is built
    // with a null title rather than rejected. An empty object gives a teaser whose title is null.
    var title: String? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> title = NullableStringAdapter.resolve(reader, customScalarAdapters)
        else -> break
      }
    }
    return DiamondTransfersDiamondUsageQuery.Teaser(
      title = title
    )
  }
}
