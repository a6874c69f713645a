/*
 * Converts the cart of the voucher invoice preview between JSON and
 * VoucherInvoicePreviewQuery.Cart. fromJson collects amount and the list of items by field name,
 * in whatever order they arrive. toJson writes them back as two named fields into an object its
 * caller has already opened.
 */
package app.graphql.adapter

import app.graphql3.VoucherInvoicePreviewQuery
import app.coroutine.context.Adapter
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.DoubleAdapter
import app.coroutine.context.list
import app.coroutine.context.missingField
import app.coroutine.context.obj
import r4.JsonReader
import r4.JsonWriter

object AmountItemsAdapter : Adapter<VoucherInvoicePreviewQuery.Cart> {
  private val RESPONSE_NAMES = listOf("amount", "items")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VoucherInvoicePreviewQuery.Cart {
    var amount: Double? = null
    var items: List<VoucherInvoicePreviewQuery.Item>? = null
    // Each selectName call gives the position of the matched name in RESPONSE_NAMES, so 0 means
    // amount and 1 means items; any other result ends the loop.
    loop@ while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> amount = DoubleAdapter.fromJson(reader, customScalarAdapters)
        1 -> items = PriceQuantityVoucherAdapter.obj().list().fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // missingField returns Nothing, which is what lets amount and items be passed on below as
    // non-null.
    amount ?: missingField(reader, "amount")
    items ?: missingField(reader, "items")
    return VoucherInvoicePreviewQuery.Cart(
        amount = amount,
        items = items
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: VoucherInvoicePreviewQuery.Cart
  ) {
    writer.name("amount")
    DoubleAdapter.toJson(writer, customScalarAdapters, value.amount)
    writer.name("items")
    PriceQuantityVoucherAdapter.obj().list().toJson(writer, customScalarAdapters, value.items)
  }
}
