/*
 * Reads and writes VoucherInvoicePreviewQuery.Item, one line of an invoice preview with a price, a
 * quantity and a voucher object. resolve fills three nullable locals from the matching keys,
 * reading the voucher through TypenameWithDetailsAdapter, then runs one presence check per field.
 * write outputs price, quantity and voucher in that fixed order.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.VoucherInvoicePreviewQuery
import r4.JsonReader
import r4.JsonWriter

@Suppress("REDUNDANT_PROJECTION")
public object PriceQuantityVoucherAdapter : Resolver<VoucherInvoicePreviewQuery.Item> {
  private val RESPONSE_NAMES: List<String> = listOf("price", "quantity", "voucher")

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VoucherInvoicePreviewQuery.Item {
    // The locals start as null so the checks below can tell a missing key from a read value; a
    // price of 0.0 or a quantity of 0 still counts as present.
    var price: Double? = null
    var quantity: Int? = null
    var voucher: VoucherInvoicePreviewQuery.Voucher? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> price = Adapters.DoubleAdapter.resolve(reader, customScalarAdapters) as Double
        1 -> quantity = Adapters.IntAdapter.resolve(reader, customScalarAdapters) as Int
        2 -> voucher =
          Adapters.objectAdapter(TypenameWithDetailsAdapter, true).resolve(reader,
              customScalarAdapters) as VoucherInvoicePreviewQuery.Voucher
        else -> break
      }
    }
    // The checks run in field order, so if both price and voucher are missing, the first failure
    // call names price.
    if (price == null) {
      CoroutineFailures.fail(reader, "price")
    }
    if (quantity == null) {
      CoroutineFailures.fail(reader, "quantity")
    }
    if (voucher == null) {
      CoroutineFailures.fail(reader, "voucher")
    }
    return VoucherInvoicePreviewQuery.Item(
      price = price as Double,
      quantity = quantity as Int,
      voucher = voucher as VoucherInvoicePreviewQuery.Voucher
    )
  }

  override fun accept(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: VoucherInvoicePreviewQuery.Item,
  ) {
    write(writer, customScalarAdapters, `value`)
  }

  public fun write(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: VoucherInvoicePreviewQuery.Item,
  ) {
    writer.name("price")
    Adapters.DoubleAdapter.accept(writer, customScalarAdapters, value.price)
    writer.name("quantity")
    Adapters.IntAdapter.accept(writer, customScalarAdapters, value.quantity)
    writer.name("voucher")
    Adapters.objectAdapter(TypenameWithDetailsAdapter, true).accept(writer, customScalarAdapters,
        `value`.voucher)
  }
}
