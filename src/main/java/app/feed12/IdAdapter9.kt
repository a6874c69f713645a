/*
 * Reads and writes the single-id object VoucherUnitFragment.VoucherId. resolve expects the reader
 * to be inside the object already, and it calls CoroutineFailures.fail when id never appears.
 */
package app.feed12

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.util.AbstractQueueBase

object IdAdapter9 : Resolver<VoucherUnitFragment.VoucherId> {
  private val FIELD_NAMES = AbstractQueueBase.fieldOf("id")

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VoucherUnitFragment.VoucherId {
    var id: String? = null

    // Any index other than 0 ends the loop. A repeated id keeps the last value read.
    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> id = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
        else -> break
      }
    }

    if (id == null) {
      CoroutineFailures.fail(reader, "id")
    }

    return VoucherUnitFragment.VoucherId(
        id = id
    )
  }

  /**
   * Writes only the name/value pair, into an object the caller has already opened.
   */
  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: VoucherUnitFragment.VoucherId) {
    writer.name("id")
    Adapters.StringAdapter.accept(writer, customScalarAdapters, value.id)
  }
}
