package app.feed12

import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.feed.model.UrlWrapper
import app.json.JsonReader
import app.json.JsonWriter

object UrlAdapter12 : Resolver<UrlWrapper> {
  private val responseNames = listOf("url")

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UrlWrapper {
    var url: String? = null
    while (true) {
      when (reader.selectName(responseNames)) {
        0 -> url = Adapters.UrlStringAdapter.resolve(reader, customScalarAdapters)
        else -> break
      }
    }
    // url is optional. A missing key leaves it null instead of failing, unlike the required fields
    // in the other adapters.
    return UrlWrapper(
        url = url
    )
  }

  override fun accept(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: Any
  ) = write(writer, customScalarAdapters, value as UrlWrapper)

  fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UrlWrapper) {
    writer.name("url")
    // The "url" name is always written, and a null url is passed to UrlStringAdapter as is.
    Adapters.UrlStringAdapter.accept(writer, customScalarAdapters, value.url)
  }
}
