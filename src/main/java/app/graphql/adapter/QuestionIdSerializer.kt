/*
 * Writes the single `questionId` variable of QuestionModifiedTimeWatcherQuery as a key followed by
 * its value through n4.b_2.a, with no reading counterpart.
 */
package app.graphql.adapter

import app.graphql3.QuestionModifiedTimeWatcherQuery

// Writes the variables of QuestionModifiedTimeWatcherQuery.
object QuestionIdSerializer {

    fun writeQuestionId(writer: r4.h_2, value: QuestionModifiedTimeWatcherQuery, customScalarAdapters: n4.a0_2, skipVariables: Boolean) {
        writer.p0("questionId")
        n4.b_2.a.b(writer, customScalarAdapters, value.questionId)
    }
}
