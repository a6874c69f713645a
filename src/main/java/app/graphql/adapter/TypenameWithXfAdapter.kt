/*
 * Converts BusinessAdminWatcherQuery.Business between JSON and its model: the __typename loop,
 * then reader.m(), then UserAdapter8 for the admin fragment. Writing follows the same order.
 */
package app.graphql.adapter

import app.feed12.UserAdapter8
import app.graphql3.BusinessAdminWatcherQuery

/** Reads BusinessAdminWatcherQuery.Business: its `__typename`, then BusinessAdminFragment from the same object. */
object TypenameWithXfAdapter : n4.a_2<BusinessAdminWatcherQuery.Business> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): BusinessAdminWatcherQuery.Business {
        var __typename: String? = null
        // Each pass where reader.a1 returns 0 overwrites __typename, so the last value read is
        // kept; any other result ends the loop.
        while (reader.a1(RESPONSE_NAMES) == 0) {
            __typename = n4.b_2.a.a(reader, customScalarAdapters)
        }
        reader.m()
        val businessAdminFragment = UserAdapter8.a(reader, customScalarAdapters)
        // UserAdapter8 has already read the fragment by the time a missing __typename is handled
        // here.
        return BusinessAdminWatcherQuery.Business(
            __typename = __typename ?: n4.f_2.a(reader, "__typename"),
            businessAdminFragment = businessAdminFragment
        )
    }

    override fun b(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: BusinessAdminWatcherQuery.Business) {
        writer.p0("__typename")
        n4.b_2.a.b(writer, customScalarAdapters, value.__typename)
        UserAdapter8.b(writer, customScalarAdapters, value.businessAdminFragment)
    }
}
