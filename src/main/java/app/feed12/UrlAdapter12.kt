/*
 * Converts an Asset.Share holding one optional url to and from JSON. No key here is required: a
 * missing "url" key leaves url null, and resolve never calls assertThatResolved.
 */
package app.feed12

import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object UrlAdapter12 : Resolver<Asset.Share> {
  private val responseNames = listOf("url")

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Asset.Share {
    var url: String? = null
    while (true) {
      when (reader.selectName(responseNames)) {
        // Index 0 is "url"; any other result from selectName ends the loop.
        0 -> url = Adapters.NullableStringAdapter.resolve(reader, customScalarAdapters)
        else -> break
      }
    }
    return Asset.Share(
        url = url
    )
  }

  override fun accept(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: Asset.Share
  ) = write(writer, customScalarAdapters, value)

  fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Asset.Share) {
    writer.name("url")
    // The "url" name is always written, and a null url is passed to NullableStringAdapter as is.
    Adapters.NullableStringAdapter.accept(writer, customScalarAdapters, value.url)
  }
}
