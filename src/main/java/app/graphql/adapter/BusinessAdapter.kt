/*
 * Reads and writes BusinessAdminWatcherQuery.Data through its one field, "business". The object
 * goes to TypenameWithXfAdapter, wrapped by n4.b_2.c with true and then by n4.b_2.b.
 */
package app.graphql.adapter

import app.graphql3.BusinessAdminWatcherQuery.Business
import app.graphql3.BusinessAdminWatcherQuery.Data

object BusinessAdapter : n4.a_2<Data> {
    private val responseNames = listOf("business")
    override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): Data {
        var business: Business? = null
        loop@ while (true) {
            when (reader.a1(responseNames)) {
                0 -> business = n4.b_2.b(n4.b_2.c(TypenameWithXfAdapter, true)).a(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // No fallback call is made here, so a response without "business" yields Data with a null
        // business.
        return Data(business = business)
    }

    override fun b(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: Data) {
        writeBusiness(writer, customScalarAdapters, value)
    }

    fun writeBusiness(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: Data) {
        writer.p0("business")
        n4.b_2.b(n4.b_2.c(TypenameWithXfAdapter, true)).b(writer, customScalarAdapters, value.business)
    }
}
