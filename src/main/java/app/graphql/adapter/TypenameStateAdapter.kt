/*
 * Converts PaymentHistoryInfoPayment as its __typename plus a paymentHistoryInfoFragment that
 * WalletAdapter parses and writes. a reads __typename in a loop and then runs WalletAdapter.a over
 * the same object. b writes __typename and then the fragment's own fields, under no separate name.
 */
package app.graphql.adapter

import app.feed12.WalletAdapter
import app.graphql3.PaymentHistoryInfoQuery.PaymentHistoryInfoPayment

object TypenameStateAdapter : n4.a_2<PaymentHistoryInfoPayment> {
    override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): PaymentHistoryInfoPayment {
        var __typename: String? = null
        while(true) {
            when (reader.a1(RESPONSE_NAMES)) {
                0 -> __typename = n4.b_2.a.a(reader, customScalarAdapters)
                else -> break
            }
        }

        // The fragment is read from the start of the same object
        val paymentHistoryInfoFragment = reader.m().run {
            WalletAdapter.a(reader, customScalarAdapters)
        }
        // Only __typename is checked here. An unset one is replaced by n4.f_2.a with the reader
        // and "__typename", and the fragment is used as WalletAdapter returned it.
        return PaymentHistoryInfoPayment(
            __typename = __typename ?: n4.f_2.a(reader, "__typename"),
            paymentHistoryInfoFragment = paymentHistoryInfoFragment
        )
    }

    override fun b(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: PaymentHistoryInfoPayment) {
        writer.p0("__typename")
        n4.b_2.a.b(writer, customScalarAdapters, value.__typename)
        WalletAdapter.b(writer, customScalarAdapters, value.paymentHistoryInfoFragment)
    }

    private val RESPONSE_NAMES = listOf("__typename")
}
