/*
 * Writes the variables of VoucherInvoicePreviewQuery in a fixed key order: the items list, with
 * each item going through VoucherQuantityInputAdapter, then two size values through
 * KeyScalarAdapter.
 */
package app.graphql.adapter

import app.adapter2.KeyScalarAdapter
import app.adapter2.VoucherQuantityInputAdapter
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.list
import app.coroutine.context.obj
import app.graphql3.VoucherInvoicePreviewQuery
import com.apollographql.apollo3.api.json.JsonWriter

object ItemsPhotoSizeWriter {
    fun write(writer: JsonWriter, value: VoucherInvoicePreviewQuery, customScalarAdapters: CustomScalarAdapters, emitDefaultValues: Boolean) {
        writer.name("items")
        // The cast gives the list the element type that the object adapter is declared for;
        // because of erasure, at runtime it checks only that items is a List.
        list(obj(VoucherQuantityInputAdapter)).accept(writer, customScalarAdapters, @Suppress("UNCHECKED_CAST") (value.items as List<app.schema.VoucherPurchaseInput>))
        writer.name("sizeProfilePhotoS")
        KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizeProfilePhotoS)
        writer.name("sizePhotoM")
        KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizePhotoM)
    }
}
