/*
 * Converts a JSON object with one "pay_for" key to a PaymentDetailQuery.Payment and back, with
 * SponsorInvoiceAdapter2 handling the nested object's fields.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.PaymentDetailQuery
import r4.JsonReader
import r4.JsonWriter

object PayForAdapter : Resolver<PaymentDetailQuery.Payment> {
    private val RESPONSE_NAMES = listOf("pay_for")

    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PaymentDetailQuery.Payment {
        var payFor: PaymentDetailQuery.PayFor? = null

        while(true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // pay_for may be null, and the nested object is decoded only when it is not null.
                0 -> payFor = Adapters.nullable(Adapters.obj(SponsorInvoiceAdapter2)).resolve(reader, customScalarAdapters)
                else -> break
            }
        }

        // No field is required, so an object without pay_for still yields a Payment whose payFor
        // is null, and no fail call is made.
        return PaymentDetailQuery.Payment(
            payFor = payFor,
        )
    }

    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PaymentDetailQuery.Payment) {
        writeValue(writer, customScalarAdapters, value)
    }

    
    fun writeValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PaymentDetailQuery.Payment) {
        writer.name("pay_for")
        Adapters.nullable(Adapters.obj(SponsorInvoiceAdapter2)).accept(writer, customScalarAdapters, value.payFor)
    
    }
}
