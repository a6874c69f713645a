/*
 * Reads and writes the Data root of the voucher-invoice-preview query. Its single required
 * voucher_invoice_preview object is parsed and written by CartHolderAdapter.
 */
package app.graphql.adapter

import app.coroutine.context.Adapter
import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.missingField
import app.graphql3.VoucherInvoicePreviewQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object VoucherInvoicePreviewAdapter : Adapter<VoucherInvoicePreviewQuery.Data> {
        private val fieldNames = listOf("voucher_invoice_preview")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VoucherInvoicePreviewQuery.Data {
            // The local is named invoicePreview, while the constructor parameter and the JSON name
            // keep the full voucher_invoice_preview spelling.
            var invoicePreview: VoucherInvoicePreviewQuery.Voucher_invoice_preview? = null
            while (true) {
                when (reader.selectName(fieldNames)) {
                    0 -> invoicePreview = Adapters.obj(CartHolderAdapter).fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // When this name is missing from the response, missingField is called instead of
            // building a Data with no preview.
            if (invoicePreview == null) {
                missingField(reader, "voucher_invoice_preview")
            }
            return VoucherInvoicePreviewQuery.Data(
                    voucher_invoice_preview = invoicePreview
            )
        }

        /**
         * Writes the name, then lets CartHolderAdapter write the nested object body.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: VoucherInvoicePreviewQuery.Data) {
            writer.name("voucher_invoice_preview")
            Adapters.obj(CartHolderAdapter).toJson(writer, customScalarAdapters, value.voucher_invoice_preview)
        }
    }
