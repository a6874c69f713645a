/*
 * Reads and writes the DiamondTransfersByArticleQuery Range, with "data" listed before "before",
 * unlike the cursor adapters. Each item of data goes through TypenameFieldAdapter. The result
 * keeps before as read, or null, and takes data from n4.f_2.a(reader, "data") when that field
 * never came.
 */
package app.graphql.adapter

import app.graphql3.DiamondTransfersByArticleQuery.Range

object PagedDataAdapter5 : n4.a_2<Range> {
    private val RESPONSE_NAMES = listOf("data", "before")

    override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): Range {
        var data: List<app.graphql3.DiamondTransfersByArticleQuery.Data1>? = null
        var before: String? = null
        while (true) {
            // Here 0 is "data" and 1 is "before", following RESPONSE_NAMES. The write path emits
            // them in that same order.
            when (reader.a1(RESPONSE_NAMES)) {
                0 -> data = n4.b_2.a(n4.b_2.c(TypenameFieldAdapter, true)).a(reader, customScalarAdapters)
                1 -> before = n4.b_2.i.a(reader, customScalarAdapters) as String?
                else -> break
            }
        }
        
        return Range(
                data = data ?: n4.f_2.a(reader, "data"),
                before = before
        )
    }

    override fun b(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: Range) {
        value as Range
        write(writer, customScalarAdapters, value)
    }

    fun write(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: Range) {
        writer.p0("data")
        n4.b_2.a(n4.b_2.c(TypenameFieldAdapter, true)).d(writer, customScalarAdapters, value.data)

        writer.p0("before")
        n4.b_2.i.b(writer, customScalarAdapters, value.before)
    }
}
