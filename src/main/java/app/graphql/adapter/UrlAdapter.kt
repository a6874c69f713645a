package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.PageProfileNavigationQuery
import r4.JsonReader
import r4.JsonWriter

object UrlAdapter : Resolver {
  private val URL_KEYS = listOf("url")

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      PageProfileNavigationQuery.Share {
    // url is optional. An absent key or a JSON null both leave it null, and no failure is raised.
    var url: String? = null
    while (true) {
      when (reader.selectName(URL_KEYS)) {
        // A repeated "url" key overwrites the earlier value.
        0 -> url = Adapters.NullableStringAdapter.resolve(reader, customScalarAdapters)
        else -> break
      }
    }
    return PageProfileNavigationQuery.Share(url = url)
  }

  override fun accept(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: Any?
  ) = write(writer, customScalarAdapters, value as PageProfileNavigationQuery.Share)

  fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PageProfileNavigationQuery.Share) {
    // "url" is written even when value.url is null, so the output always has the key.
    writer.name("url")
    Adapters.NullableStringAdapter.accept(writer, customScalarAdapters, value.url)
  }
}
