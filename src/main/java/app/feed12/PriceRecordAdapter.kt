/*
 * Reads and writes PaymentPayForFragment.Cart, which holds an id, a Double amount, a list of items
 * and an optional note. Each item is handled by PriceQuantityVoucherAdapter. resolve collects
 * fields by key index and then checks the required ones, while writeData emits all four keys in a
 * fixed order.
 */
package app.feed12

import app.coroutine.context.Adapters
import app.coroutine.context.fail
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.util.AbstractQueueBase
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object PriceRecordAdapter : Resolver<PaymentPayForFragment.Cart> {
  private val RESPONSE_NAMES = AbstractQueueBase.namesOf("id", "amount", "items", "note")

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) = reader.run {
    var id: String? = null
    var amount: Double? = null
    var items: List<PaymentPayForFragment.Item>? = null
    var note: String? = null

    while (true) {
      when (selectName(RESPONSE_NAMES)) {
        0 -> id = Adapters.StringAdapter.resolve(this, customScalarAdapters)
        1 -> amount = Adapters.DoubleAdapter.resolve(this, customScalarAdapters)
        // Items are wrapped with false, where other adapters here pass true. The write side passes
        // the same false, so reading and writing stay symmetric.
        2 -> items = Adapters.list(Adapters.wrap(PriceQuantityVoucherAdapter, false)).resolve(this, customScalarAdapters)
        3 -> note = Adapters.NullableStringAdapter.resolve(this, customScalarAdapters)
        else -> break
      }
    }
    // id, amount and items are required and are checked in that order, while note may be absent.
    // For example, {"id":"c1","amount":9.5,"items":[]} gives Cart("c1", 9.5, [], null).
    if (id == null) fail("id")
    if (amount == null) fail("amount")
    if (items == null) fail("items")

    PaymentPayForFragment.Cart(id, amount, items, note)
  }

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PaymentPayForFragment.Cart) {
    writer.writeData(customScalarAdapters, value)
  }

  private fun JsonWriter.writeData(customScalarAdapters: CustomScalarAdapters, value: PaymentPayForFragment.Cart) {
    name("id")
    Adapters.StringAdapter.accept(this, customScalarAdapters, value.id)
    name("amount")
    Adapters.DoubleAdapter.accept(this, customScalarAdapters, value.amount)
    name("items")
    Adapters.list(Adapters.wrap(PriceQuantityVoucherAdapter, false)).writeValue(this, customScalarAdapters, value.items)
    // note is written even when it is null, so the output always carries four keys.
    name("note")
    Adapters.NullableStringAdapter.accept(this, customScalarAdapters, value.note)
  }
}
