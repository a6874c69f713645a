/*
 * Converts a VoucherContentFragment.Range to and from a JSON object whose only key is "data", a
 * list whose elements go through LocationAdapter4. resolve builds the value after the key loop
 * ends, and accept forwards to write, so both directions use the same key and the same
 * list-of-object wrapper.
 */
package app.feed12

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures.assertThatResolved
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object DataAdapter9 : Resolver<VoucherContentFragment.Range> {
  private val responseNames = listOf("data")

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VoucherContentFragment.Range {
    var data: List<VoucherContentFragment.Data>? = null
    while (true) {
      // Index 0 is "data"; any other result from selectName ends the loop.
      when (reader.selectName(responseNames)) {
        0 -> data = Adapters.list(Adapters.obj(LocationAdapter4)).resolve(reader, customScalarAdapters)
        else -> break
      }
    }
    // If "data" never matched, the variable is still null and the key name goes to
    // assertThatResolved instead of a list.
    return VoucherContentFragment.Range(
        data = data ?: assertThatResolved(reader, "data")
    )
  }

  override fun accept(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: VoucherContentFragment.Range
  ) = write(writer, customScalarAdapters, value)

  fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: VoucherContentFragment.Range) {
    writer.name("data")
    Adapters.list(Adapters.obj(LocationAdapter4)).accept(writer, customScalarAdapters, value.data)
  }
}
