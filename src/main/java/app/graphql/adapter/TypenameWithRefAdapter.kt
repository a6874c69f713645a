/*
 * Reads and writes BusinessShortProfileWatcherQuery.Business as a __typename plus the fragment
 * handled by UserAdapter6. The fragment is read from the same reader after the __typename loop and
 * reader.m. It is written straight after __typename, with no field name, so its fields share the
 * object.
 */
package app.graphql.adapter

import app.feed12.UserAdapter6
import app.graphql3.BusinessShortProfileWatcherQuery.Business

object TypenameWithRefAdapter : n4.a_2<Business> {
    private val responseNames = listOf("__typename")
    override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): Business {
        var __typename: String? = null
        loop@ while (true) {
            when (reader.a1(responseNames)) {
                0 -> __typename = n4.b_2.a.a(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // back to the start of the object before reading the fragment
        reader.m()
        val businessShortFragment = UserAdapter6.a(reader, customScalarAdapters)
        // Only __typename has a fallback through n4.f_2.a; businessShortFragment is stored as
        // UserAdapter6 returned it.
        return Business(__typename = __typename ?: n4.f_2.a(reader, "__typename"), businessShortFragment = businessShortFragment)
    }

    override fun b(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: Business) {
        writeTypenameWithRef(writer, customScalarAdapters, value)
    }

    fun writeTypenameWithRef(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: Business) {
        writer.p0("__typename")
        n4.b_2.a.b(writer, customScalarAdapters, value.__typename)

        UserAdapter6.writeValue(writer,customScalarAdapters, value.businessShortFragment)
    }
}
