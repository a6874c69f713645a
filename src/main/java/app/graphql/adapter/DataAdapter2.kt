/*
 * Resolves a search preview range from JSON and writes it back. Each element of the data array
 * passes through the nullable StatEntryAdapter chain, so single null items survive, while the list
 * itself must be present.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.SearchPreviewQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * The range of a search preview: its required list of items, each of which may be null.
 */
object DataAdapter2 : Resolver<SearchPreviewQuery.SearchResultRange> {
  private val RESPONSE_NAMES = listOf("data")

  /**
   * Example: {"data":[{...},null]} gives a two-element list whose second item is null. An object
   * without data leaves the local null and ends in CoroutineFailures.fail(reader, "data").
   */
  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchPreviewQuery.SearchResultRange {
    var data: List<SearchPreviewQuery.SearchResultItem?>? = null
    while (reader.selectName(RESPONSE_NAMES) == 0) {
      data = Adapters.list(Adapters.nullable(Adapters.obj(StatEntryAdapter, true))).resolve(reader, customScalarAdapters)
    }
    return SearchPreviewQuery.SearchResultRange(data = data ?: CoroutineFailures.fail(reader, "data"))
  }

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SearchPreviewQuery.SearchResultRange) {
    writer.name("data")
    Adapters.list(Adapters.nullable(Adapters.obj(StatEntryAdapter, true))).accept(writer, customScalarAdapters, value.data)
  }
}
