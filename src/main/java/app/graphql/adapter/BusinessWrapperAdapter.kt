/*
 * Reads and writes the Data of BusinessShortProfileWatcherQuery. Its single nullable business
 * field goes through TypenameWithRefAdapter wrapped by n4.b_2.c(…, true) and n4.b_2.b.
 */
package app.graphql.adapter

import app.graphql3.BusinessShortProfileWatcherQuery.Business
import app.graphql3.BusinessShortProfileWatcherQuery.Data

object BusinessWrapperAdapter : n4.a_2<Data> {
    private val RESPONSE_NAMES = listOf("business")

    override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): Data {
        var business: Business? = null
        // Only index 0 ("business") is consumed. Any other index from reader.a1 stops the loop,
        // which leaves business null when it is absent, and Data accepts that null.
        loop@while(true) {
            when(reader.a1(RESPONSE_NAMES)) {
                0 -> business = n4.b_2.b(n4.b_2.c(TypenameWithRefAdapter, true)).a(reader,
                        customScalarAdapters)
                else -> break@loop
            }
        }

        return Data(
                business = business)
    }

    override fun b(writer: r4.h_2, customScalarAdapters: n4.a0_2,
            value: Data) {
        writer.p0("business")
        n4.b_2.b(n4.b_2.c(TypenameWithRefAdapter, true)).b(writer, customScalarAdapters,
                value.business)
    }
}
