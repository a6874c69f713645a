/*
 * Converts MeldeTraSubscriptionsQuery.Range, made of a before string and a data list, to and from
 * the reader and writer types. Each data item goes through TypenameAdapter13, wrapped by b_2.c and
 * b_2.a, while before uses b_2.i.
 */
package app.graphql.adapter

import app.graphql3.MeldeTraSubscriptionsQuery
import app.coroutine.context.a0_2
import app.coroutine.context.a_2
import app.coroutine.context.b_2
import r4.f_2
import r4.h_2

object BeforeDataAdapter32 : a_2<MeldeTraSubscriptionsQuery.Range> {
    private val RESPONSE_NAMES = listOf("before", "data")

    override fun a(reader: f_2, customScalarAdapters: a0_2): MeldeTraSubscriptionsQuery.Range {
        var before: String? = null
        var data: List<MeldeTraSubscriptionsQuery.Data1>? = null

        // Results 0 and 1 fill before and data, and any other result from reader.a1 ends the loop,
        // so a field that never comes up keeps its null.
        loop@ while (true) {
            when (reader.a1(RESPONSE_NAMES)) {
                0 -> before = (b_2.i).a(reader, customScalarAdapters)
                1 -> data = (b_2.a(b_2.c(TypenameAdapter13, true))).a(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // Only data is required, and before may stay null.
        data ?: n4.f_2.a(reader, "data")

        return MeldeTraSubscriptionsQuery.Range(before, data)
    }

    /**
     * Writes before and then data in this fixed order; data is written with d, where before uses
     * b.
     */
    override fun b(writer: h_2, customScalarAdapters: a0_2, value: MeldeTraSubscriptionsQuery.Range) {
        writer.p0("before")
        (b_2.i).b(writer, customScalarAdapters, value.before)
        writer.p0("data")
        (b_2.a(b_2.c(TypenameAdapter13, true))).d(writer, customScalarAdapters, value.data)
    }
}
