package app.feed12

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures.assertThatResolved
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.feed.model.IdWrapper
import app.json.JsonReader
import app.json.JsonWriter

/**
 * Wraps a single required id. A missing id reaches assertThatResolved instead of producing an
 * IdWrapper.
 */
object IdAdapter8 : Resolver<IdWrapper> {
  private val responseNames = listOf("id")

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): IdWrapper {
    var id: String? = null
    while (true) {
      when (reader.selectName(responseNames)) {
        // Any selectName result other than 0 ends the scan.
        0 -> id = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
        else -> break
      }
    }
    return IdWrapper(
        id = id ?: assertThatResolved(reader, "id")
    )
  }

  override fun accept(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: IdWrapper
  ) = write(writer, customScalarAdapters, value)

  fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: IdWrapper) {
    writer.name("id")
    Adapters.StringAdapter.accept(writer, customScalarAdapters, value.id)
  }
}
