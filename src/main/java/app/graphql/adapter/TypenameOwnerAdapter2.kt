/*
 * Reads and writes BusinessNewQuery.Business as a __typename string plus a BusinessFragment that
 * ConfigDataAdapter reads and writes. Reading collects __typename, calls reader.m(), then lets
 * ConfigDataAdapter.a read the fragment from that reader. Writing mirrors this with __typename
 * followed by ConfigDataAdapter.write.
 */
package app.graphql.adapter

import app.feed12.BusinessFragment
import app.feed12.ConfigDataAdapter
import app.graphql3.BusinessNewQuery.Business

internal object TypenameOwnerAdapter2 : n4.a_2<Business> {
    private val RESPONSE_NAMES = listOf(
        "__typename"
    )

    override fun a(
        reader: r4.f_2,
        customScalarAdapters: n4.a0_2
    ): Business {
        var __typename: String? = null
        while (reader.a1(RESPONSE_NAMES) == 0) {
            __typename = n4.b_2.a.a(reader, customScalarAdapters)
        }
        reader.m();
        val fragment: BusinessFragment = ConfigDataAdapter.a(reader, customScalarAdapters)
        // Only __typename gets the n4.f_2.a fallback; the fragment value comes straight from
        // ConfigDataAdapter.a.
        return Business(
            __typename = __typename ?: n4.f_2.a(reader, "__typename"),
            businessFragment = fragment
        )
    }

    override fun b(
        writer: r4.h_2,
        customScalarAdapters: n4.a0_2,
        value: Business
    ) {
        writer.p0("__typename")
        n4.b_2.a.b(writer, customScalarAdapters, value.__typename)
        ConfigDataAdapter.write(writer, customScalarAdapters, value.businessFragment)
    }
}
