/*
 * Writes the five variables of BusinessQuery in a fixed order: businessId and walletId as strings,
 * the booleans loadFundItems and loadPayments, and a photo size through KeyScalarAdapter.
 */
package app.graphql.adapter

import app.adapter2.KeyScalarAdapter
import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.graphql3.BusinessQuery
import com.apollographql.apollo3.api.json.JsonWriter

object LoadFundVariablesAdapter {
    /**
     * Nothing here is optional, so every key is written on each call; only names and values are
     * emitted, and the caller must have opened the object first.
     */
    fun writeVariables(writer: JsonWriter, value: BusinessQuery, customScalarAdapters: CustomScalarAdapters, auto_cast: Boolean) {
        writer.name("businessId")
        Adapters.StringAdapter.accept(writer, customScalarAdapters, value.businessId)
        writer.name("walletId")
        Adapters.StringAdapter.accept(writer, customScalarAdapters, value.walletId)
        writer.name("loadFundItems")
        Adapters.BooleanAdapter.accept(writer, customScalarAdapters, value.loadFundItems)
        writer.name("loadPayments")
        Adapters.BooleanAdapter.accept(writer, customScalarAdapters, value.loadPayments)
        writer.name("sizeProfilePhotoS")
        KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizeProfilePhotoS)
    }
}
