/*
 * Maps PaymentHistoryInfoQuery's PaymentHistoryInfoData to and from JSON. Its only field, payment,
 * is optional, and its contents go through TypenameStateAdapter.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.PaymentHistoryInfoQuery.PaymentHistoryInfoData
import app.graphql3.PaymentHistoryInfoQuery.PaymentHistoryInfoPayment
import app.util.AbstractQueueBase
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object PaymentAdapter: Resolver<PaymentHistoryInfoData> {
    private val responseNames: List<String> = AbstractQueueBase.e("payment")
    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PaymentHistoryInfoData {
        var payment: PaymentHistoryInfoPayment? = null

        // Reading stops at the first selectName result other than 0. A missing or null payment
        // yields PaymentHistoryInfoData(payment = null) rather than an error.
        while (true) {
            when (reader.selectName(responseNames)) {
                0 -> payment = Adapters.nullable(Adapters.obj(TypenameStateAdapter, true)).resolve(reader, customScalarAdapters)
                else -> return PaymentHistoryInfoData(payment = payment)
            }
        }
    }

    /**
     * The payment key is written on every call, so it is present in the output even when payment
     * is null.
     */
    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PaymentHistoryInfoData) {
        writer.name("payment")
        Adapters.nullable(Adapters.obj(TypenameStateAdapter, true)).accept(writer, customScalarAdapters, value.payment)
    }
}
