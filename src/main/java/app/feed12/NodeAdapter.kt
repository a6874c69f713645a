/*
 * Maps PaymentHistoryFragment.Pay_for to and from JSON: a required __typename plus a payment
 * fragment that CouponBenefitsAdapter reads out of the same object after the reader is rewound.
 * Writing mirrors this, with __typename first and the fragment's fields written by
 * CouponBenefitsAdapter.writeValue straight into the same object.
 */
package app.feed12

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.util.AbstractQueueBase
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object NodeAdapter : Resolver<PaymentHistoryFragment.Pay_for> {
    private val RESPONSE_NAMES = AbstractQueueBase.listOf("__typename")

    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PaymentHistoryFragment.Pay_for {
        var __typename: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
                else -> break
            }
        }
        // the fragment reads the same object again from its start
        reader.rewind()
        val paymentPayForFragment = CouponBenefitsAdapter.resolve(reader, customScalarAdapters)
        // This check runs after the fragment pass, so a missing __typename is reported only once
        // CouponBenefitsAdapter has read the object. Because fail never returns, the compiler
        // treats __typename as non-null from here on.
        if (__typename == null) CoroutineFailures.fail(reader, "__typename")
        return PaymentHistoryFragment.Pay_for(
                __typename = __typename, // the nullability check would have thrown if this is null
                paymentPayForFragment = paymentPayForFragment
        )
    }

    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PaymentHistoryFragment.Pay_for) {
        writer.name("__typename")
        Adapters.StringAdapter.accept(writer, customScalarAdapters, value.__typename)
        CouponBenefitsAdapter.writeValue(writer, customScalarAdapters, value.paymentPayForFragment)
    }
}
