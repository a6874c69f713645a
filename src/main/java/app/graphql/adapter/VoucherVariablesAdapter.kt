/*
 * Writes the voucher query's variables as bare name/value pairs into an object the caller has
 * opened. voucherId goes out as a string, then two size keys go through KeyScalarAdapter, all
 * three always and in this order.
 */
package app.graphql.adapter

import app.adapter2.KeyScalarAdapter
import app.graphql3.VoucherQuery
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter

object VoucherVariablesAdapter {
    fun serializeVariables(
        writer: JsonWriter,
        value: VoucherQuery,
        customScalarAdapters: CustomScalarAdapters,
        forDefault: Boolean,
    ) {
        writer.name("voucherId")
        StringAdapter.toJson(
            writer,
            customScalarAdapters,
            value.voucherId
        )
        writer.name("sizeProfilePhotoS")
        KeyScalarAdapter.toJson(writer, customScalarAdapters, value.sizeProfilePhotoS)
        // The key name matches the property value.sizePhotoM, unlike the profile photo key above
        // it.
        writer.name("sizePhotoM")
        KeyScalarAdapter.toJson(writer, customScalarAdapters, value.sizePhotoM)
    }
}
