/*
 * Writes VoucherBusinessType as its rawValue string, and reads it back with
 * VoucherBusinessType.findByRawValue rather than fromRawValue, unlike the other enum adapters
 * here.
 */
package app.adapter2

import com.apollographql.apollo3.api.Adapter
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.schema.VoucherBusinessType

object ScalarValueAdapterNine : Adapter<VoucherBusinessType> {
    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: VoucherBusinessType,
    ) {
        writer.value(value.rawValue)
    }

    /**
     * A JSON null throws NullPointerException at the !! before findByRawValue is called.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) =  VoucherBusinessType.findByRawValue(reader.nextString()!!)
}
