/*
 * Reads and writes a business from the business short watcher query as its __typename plus a
 * business short fragment, both taken from the same object. Reading needs two passes over that
 * object: the loop takes __typename, reader.m is called, and then UserAdapter6 reads the fragment
 * fields.
 */
package app.graphql.adapter

import app.feed12.UserAdapter6
import app.graphql3.BusinessShortWatcherQuery

object TypenameAndContentAdapter : n4.a_2<BusinessShortWatcherQuery.Business> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): BusinessShortWatcherQuery.Business {
        var __typename: String? = null
        while (true) {
            when (reader.a1(RESPONSE_NAMES)) {
                0 -> __typename = n4.b_2.a.a(reader, customScalarAdapters)
                else -> break
            }
        }
        // Go back to the start of the object so the fragment fields are read from it too.
        reader.m()
        val businessShortFragment = UserAdapter6.a(reader, customScalarAdapters)

        return BusinessShortWatcherQuery.Business(
                __typename = __typename ?: n4.f_2.a(reader, "__typename"),
                businessShortFragment = businessShortFragment
        )
    }

    override fun b(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: BusinessShortWatcherQuery.Business) {
        writer.p0("__typename")
        n4.b_2.a.b(writer, customScalarAdapters, value.__typename)
        // UserAdapter6 writes the fragment right after __typename, and no field name is written
        // for it first.
        UserAdapter6.b(writer, customScalarAdapters, value.businessShortFragment)
    }
}
