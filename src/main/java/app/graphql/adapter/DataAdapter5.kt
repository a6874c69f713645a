package app.graphql.adapter

import app.graphql3.QuestionQuery.Data1
import app.graphql3.QuestionQuery.Range

object DataAdapter5 : n4.a_2<Range> {
    private val responseNames = listOf("data")
    override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): Range {
        var data: List<Data1?>? = null
        loop@ while (true) {
            when (reader.a1(responseNames)) {
                // "data" is a list, and each element goes through TypedPayloadAdapter with the
                // true flag, and may be null. writeData uses the same chain.
                0 -> data = n4.b_2.a(n4.b_2.b(n4.b_2.c(TypedPayloadAdapter, true))).a(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // A null list goes to n4.f_2.a. An empty list is kept.
        return Range(data = data ?: n4.f_2.a(reader, "data"))
    }

    override fun b(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: Range) {
        writeData(writer, customScalarAdapters, value)
    }

    fun writeData(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: Range) {
        writer.p0("data")
        n4.b_2.a(n4.b_2.b(n4.b_2.c(TypedPayloadAdapter, true))).b(writer, customScalarAdapters, value.data)
    }
}
