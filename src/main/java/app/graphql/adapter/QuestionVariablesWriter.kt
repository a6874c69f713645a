/*
 * Writes the three variables of QuestionAuthorWatcherQuery in a fixed order: questionId via
 * n4.b_2.a, then sizeProfilePhotoS and sizeProfilePhotoM, both via KeyScalarAdapter. Each value
 * follows its name.
 */
package app.graphql.adapter

import app.adapter2.KeyScalarAdapter
import app.graphql3.QuestionAuthorWatcherQuery

object QuestionVariablesWriter {
    fun writeVariables(
            writer: r4.h_2,
            value: QuestionAuthorWatcherQuery,
            customScalarAdapters: n4.a0_2,
            withDefaultValues: Boolean,
    ) {
        writer.p0("questionId")
        n4.b_2.a.b(writer, customScalarAdapters, value.questionId)
        writer.p0("sizeProfilePhotoS")
        KeyScalarAdapter.b(writer, customScalarAdapters, value.sizeProfilePhotoS)
        writer.p0("sizeProfilePhotoM")
        KeyScalarAdapter.b(writer, customScalarAdapters, value.sizeProfilePhotoM)
    }
}
