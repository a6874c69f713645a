/*
 * Converts QuestionQuery.Data to and from a response with one key, question. It is read and
 * written through the same AllTopicsAdapter wrapping.
 */
package app.graphql.adapter

import app.graphql3.QuestionQuery

object QuestionAdapter4 : n4.a_2<QuestionQuery.Data> {
    private val RESPONSE_NAMES: List<String> = listOf("question")

    override fun a(
        reader: r4.f_2,
        customScalarAdapters: n4.a0_2
    ): QuestionQuery.Data {
        var question: QuestionQuery.Question? = null
        while (true) {
            when (reader.a1(RESPONSE_NAMES)) {
                // Index 0 fills question, and any other a1 result ends the loop.
                0 -> question = n4.b_2.b(n4.b_2.c(AllTopicsAdapter, true)).a(reader, customScalarAdapters)
                else -> break
            }
        }

        // A missing question key is not checked, so Data may hold a null question.
        return QuestionQuery.Data(
            question = question
        )
    }

    override fun b(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: QuestionQuery.Data) {
        writer.p0("question")
        n4.b_2.b(n4.b_2.c(AllTopicsAdapter, true)).b(writer, customScalarAdapters, value.question)
    }
}
