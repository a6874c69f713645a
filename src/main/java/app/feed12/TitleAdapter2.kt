/*
 * Reads and writes TeaserSummary, whose single optional "title" goes through
 * Adapters.NullableStringAdapter.
 */
package app.feed12

import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TitleAdapter2 : Resolver<TeaserSummary> {
  private val RESPONSE_NAMES = listOf(
      "title"
  )

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TeaserSummary {
    var title: String? = null
    // No missingField check follows, so an absent key and an explicit null both leave title as
    // null.
    while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> title = Adapters.NullableStringAdapter.resolve(reader, customScalarAdapters)
        else -> break
      }
    }
    return TeaserSummary(
        title = title
    )
  }

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: TeaserSummary) {
    // The key is always written, so a null title is emitted as a JSON null rather than left out.
    writer.name("title")
    Adapters.NullableStringAdapter.accept(writer, customScalarAdapters, value.title)
  }
}
