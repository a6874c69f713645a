/*
 * Reads and writes MeldeTraSubscriptionsQuery.Data1, which pairs a __typename string with a
 * MeldeTraSubscriptionFragment. Reading first collects __typename, then calls reader.m() and hands
 * the same reader to SubscriptionAdapter to build the fragment. Writing emits __typename and then
 * lets SubscriptionAdapter.write add the fragment.
 */
package app.graphql.adapter

import app.feed12.MeldeTraSubscriptionFragment
import app.feed12.SubscriptionAdapter
import app.graphql3.MeldeTraSubscriptionsQuery.Data1

internal object TypenameAdapter13 : n4.a_2<Data1> {
    private val RESPONSE_NAMES = listOf(
        "__typename"
    )

    override fun a(
        reader: r4.f_2,
        customScalarAdapters: n4.a0_2
    ): Data1 {
        var __typename: String? = null
        while (reader.a1(RESPONSE_NAMES) == 0) {
            __typename = n4.b_2.a.a(reader, customScalarAdapters)
        }
        // The fragment is read only after this call, from the same reader the __typename loop
        // used.
        reader.m();
        val fragment: MeldeTraSubscriptionFragment = SubscriptionAdapter.a(reader, customScalarAdapters)
        return Data1(
            __typename = __typename ?: n4.f_2.a(reader, "__typename"),
            meldeTraSubscriptionFragment = fragment
        )
    }

    override fun b(
        writer: r4.h_2,
        customScalarAdapters: n4.a0_2,
        value: Data1
    ) {
        writer.p0("__typename")
        n4.b_2.a.b(writer, customScalarAdapters, value.__typename)
        // No name is written with p0 before the fragment, unlike the __typename field above.
        SubscriptionAdapter.write(writer, customScalarAdapters, value.meldeTraSubscriptionFragment)
    }
}
