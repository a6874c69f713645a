/*
 * Converts the payload of QuestionVoteSaveMutation, a single question object, to and from
 * QuestionVoteSaveField. TypenameSubscriptionAdapter handles the nested question in both
 * directions.
 */
package app.graphql.adapter

import app.graphql3.QuestionVoteSaveMutation

object QuestionAdapter : n4.a_2<QuestionVoteSaveMutation.QuestionVoteSaveField> {
    private val RESPONSE_NAMES = listOf(
        "question"
    )

    override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2):
            QuestionVoteSaveMutation.QuestionVoteSaveField {
        var _question: QuestionVoteSaveMutation.Question? = null
        loop@ while (true) {
            when (reader.a1(RESPONSE_NAMES)) {
                // Reading and writing use the same adapter inside the same n4.b_2.c(..., true)
                // call. Changing one side without the other would make b emit a shape that a does
                // not read.
                0 -> _question = n4.b_2.c(TypenameSubscriptionAdapter, true).a(
                    reader,
                    customScalarAdapters
                )
                else -> break@loop
            }
        }
        if (_question == null) {
            n4.f_2.a(reader, "question")
        }
        return QuestionVoteSaveMutation.QuestionVoteSaveField(
            question = _question
        )
    }

    override fun b(
        writer: r4.h_2,
        customScalarAdapters: n4.a0_2,
        value: QuestionVoteSaveMutation.QuestionVoteSaveField
    ): Unit {
        writer.p0("question")
        n4.b_2.c(TypenameSubscriptionAdapter, true)
            .b(writer, customScalarAdapters, value.question)
    }
}
