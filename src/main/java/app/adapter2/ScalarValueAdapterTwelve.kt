/*
 * Carries PaymentFor through JSON as a string: the write side writes rawValue, and the read side
 * passes the string to PaymentFor.fromRawValue.
 */
package app.adapter2

import com.apollographql.apollo3.api.Adapter
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.schema.PaymentFor

object ScalarValueAdapterTwelve : Adapter<PaymentFor> {
    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: PaymentFor,
    ) {
        writer.value(value.rawValue)
    }

    /**
     * Null JSON input throws NullPointerException at the !!.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) =  PaymentFor.fromRawValue(reader.nextString()!!)
}
