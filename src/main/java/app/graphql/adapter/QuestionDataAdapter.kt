/*
 * Maps QuestionTeaserWatcherQuery.Data to and from a response keyed only by question.
 * TypenameWithQuestionTeaserAdapter is wrapped the same way when reading and when writing.
 */
package app.graphql.adapter

import app.graphql3.QuestionTeaserWatcherQuery

object QuestionDataAdapter : n4.a_2<QuestionTeaserWatcherQuery.Data> {
    private val RESPONSE_NAMES: List<String> = listOf("question")

    override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): QuestionTeaserWatcherQuery.Data {
        var question: QuestionTeaserWatcherQuery.Question? = null
        while (true) {
            when (reader.a1(RESPONSE_NAMES)) {
                // The read value is cast to the nullable Question type, and the loop stops on any
                // a1 result other than 0.
                0 -> question = n4.b_2.b(n4.b_2.c(TypenameWithQuestionTeaserAdapter, true)).a(reader, customScalarAdapters) as QuestionTeaserWatcherQuery.Question?
                else -> break
            }
        }

        // No check follows the loop, so an absent question key gives Data a null question.
        return QuestionTeaserWatcherQuery.Data(
            question = question
        )
    }

    override fun b(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: QuestionTeaserWatcherQuery.Data) {
        writer.p0("question")
        n4.b_2.b(n4.b_2.c(TypenameWithQuestionTeaserAdapter, true)).b(writer, customScalarAdapters, value.question)
    }
}
