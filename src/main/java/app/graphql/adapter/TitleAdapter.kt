/*
 * Converts DiamondTransfersDiamondUsageQuery.Teaser1 to and from JSON, using
 * Adapters.OptionalStringAdapter for its one string. resolve passes whatever the loop collected,
 * possibly null, straight to the Teaser1 constructor, and write emits the "title" name whatever
 * the value.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.DiamondTransfersDiamondUsageQuery.Teaser1
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.util.AbstractQueueBase

/**
 * Teaser1 has a single optional key, "title".
 */
object TitleAdapter : Resolver<Teaser1> {
  private val RESPONSE_NAMES = AbstractQueueBase.listOfOne("title")

  override fun accept(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: Teaser1,
  ) = write(writer, customScalarAdapters, value as Teaser1)

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Teaser1 {
    // An object without "title" leaves this null and yields Teaser1(null); unlike the required
    // fields elsewhere, no failure path exists.
    var title: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> title = Adapters.OptionalStringAdapter.resolve(reader, customScalarAdapters) as String?
        else -> break
      }
    }
    return Teaser1(title)
  }

  fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Teaser1) {
    writer.name("title")
    Adapters.OptionalStringAdapter.accept(writer, customScalarAdapters, value.title)
  }
}
