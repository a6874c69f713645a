/*
 * Converts PaymentsHistoryQuery.Data to and from JSON, using RangeOnlyAdapter3 for the nested
 * payments object in both resolve and accept.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.PaymentsHistoryQuery
import r4.JsonReader
import r4.JsonWriter

/** PaymentsHistoryQuery's Data: its one required field, payments, read through RangeOnlyAdapter3. */
object PaymentsAdapter2 : Resolver<PaymentsHistoryQuery.Data> {
    private val RESPONSE_NAMES = listOf("payments")

    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PaymentsHistoryQuery.Data {
        var payments: PaymentsHistoryQuery.Payments? = null
        // The loop keeps reading while the next key is payments (index 0). A repeated key
        // overwrites the earlier value.
        while (reader.selectName(RESPONSE_NAMES) == 0) {
            payments = Adapters.obj(RangeOnlyAdapter3).resolve(reader, customScalarAdapters)
        }
        // Unlike the nullable fields in neighbouring adapters, payments must be present: a missing
        // key is reported through CoroutineFailures.fail.
        return PaymentsHistoryQuery.Data(payments ?: CoroutineFailures.fail(reader, "payments"))
    }

    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PaymentsHistoryQuery.Data) {
        writer.name("payments")
        Adapters.obj(RangeOnlyAdapter3).accept(writer, customScalarAdapters, value.payments)
    }
}
