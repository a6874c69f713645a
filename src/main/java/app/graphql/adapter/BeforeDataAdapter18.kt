/*
 * Reads and writes QuestionsQuery.Range. While reading, its keys before and data may arrive in any
 * order, but writing always emits before then data.
 */
package app.graphql.adapter

import app.graphql3.QuestionsQuery

object BeforeDataAdapter18 : n4.a_2<QuestionsQuery.Range> {
    private val RESPONSE_NAMES: List<String> = listOf("before", "data")

    override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): QuestionsQuery.Range {
        var before: String? = null
        var data: List<QuestionsQuery.Data1>? = null
        while (true) {
            // a1 picks the slot by position in RESPONSE_NAMES: 0 fills before, and 1 fills the
            // data list through TypenameFragmentAdapterE. Any other result stops reading.
            when (reader.a1(RESPONSE_NAMES)) {
                0 -> before = n4.b_2.i.a(reader, customScalarAdapters) as String?
                1 -> data = n4.b_2.a(n4.b_2.c(TypenameFragmentAdapterE, true)).a(reader, customScalarAdapters)
                else -> break
            }
        }

        // before may stay null. If no data entry was seen, n4.f_2.a is called with that key before
        // the Range is built.
        if (data == null) {
            n4.f_2.a(reader, "data")
        }
        return QuestionsQuery.Range(
            before = before,
            data = data
        )
    }

    override fun b(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: QuestionsQuery.Range) {
        writer.p0("before")
        n4.b_2.i.b(writer, customScalarAdapters, value.before)
        writer.p0("data")
        n4.b_2.a(n4.b_2.c(TypenameFragmentAdapterE, true)).d(writer, customScalarAdapters, value.data)
    }
}
