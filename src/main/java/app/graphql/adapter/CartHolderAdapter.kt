/*
 * Reads and writes the voucher_invoice_preview object of VoucherInvoicePreviewQuery, whose single
 * required key "cart" is delegated to AmountItemsAdapter wrapped by Adapters.obj. resolve collects
 * the key and builds Voucher_invoice_preview. writeValue mirrors it with the same wrapped adapter.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.VoucherInvoicePreviewQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object CartHolderAdapter: Resolver<VoucherInvoicePreviewQuery.Voucher_invoice_preview> {

   private val RESPONSE_NAMES = listOf("cart")

   override fun resolve(
      reader: JsonReader,
      adapters: CustomScalarAdapters
   ): VoucherInvoicePreviewQuery.Voucher_invoice_preview {
      var cart: VoucherInvoicePreviewQuery.Cart? = null
      // selectName yields 0 only for "cart" and any other result ends the loop. If the key
      // repeats, the branch runs again and the last value wins.
      while(true) {
         when(reader.selectName(RESPONSE_NAMES)) {
            0 -> cart = Adapters.obj(AmountItemsAdapter).resolve(reader, adapters)
            else -> break
         }
      }
      // If cart was never set, its JSON name is passed to CoroutineFailures.fail.
      if(cart == null) CoroutineFailures.fail(reader, "cart")
      return VoucherInvoicePreviewQuery.Voucher_invoice_preview(cart)
   }

   override fun accept(writer: JsonWriter, adapters: CustomScalarAdapters, value: VoucherInvoicePreviewQuery.Voucher_invoice_preview) = writeValue(writer, adapters, value)

   fun writeValue(writer: JsonWriter, adapters: CustomScalarAdapters, value: VoucherInvoicePreviewQuery.Voucher_invoice_preview) {
      writer.name("cart")
      Adapters.obj(AmountItemsAdapter).accept(writer, adapters, value.cart)
   }
}
