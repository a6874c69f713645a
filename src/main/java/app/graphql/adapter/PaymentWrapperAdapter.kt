/*
 * Converts PaymentQuery.Data to and from JSON. resolve reads the payment key through
 * TypenameFragmentAdapter28, wrapped as a nullable object, and accept writes it with that same
 * chain.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.PaymentQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/** PaymentQuery's data: the payment, null when the id names none. */
object PaymentWrapperAdapter : Resolver<PaymentQuery.Data> {
    private val RESPONSE_NAMES = listOf("payment")

    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PaymentQuery.Data {
        var payment: PaymentQuery.Payment? = null
        // A selectName result of 0 means the payment key, and any other result stops the loop. An
        // absent key and a JSON null both give a null payment.
        while (reader.selectName(RESPONSE_NAMES) == 0) {
            payment = Adapters.nullable(Adapters.obj(TypenameFragmentAdapter28, true)).resolve(reader, customScalarAdapters)
        }
        return PaymentQuery.Data(payment)
    }

    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PaymentQuery.Data) {
        writer.name("payment")
        Adapters.nullable(Adapters.obj(TypenameFragmentAdapter28, true)).accept(writer, customScalarAdapters, value.payment)
    }
}
