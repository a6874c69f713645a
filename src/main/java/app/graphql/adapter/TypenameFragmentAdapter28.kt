/*
 * Converts a PaymentQuery.Payment between JSON and objects; the object holds a __typename string
 * and a payment fragment handled by BalanceAdapter. Resolving scans for __typename, rewinds the
 * reader, and lets BalanceAdapter parse the same object for the fragment's fields. Writing emits
 * __typename, then BalanceAdapter.toJson writes the fragment into that same object, so output and
 * input keep one flat shape.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.feed12.BalanceAdapter
import app.graphql3.PaymentQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TypenameFragmentAdapter28 : Resolver<PaymentQuery.Payment> {
    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PaymentQuery.Payment) {
        write(writer, customScalarAdapters, value)
    }

    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PaymentQuery.Payment {
        var typename: String? = null
        while (true) {
            // typenames holds only __typename, so index 0 is the one field kept; any other result
            // from selectName ends the scan.
            when (reader.selectName(typenames)) {
                0 -> typename = Adapters.stringAdapter.resolve(reader, customScalarAdapters) // __typename
                else -> break
            }
        }

        // Rewind so the fragment adapter reads the same object again
        reader.rewind()
        val BalanceFragmentNullStatus = BalanceAdapter.resolve(reader, customScalarAdapters)

        // The check comes after BalanceAdapter has read the object, so a missing __typename is
        // reported by CoroutineFailures.fail only once the fragment parse is done.
        if (typename == null) {
            CoroutineFailures.fail(reader, "__typename")
        }

        return PaymentQuery.Payment(
            __typename = typename,
            paymentFragment = BalanceFragmentNullStatus
        )
    }

    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PaymentQuery.Payment) {
        writer.name("__typename")
        Adapters.stringAdapter.accept(writer, customScalarAdapters, value.__typename)

        BalanceAdapter.toJson(writer, customScalarAdapters, value.paymentFragment)
    }

    private val typenames = listOf("__typename")

}
