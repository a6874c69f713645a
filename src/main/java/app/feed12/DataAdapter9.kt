package app.feed12

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures.assertThatResolved
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.json.JsonReader
import app.json.JsonWriter

object DataAdapter9 : Resolver<DataWrapper> {
  private val responseNames = listOf("data")

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DataWrapper {
    var data: List<DataWrapper_Location?>? = null
    while (true) {
      when (reader.selectName(responseNames)) {
        // The list itself is required, but each element may be null. Writing uses the same
        // nullable-element adapter, so null entries are kept.
        0 -> data = Adapters.list(Adapters.nullable(LocationAdapter4, false)).resolve(reader, customScalarAdapters)
        else -> break
      }
    }
    // A missing "data" key reaches assertThatResolved. An empty list is accepted.
    return DataWrapper(
        data = data ?: assertThatResolved(reader, "data")
    )
  }

  override fun accept(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: DataWrapper
  ) = write(writer, customScalarAdapters, value)

  fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DataWrapper) {
    writer.name("data")
    Adapters.list(Adapters.nullable(LocationAdapter4, false)).accept(writer, customScalarAdapters, value.data)
  }
}
