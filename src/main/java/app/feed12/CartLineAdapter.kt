/*
 * Converts a JSON object with an integer "quantity" and a nested "voucher" object into
 * VoucherUnitFragment.Item and back. The nested object goes through IdAdapter9, wrapped by
 * Adapters.obj, on both read and write. Both fields are required: read collects them in any order,
 * then checks each for null before building the Item. resolve and accept are thin forwards to read
 * and write.
 */
package app.feed12

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object CartLineAdapter : Resolver<VoucherUnitFragment.Item> {
  override fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VoucherUnitFragment.Item {
    var quantity: Int? = null
    var voucher: VoucherUnitFragment.VoucherId? = null
    while (true) {
      // The order of RESPONSE_NAMES fixes these indices: 0 is quantity and 1 is voucher.
      // Reordering that list must be matched here.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> quantity = Adapters.IntAdapter.resolve(reader, customScalarAdapters) as Int?
        1 -> voucher =
            Adapters.obj(IdAdapter9).resolve(reader, customScalarAdapters) as VoucherUnitFragment.VoucherId?
        else -> break
      }
    }
    if (quantity == null) {
      CoroutineFailures.fail(reader, "quantity")
    }
    if (voucher == null) {
      CoroutineFailures.fail(reader, "voucher")
    }
    return VoucherUnitFragment.Item(
      quantity,
      voucher
    )
  }

  fun write(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: VoucherUnitFragment.Item
  ) {
    writer.name("quantity")
    Adapters.IntAdapter.accept(writer, customScalarAdapters, value.quantity)
    writer.name("voucher")
    Adapters.obj(IdAdapter9).accept(writer, customScalarAdapters, value.voucher)
  }

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VoucherUnitFragment.Item = read(reader, customScalarAdapters)

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: VoucherUnitFragment.Item) =
      write(writer, customScalarAdapters, value as VoucherUnitFragment.Item)

  private val RESPONSE_NAMES: List<String> = listOf<String>("quantity", "voucher")
}
