package app.graphql.adapter

import app.graphql3.QuestionTeaserWithSubscriptionWatcherQuery.Data
import app.graphql3.QuestionTeaserWithSubscriptionWatcherQuery.Question2

object QuestionWrapperAdapter : n4.a_2<Data> {
    private val RESPONSE_NAMES = listOf("question")

    override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): Data {
        var question: Question2? = null
        loop@while(true) {
            when(reader.a1(RESPONSE_NAMES)) {
                // Reading and writing must use the same n4.b_2.b around n4.b_2.c chain with
                // TypenameWithSummaryAdapter3.
                0 -> question = n4.b_2.b(n4.b_2.c(TypenameWithSummaryAdapter3, true)).a(reader,
                        customScalarAdapters)
                else -> break@loop
            }
        }

        // question has no fallback, so Data keeps null when the key is absent or null.
        return Data(
                question = question)
    }

    override fun b(writer: r4.h_2, customScalarAdapters: n4.a0_2,
            value: Data) {
        writer.p0("question")
        n4.b_2.b(n4.b_2.c(TypenameWithSummaryAdapter3, true)).b(writer, customScalarAdapters,
                value.question)
    }
}
