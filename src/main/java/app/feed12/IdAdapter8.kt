/*
 * Converts a VoucherUnitFragment.Payment to and from a JSON object with one "id" string. resolve
 * loops over keys until selectName gives something other than index 0. accept delegates to write,
 * so both directions agree on the single key.
 */
package app.feed12

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures.assertThatResolved
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Wraps a single required id. A missing id reaches assertThatResolved instead of producing an
 * VoucherUnitFragment.Payment.
 */
object IdAdapter8 : Resolver<VoucherUnitFragment.Payment> {
  private val responseNames = listOf("id")

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VoucherUnitFragment.Payment {
    var id: String? = null
    while (true) {
      when (reader.selectName(responseNames)) {
        0 -> id = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
        else -> break
      }
    }
    // If "id" matches more than once, the last value read is kept, because each match overwrites
    // the variable.
    return VoucherUnitFragment.Payment(
        id = id ?: assertThatResolved(reader, "id")
    )
  }

  override fun accept(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: VoucherUnitFragment.Payment
  ) = write(writer, customScalarAdapters, value)

  fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: VoucherUnitFragment.Payment) {
    writer.name("id")
    Adapters.StringAdapter.accept(writer, customScalarAdapters, value.id)
  }
}
