package app.graphql.adapter

import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.DiamondTransfersDiamondUsageQuery
import json.JsonReader
import json.JsonWriter

/**
 * Adapter for DiamondTransfersDiamondUsageQuery.Teaser, whose only field is a nullable "title".
 */
object TitleAdapter2 : Resolver {
  private val RESPONSE_NAMES: List<String> = listOf("title")

  fun writeValue(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: DiamondTransfersDiamondUsageQuery.Teaser,
  ) {
    writer.name("title")
    nullableStringAdapter.accept(writer, customScalarAdapters, value.title)
  }

  override fun accept(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: Any?,
  ) {
    writeValue(writer, customScalarAdapters, value as DiamondTransfersDiamondUsageQuery.Teaser)
  }

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      DiamondTransfersDiamondUsageQuery.Teaser {
    var title: String? = null

    // A missing "title" leaves title null and is accepted, so no fail check follows the loop.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> title = nullableStringAdapter.resolve(reader, customScalarAdapters)
        else -> break
      }
    }
    return DiamondTransfersDiamondUsageQuery.Teaser(
      title = title
    )
  }
}
