/*
 * Converts the Payment_pay object of PaymentPayMutation, made of a __typename and a
 * PaymentFragment. Reading takes __typename in one loop, rewinds, and lets BalanceAdapter parse
 * the same object into the fragment. Writing puts __typename first and then BalanceAdapter's
 * output into the same object.
 */
package app.graphql.adapter

import app.feed12.BalanceAdapter
import app.feed12.PaymentFragment
import app.graphql3.PaymentPayMutation
import app.coroutine.context.Adapter
import app.coroutine.context.Adapters
import app.coroutine.context.Assertions
import app.coroutine.context.CustomScalarAdapters
import r4.JsonReader
import r4.JsonWriter

object TypedWrapperAdapter : Adapter<PaymentPayMutation.Payment_pay> {
	
    private val responseNames = listOf(
        "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PaymentPayMutation.Payment_pay {
        var typename: kotlin.String? = null
        var paymentFragment: PaymentFragment? = null
        
        while (true) {
            when (reader.selectName(responseNames)) {
                0 -> typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
    	// The fragment reads the same object again from its start
    	reader.rewind()
    	paymentFragment = BalanceAdapter.fromJson(reader, customScalarAdapters)
        
        // A missing __typename sends that key name to Assertions.missingField. The fragment is
        // passed on exactly as BalanceAdapter returned it, with no check of its own.
        return PaymentPayMutation.Payment_pay(
            __typename = typename ?: Assertions.missingField(reader, "__typename"),
            paymentFragment = paymentFragment
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PaymentPayMutation.Payment_pay) {
        Adapters.StringAdapter.toJson(writer.name("__typename"), customScalarAdapters, value.__typename)
    	BalanceAdapter.toJson(writer, customScalarAdapters, value.paymentFragment)
    }
}
