/*
 * Converts PaymentPayForFragment.Item to and from a JSON object with three required keys: "price"
 * as a Double, "quantity" as an Int and a nested "voucher" object read through obj around
 * TypenameValueAdapter2. accept forwards to write, which emits the keys in the same order as
 * RESPONSE_NAMES.
 */
package app.feed12

import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.DoubleAdapter
import app.coroutine.context.IntAdapter
import app.coroutine.context.Resolver
import app.coroutine.context.obj
import app.util.AbstractQueueBase
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object PriceQuantityVoucherAdapter : Resolver<PaymentPayForFragment.Item> {
  private val RESPONSE_NAMES = AbstractQueueBase.listOf("price", "quantity", "voucher")

  override fun resolve(reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters): PaymentPayForFragment.Item {
    var price: Double? = null
    var quantity: Int? = null
    var voucher: PaymentPayForFragment.Voucher? = null
    // For {"price": 9.5, "quantity": 2}, the loop sets price to 9.5 and quantity to 2 through
    // indices 0 and 1. voucher is still null when the object ends.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> price = DoubleAdapter.resolve(reader, customScalarAdapters)
        1 -> quantity = IntAdapter.resolve(reader, customScalarAdapters)
        2-> voucher = obj(TypenameValueAdapter2, true).resolve(reader, customScalarAdapters)
        else -> break
      }
    }
    if (price == null) {
      CoroutineFailures.fail(reader, "price")
    }
    if (quantity == null) {
      CoroutineFailures.fail(reader, "quantity")
    }
    // In that example, this is the check that fires, reporting the key "voucher" after the price
    // and quantity checks pass.
    if (voucher == null) {
      CoroutineFailures.fail(reader, "voucher")
    }
    return PaymentPayForFragment.Item(price, quantity, voucher)
  }

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: PaymentPayForFragment.Item) {
    write(writer, customScalarAdapters, value)
  }

  fun
      write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: PaymentPayForFragment.Item) {
    writer.name("price")
    DoubleAdapter.accept(writer, customScalarAdapters, value.price)
    writer.name("quantity")
    IntAdapter.accept(writer, customScalarAdapters, value.quantity)
    writer.name("voucher")
    obj(TypenameValueAdapter2,
        true).accept(writer, customScalarAdapters, value.voucher)
  }
}
